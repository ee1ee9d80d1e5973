/*
 * Lists large files from the static largeFiles list under a filter bar built with DropDownMenu,
 * whose tabs filter by file type, minimum size and age. onCreate fills the menu's tab layout, mask
 * view and panel container directly. It makes one tab and one panel for each entry in the
 * file_title array, driven by a per-tab map of panel kind, choices and preselected index. Menu
 * choices are reported to a JunkCleanerHost built on this activity, and the clean button goes to
 * AppClickListener. The list is a ScanResultAdapter over that same list object, and this activity
 * receives its file selection callbacks.
 */
package com.lib.largefile.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppClickListener;
import androidx.appcompat.widget.PairClickListener;

import com.allatix.cellcleaner.R;
import com.allatix.cellcleaner.databinding.ActivityLargeFileResultBinding;
import com.lib.base.activity.BaseInterAdActivity;
import com.lib.base.view.DrawableCenterTextView;
import com.lib.base.view.DropDownMenu;

import callback.JunkCleanerHost;

import dropdown.DropDownListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import antivirus.listener.NavigationClickListener;

import menu.DropDownItemClickListener;

import adapter.ScanResultAdapter;

import selection.OnFileSelectListener;

public class LargeFileResultActivity extends BaseInterAdActivity implements OnFileSelectListener {

    public ActivityLargeFileResultBinding binding;
    public String[] titleArray;
    public String[] typeArray;
    /**
     * Choices for the size tab; unlike the type and time choices, they are set in code rather than
     * read from resources.
     */
    public final String[] sizeArray = {"10 MB", "50 Mb", "100 MB", "500 MB", "1 GB"};
    public String[] timeArray;
    /**
     * One entry per filter tab, and all three start at the first choice.
     */
    public final int[] selections = new int[3];
    public ScanResultAdapter adapter;

    /**
     * files is assigned this same list object in onCreate, so the adapter reads the static
     * contents directly.
     */
    public static ArrayList largeFiles = new ArrayList();
    public ArrayList files = new ArrayList();

    public int selectedPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLargeFileResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        titleArray = getResources().getStringArray(R.array.file_title);
        typeArray = getResources().getStringArray(R.array.file_type);
        timeArray = getResources().getStringArray(R.array.file_time);

