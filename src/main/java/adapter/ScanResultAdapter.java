/*
 * Drives one RecyclerView whose row layout, binding and click action all branch on the fixed type.
 * Holder sends taps on the row, its button or its checkbox to onRowClick. onRowClick acts on the
 * item at that position, reaching the owning screen through listener. items and selected are
 * shared with the screen. The screen may replace or edit items and then call refresh, which trims
 * selected to the files still listed.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allatix.cellcleaner.R;
import com.bumptech.glide.AppUtils;
import com.lib.antivirus.ui.activity.AntivirusMainActivity;
import com.lib.base.model.VirusChild;
import com.trustlook.sdk.data.AppInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import callback.ScanProgressListener;
import callbacks.FunctionClickListener;
import feature.FeatureType;

/**
 * One list adapter for three screens; type picks the rows: 0 antivirus results (VirusChild, for a
 * ScanProgressListener), 1 feature suggestions (FeatureType, for a FunctionClickListener), 2 large
 * files (File, checked ones kept in selected).
 */
public class ScanResultAdapter extends RecyclerView.Adapter<ScanResultAdapter.Holder> {
    public final Context context;
    /**
     * For type 0, onRowClick casts this to AntivirusMainActivity, so it must be that screen and
     * not just any ScanProgressListener.
     */
    public final Object listener;
    public final int type;
    /**
     * Held by reference, not copied. Every element must be of the class that type expects, or the
     * casts in binding and clicking fail.
     */
    public List items;
    /**
     * Holds the checked File rows of type 2. contains and remove use File.equals, which compares
     * paths, so a new File for the same path counts as the same entry.
     */
    public final ArrayList selected = new ArrayList();

    public ScanResultAdapter(Context context, ScanProgressListener listener) {
        this(context, new ArrayList(), listener, 0);
    }

    public ScanResultAdapter(Context context, List items, Object listener, int type) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.type = type;
    }

    /** Redraws after items was replaced or changed; checked files no longer listed are dropped. */
    public final void refresh() {
        // Example: with selected {a, b} and items [b, c], selected ends as {b}. A later clean then
        // never touches a file that is no longer on screen.
        selected.retainAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 or 1 gets the file layout, matching the default branches in
        // binding and clicking.
        int layout = type == 0 ? R.layout.view_item_virus
                : type == 1 ? R.layout.view_item_suggest : R.layout.view_item_file;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        switch (type) {
            case 0: {
                VirusChild child = (VirusChild) item;
                AppInfo info = child.getAppInfo();
                holder.ivIcon.setImageDrawable(child.getIcon());
                holder.tvName.setText(info.getAppName());
                holder.tvDesc.setText(child.getType() == VirusChild.FOLDER ? info.getApkPath() : info.getPackageName());
                // A score of 8 or more reads as danger in red; a lower score, such as 5, reads as
                // warning in orange.
                holder.tvLevel.setText(info.getScore() >= 8 ? R.string.level_danger : R.string.level_warning);
                holder.tvLevel.setTextColor(context.getColor(info.getScore() >= 8 ? R.color.red : R.color.warning_orange));
                // Children that are neither APP nor FOLDER get the settings label, and a click on
                // them opens developer options.
                holder.btnAction.setText(child.getType() == VirusChild.APP ? R.string.uninstall
                        : child.getType() == VirusChild.FOLDER ? R.string.delete : R.string.action_settings);
                break;
            }
            case 1: {
                holder.tvName.setText(((FeatureType) item).getTitleRes());
                break;
            }
            default: {
                File file = (File) item;
                holder.tvName.setText(file.getName());
                holder.tvDesc.setText(AppUtils.formatSize(file.length()) + "  " + file.getParent());
                // The tick is read back from selected on every bind, so a recycled row never shows
                // another file's check.
                holder.checkbox.setChecked(selected.contains(file));
            }
        }
    }

    /** The row's action: uninstall, delete or settings for a result, open a suggestion, check a file. */
    public final void onRowClick(int position) {
        Object item = items.get(position);
        switch (type) {
            case 0: {
                VirusChild child = (VirusChild) item;
                AntivirusMainActivity activity = (AntivirusMainActivity) listener;
                if (child.getType() == VirusChild.APP) {
                    // The result (1025) removes selectedChild from the list once the app is gone.
                    activity.selectedChild = child;
                    Intent intent = new Intent(Intent.ACTION_DELETE,
                            Uri.parse("package:" + child.getAppInfo().getPackageName()));
                    intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
                    activity.startActivityForResult(intent, 1025);
                } else if (child.getType() == VirusChild.FOLDER) {
                    File file = new File(child.getAppInfo().getApkPath());
                    // A failed delete of a path that is already gone still counts as removed. Only
                    // a file that survives keeps its row and the count.
                    if (file.delete() || !file.exists()) {
                        activity.folderCount--;
                        // The child is removed by object rather than by position, and the whole
                        // list is redrawn because later positions shift.
                        items.remove(child);
                        notifyDataSetChanged();
                    }
                } else {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                }
                break;
            }
            case 1: {
                ((FunctionClickListener) listener).onFunctionClick((FeatureType) item);
                break;
            }
            default: {
                // remove returns false when the file was not checked. That makes one call a
                // toggle: the first click checks the file and the second unchecks it.
                if (!selected.remove(item)) {
                    selected.add(item);
                }
                // Rebinds only this row, whose checkbox then mirrors selected.
                notifyItemChanged(position);
            }
        }
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView ivIcon;
        public final TextView tvName;
        public final TextView tvDesc;
        public final TextView tvLevel;
        public final TextView btnAction;
        public final CheckBox checkbox;

        public Holder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.ivIcon);
            tvName = view.findViewById(R.id.tvName);
            tvDesc = view.findViewById(R.id.tvDesc);
            tvLevel = view.findViewById(R.id.tvLevel);
            btnAction = view.findViewById(R.id.btnAction);
            checkbox = view.findViewById(R.id.checkbox);
            // The row, the button and the checkbox share this one listener, so each tap reaches
            // onRowClick once. The null checks cover layouts that lack the button or the checkbox.
            view.setOnClickListener(this);
            if (btnAction != null) {
                btnAction.setOnClickListener(this);
            }
            if (checkbox != null) {
                checkbox.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            // NO_POSITION appears during a layout pass or after the row was removed; skipping it
            // keeps items.get from seeing -1.
            if (position != RecyclerView.NO_POSITION) {
                onRowClick(position);
            }
        }
    }
}
