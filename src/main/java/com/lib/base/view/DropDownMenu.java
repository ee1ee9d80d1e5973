/*
 * A vertical container with a horizontal tab row, a 1 dp underline and a white menu area, all
 * built in the constructor from styled attributes. selectedPosition tracks the open tab, with -1
 * meaning none. closeMenu casts that tab to DrawableCenterTextView, resets its icon, hides
 * menuContainer and maskView with out animations, and clears the selection. menuContainer and
 * maskView are not created in this class, so they must be set before any tab becomes selected.
 */
package com.lib.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import callback.JunkCleanerHost;

import com.allatix.cellcleaner.R;

public class DropDownMenu extends LinearLayout {

    public int selectedPosition = -1;
    public LinearLayout tabLayout;
    public FrameLayout menuLayout;
    public FrameLayout menuContainer;
    public View maskView;


    /**
     * ARGB defaults that the styled attributes can replace.
     */
    public int textSelectedColor = 0xff890c85;
    public int textUnselectedColor = 0xff111111;
    public int selectedIconRes;
    public int unselectedIconRes;
    public int maskColor = 0x88888888;


    /**
     * Used as the fallback for getDimensionPixelSize, so without the attribute this is 14 px
     * rather than 14 sp.
     */
    public int menuTextSize = 14;

    /**
     * -1 means the max-height attribute was not set.
     */
    public int menuMaxHeight = -1;


    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);

        int underlineColor = 0xffcccccc;
        int menuBackgroundColor = 0xffffffff;

        //get styles from xml
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
        // Each attribute falls back to the current field or local value when it is absent from the
        // XML.
        underlineColor = a.getColor(R.styleable.DropDownMenu_ddunderlineColor, underlineColor);
        textSelectedColor = a.getColor(R.styleable.DropDownMenu_ddtextSelectedColor, textSelectedColor);

        needSetSelectedColor = a.getBoolean(R.styleable.DropDownMenu_ddneedSetSlectedColor, false);

        textUnselectedColor = a.getColor(R.styleable.DropDownMenu_ddtextUnselectedColor, textUnselectedColor);
        menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, menuBackgroundColor);
        maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
        menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
        menuMaxHeight = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuMaxHeight, menuMaxHeight);

        selectedIconRes = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, selectedIconRes);
        unselectedIconRes = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, unselectedIconRes);

        a.recycle();

        //init tabLayout and add it to container
        tabLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(menuBackgroundColor);
        tabLayout.setLayoutParams(params);
        // The explicit indices keep the order fixed: tab row at 0, underline at 1.
        addView(tabLayout, 0);

        //init underlineView and add it to container
        View underlineView = new View(getContext());
        underlineView.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(1)));
        underlineView.setBackgroundColor(underlineColor);
        addView(underlineView, 1);

        //init background and add it to container
        menuLayout = new FrameLayout(context);
        menuLayout.setBackgroundColor(getResources().getColor(R.color.white));
        menuLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Index 2 puts the menu area below the underline, which stays under the tab row.
        addView(menuLayout, 2);
    }

    public final void closeMenu() {
        if (selectedPosition != -1) {
            DrawableCenterTextView textView = (DrawableCenterTextView) tabLayout.getChildAt(selectedPosition);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(unselectedIconRes), null);
            menuContainer.setVisibility(View.GONE);
            // The view is hidden first, and the out animation is attached to the now-hidden view.
            menuContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
            maskView.setVisibility(View.GONE);
            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
            selectedPosition = -1;
        }
    }

    /**
     * Converts dp to pixels and rounds to the nearest whole pixel. For example, 1 dp at density
     * 2.75 gives 3.25, which truncates to 3.
     */
    public final int dpToPx(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) + 0.5);
    }

    public boolean needSetSelectedColor = false;

    /**
     * Position -1 is ignored. The colour depends only on needSetSelectedColor, not on which tab is
     * currently selected.
     */
    public final void setTabText(int position, String text) {
        if (position != -1) {
            if (needSetSelectedColor) {
                ((DrawableCenterTextView) tabLayout.getChildAt(position)).setTextColor(textSelectedColor);
            } else {
                ((DrawableCenterTextView) tabLayout.getChildAt(position)).setTextColor(textUnselectedColor);
            }
            ((DrawableCenterTextView) tabLayout.getChildAt(position)).setText(text);
        }
    }

    public void setTabClickable(boolean clickable) {
        // The step of 2 only changes children 0, 2, 4 and so on. Children at odd indices keep
        // their clickable state.
        for (int i = 0; i < tabLayout.getChildCount(); i += 2) {
            tabLayout.getChildAt(i).setClickable(clickable);
        }
    }

    public JunkCleanerHost menuListener;
}