        selections[0] = 0;
        selections[1] = 0;
        selections[2] = 0;

        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 9));

        DropDownMenu dropDownMenu = binding.dropDownMenu;
        List<String> titles = Arrays.asList(titleArray);
        ArrayList<Map<String, Object>> viewDatas = new ArrayList<>();
        // Tab 0 uses the plain list panel (kind 2) with the type choices. Tab 1 and every later
        // tab use the titled panel (kind 4): tab 1 with the sizes, the others with the time
        // choices. Each tab starts with position 0 selected.
        for (int i = 0; i < titleArray.length; i++) {
            Map<String, Object> data = new HashMap<>();
            if (i == 0) {
                data.put("type_key", 2);
                data.put("type_value", typeArray);
                data.put("type_position", 0);
            } else if (i == 1) {
                data.put("type_key", 4);
                data.put("type_value", sizeArray);
                data.put("type_position", 0);
            } else {
                data.put("type_key", 4);
                data.put("type_value", timeArray);
                data.put("type_position", 0);
            }
            viewDatas.add(data);
        }

        // Build the filter tabs of the drop-down menu
        if (titles.size() != viewDatas.size()) {
            // Both lists take their length from titleArray, so this check holds by construction.
            throw new IllegalArgumentException("params not match, tabTexts.size() should be equal viewDatas.size()");
        }
        for (int i = 0; i < titles.size(); i++) {
            // Each tab gets an equal share of the width (zero width with weight 1), a single line
            // that ends in an ellipsis, the unselected text color and the unselected arrow icon on
            // its right. A click goes to PairClickListener with the menu and the tab.
            DrawableCenterTextView tab = new DrawableCenterTextView(dropDownMenu.getContext());
            tab.setSingleLine();
            tab.setEllipsize(TextUtils.TruncateAt.END);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, dropDownMenu.menuTextSize);
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            tab.setTextColor(dropDownMenu.textUnselectedColor);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    dropDownMenu.getResources().getDrawable(dropDownMenu.unselectedIconRes), null);
            tab.setText(titles.get(i));
            tab.setPadding(dropDownMenu.dpToPx(5.0f), dropDownMenu.dpToPx(12.0f), dropDownMenu.dpToPx(5.0f), dropDownMenu.dpToPx(12.0f));
            tab.setOnClickListener(new PairClickListener(4, dropDownMenu, tab));
            dropDownMenu.tabLayout.addView(tab);
        }

        // The mask fills the menu layout and is added at index 0, with the panel container at
        // index 1, so the container draws over the mask. Both start hidden, and a click on the
        // mask goes to AppClickListener with the menu.
        dropDownMenu.maskView = new View(dropDownMenu.getContext());
        dropDownMenu.maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dropDownMenu.maskView.setBackgroundColor(dropDownMenu.maskColor);
        dropDownMenu.maskView.setOnClickListener(new AppClickListener(dropDownMenu, 12));
        ViewGroup containerView = dropDownMenu.menuLayout;
        containerView.addView(dropDownMenu.maskView, 0);
        dropDownMenu.maskView.setVisibility(View.GONE);
        dropDownMenu.menuContainer = new FrameLayout(dropDownMenu.getContext());
        dropDownMenu.menuContainer.setBackgroundColor(dropDownMenu.getResources().getColor(R.color.per_back));
        dropDownMenu.menuContainer.setVisibility(View.GONE);
        containerView.addView(dropDownMenu.menuContainer, 1);

        for (int i = 0; i < viewDatas.size(); i++) {
            Map<String, Object> data = viewDatas.get(i);
            int type = (Integer) data.get("type_key");
            Object value = data.get("type_value");
            // -1 means no preselection. A missing key or a non-Integer value makes the cast throw,
            // and the catch leaves -1 in place.
            int selectPosition = -1;
            try {
                selectPosition = (Integer) data.get("type_position");
            } catch (Exception e) {
                // no preselected position
            }
            // Any other negative index is rejected; the 0 set above passes.
            if (selectPosition != -1 && selectPosition < 0) {
                throw new IllegalArgumentException("the select_position must be >= 0");
            }
            View menuView;
            // Kind 2 is a white list view with no dividers. With a preselection, the adapter marks
            // that row and the tab shows its text, so tab 0 starts out reading typeArray[0].
            if (type == 2) {
                if (!(value instanceof String[]) || selectPosition >= ((String[]) value).length) {
                    throw new IllegalArgumentException("the type TYPE_LIST_SIMPLE should mapping String[] and the select_position must be < array length");
                }
                String[] items = (String[]) value;
                ListView listView = new ListView(dropDownMenu.getContext());
                listView.setBackgroundColor(dropDownMenu.getResources().getColor(R.color.white));
                listView.setDividerHeight(0);
                DropDownListAdapter listAdapter = new DropDownListAdapter(dropDownMenu.getContext(), Arrays.asList(items));
                if (selectPosition != -1) {
                    listAdapter.checkedPosition = selectPosition;
                    listAdapter.notifyDataSetChanged();
                    dropDownMenu.setTabText(i, items[selectPosition]);
                }
                listView.setAdapter(listAdapter);
                listView.setOnItemClickListener(new DropDownItemClickListener(dropDownMenu, listAdapter, items, i, 0));
                menuView = listView;
            } else if (type == 4) {
                if (!(value instanceof String[]) || selectPosition >= ((String[]) value).length) {
                    throw new IllegalArgumentException("the type TYPE_GRID should mapping String[] and the select_position must be < array length");
                }
                String[] items = (String[]) value;
                // Kind 4 inflates custom_drop_down and fills its inner list. Its heading reads
                // larger than for tab 1 and older than for any other tab.
                menuView = LayoutInflater.from(dropDownMenu.getContext())
                        .inflate(R.layout.custom_drop_down, null, false);
                ListView listView = (ListView) menuView.findViewById(R.id.listview);
                TextView tvTitle = (TextView) menuView.findViewById(R.id.tvTitle);
                if (i == 1) {
                    tvTitle.setText(R.string.larger_than);
                } else {
                    tvTitle.setText(R.string.older_than);
                }
                listView.setDividerHeight(0);
                DropDownListAdapter listAdapter = new DropDownListAdapter(dropDownMenu.getContext(), Arrays.asList(items));
                if (selectPosition != -1) {
                    listAdapter.checkedPosition = selectPosition;
                    listAdapter.notifyDataSetChanged();
                    dropDownMenu.setTabText(i, items[selectPosition]);
                }
                listView.setAdapter(listAdapter);
                listView.setOnItemClickListener(new DropDownItemClickListener(dropDownMenu, listAdapter, items, i, 1));
            } else {
                // Any other kind must supply its own View; none of the maps built above use this
                // kind.
                if (!(value instanceof View)) {
                    throw new IllegalArgumentException("the type TYPE_CUSTOM should mapping View");
                }
                menuView = (View) value;
            }
            // An unset menu height (-1) falls back to wrap_content
            int menuHeight = dropDownMenu.menuMaxHeight;
            menuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    menuHeight == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : menuHeight));
            // Each panel is added at index i, so panel i lines up with tab i.
            dropDownMenu.menuContainer.addView(menuView, i);
        }

        // Set after all panels are built; menu choices are reported to this host.
        binding.dropDownMenu.menuListener = new JunkCleanerHost(this);


        binding.btnClean.setOnClickListener(new AppClickListener(this, 16));

        files = largeFiles;
        adapter = new ScanResultAdapter(this, files, this, 2);
        binding.list.setAdapter(adapter);

        // The empty-state text shows when the list is null or has no items.
        if (files == null || files.isEmpty()) {
            binding.tvNoFile.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoFile.setVisibility(View.GONE);
        }
    }

    /**
     * While false, back shows a toast instead of the ad-then-finish path.
     */
    public boolean isFirstPage = true;

    @Override
    public final void onBackPressed() {
        if (isFirstPage) {
            showInterAdThenFinish(false);
        } else {
            showCannotExitToast();
        }
    }
}
