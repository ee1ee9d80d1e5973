/*
 * Feeds an expandable list in one of two modes fixed by the constructor: mode 0 lists installed
 * apps grouped in AppInfo objects, and mode 1 lists junk items grouped in GroupItem objects. Every
 * data method switches on mode and casts the group list to match, so the list passed in must hold
 * only that mode's type. Group and child views are inflated once, with their subviews cached in a
 * holder stored as the view's tag, and are rebound on every call. Click and checkbox listeners are
 * created on each bind and carry the adapter and positions to listener classes that reach the
 * host.
 */
package app.cleaner.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allatix.cellcleaner.R;
import com.lib.base.model.AppInfo;
import com.lib.base.model.ChildItem;
import com.lib.base.model.GroupItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import antivirus.listener.NavigationClickListener;
import callback.ActivityRef;
import expandable.ExpandableAdapterBase;
import callback.JunkCleanerHost;
import junklist.JunkChildCheckListener;
import junklist.JunkChildViewHolder;
import junklist.JunkGroupCheckListener;
import junklist.JunkGroupClickListener;
import junklist.JunkGroupViewHolder;

public final class CleanerExpandableAdapter extends ExpandableAdapterBase {
    /**
     * The app-manager constructor sets 0 and the junk-cleaner constructor sets 1; any value other
     * than 0 follows the junk paths.
     */
    public final int mode;
    public final LayoutInflater inflater;
    /**
     * Holds a Context in mode 1 but a PackageManager in mode 0. getChildView casts it to
     * PackageManager only in mode 0, and getGroupView casts it to Context only in mode 1, so each
     * cast meets the type its mode stored.
     */
    public final Object context;
    /**
     * The caller's list itself is stored, not a copy.
     */
    public final List groups;
    /**
     * Holds a JunkCleanerHost in mode 1 or an ActivityRef in mode 0. AppActionListener casts it to
     * ActivityRef, and only mode 0 rows attach that listener.
     */
    public final Object host;

    /**
     * Junk-cleaner mode keeps the Context, which group headers need for the usage-access check.
     */
    public CleanerExpandableAdapter(Context context, ArrayList groups, JunkCleanerHost host) {
        super();
        this.mode = 1;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.groups = groups;
        this.host = host;
    }

    /**
     * App-manager mode keeps only the PackageManager from the context, for loading app labels and
     * icons.
     */
    public CleanerExpandableAdapter(Context context, ArrayList groups, ActivityRef host) {
        super();
        this.mode = 0;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.host = host;
        this.context = context.getPackageManager();
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, View convertView, ViewGroup parent) {
        int mode = this.mode;
        LayoutInflater inflater = this.inflater;
        List list = this.groups;
        switch (mode) {
            case 0:
                // Each child of an AppInfo group is an ApplicationInfo. getItems() returns it
                // untyped, hence the cast.
                ApplicationInfo info = (ApplicationInfo) ((AppInfo) list.get(groupPosition)).getItems().get(childPosition);
                View view = convertView;
                AppViewHolder appViewHolder = null;
                // A null convertView means there is no row to recycle, so a new one is inflated
                // and its views are looked up once; otherwise the holder in the tag is reused.
                // Marking the name selected here lasts for the view's lifetime, so recycled rows
                // need not repeat it.
                if (view == null) {
                    appViewHolder = new AppViewHolder();
                    view = inflater.inflate(R.layout.item_app_manager, parent, false);
                    appViewHolder.nameView = (TextView) view.findViewById(R.id.tvName);
                    appViewHolder.nameView.setSelected(true);
                    appViewHolder.sizeView = (TextView) view.findViewById(R.id.tvSize);
                    appViewHolder.iconView = (ImageView) view.findViewById(R.id.imgIconApp);
                    appViewHolder.uninstallButton = (ImageView) view.findViewById(R.id.btnUninstall);
                    view.setTag(appViewHolder);
                } else {
                    appViewHolder = (AppViewHolder) view.getTag();
                }
                // The label and icon are loaded from the PackageManager on every bind, on the
                // calling thread.
                appViewHolder.nameView.setText(info.loadLabel((PackageManager) this.context));
                // The size shown is the length in bytes of the APK at publicSourceDir, formatted.
                // File.length() gives 0 for a path that does not exist.
                File file = new File(info.publicSourceDir);
                appViewHolder.sizeView.setText(com.bumptech.glide.AppUtils.formatSize(file.length()));
                appViewHolder.iconView.setImageDrawable(info.loadIcon((PackageManager) this.context));
                // Only type 0 groups show the uninstall button; in other groups it is GONE, so the
                // listener set below cannot be reached there.
                if (((AppInfo) list.get(groupPosition)).getType() == 0) {
                    appViewHolder.uninstallButton.setVisibility(View.VISIBLE);
                } else {
                    appViewHolder.uninstallButton.setVisibility(View.GONE);
                }
                // New listeners are made on every bind because a recycled row may now stand for
                // another group and child.
                appViewHolder.uninstallButton.setOnClickListener(new AppActionListener(this, groupPosition, childPosition, 0));
                view.setOnClickListener(new AppActionListener(this, groupPosition, childPosition, 1));
                return view;
            default:
                // Mode 1 children are ChildItem objects held in GroupItem groups.
                ChildItem childItem = (ChildItem) ((GroupItem) list.get(groupPosition)).getItems().get(childPosition);
                View view2 = convertView;
                JunkChildViewHolder junkChildViewHolder = null;
                if (view2 == null) {
                    junkChildViewHolder = new JunkChildViewHolder();
                    view2 = inflater.inflate(R.layout.item_junk, parent, false);
                    junkChildViewHolder.nameView = (TextView) view2.findViewById(R.id.tvName);
                    junkChildViewHolder.nameView.setSelected(true);
                    junkChildViewHolder.sizeView = (TextView) view2.findViewById(R.id.tvSize);
                    junkChildViewHolder.appIconView = (ImageView) view2.findViewById(R.id.imgIconApp);
                    junkChildViewHolder.fileIconContainer = (RelativeLayout) view2.findViewById(R.id.viewIconFile);
                    junkChildViewHolder.fileIconView = (ImageView) view2.findViewById(R.id.imgFileApk);
                    junkChildViewHolder.checkBox = (CheckBox) view2.findViewById(R.id.ckItem);
                    view2.setTag(junkChildViewHolder);
                } else {
                    junkChildViewHolder = (JunkChildViewHolder) view2.getTag();
                }
                junkChildViewHolder.nameView.setText(childItem.getApplicationName());
                junkChildViewHolder.sizeView.setText(com.bumptech.glide.AppUtils.formatSize(childItem.getCacheSize()));
                // The check state is restored from the item on each bind, since a recycled row
                // still shows the previous item's check. The new listener gets this row's holder
                // along with its positions.
                junkChildViewHolder.checkBox.setChecked(childItem.isCheck());
                junkChildViewHolder.checkBox.setOnClickListener(new JunkChildCheckListener(this, groupPosition, childPosition, junkChildViewHolder));
                // Type 1 shows the app's own icon, while types 0, 2 and 3 show a file-style drawable,
                // and the temp and log types 4 and 5 the same one as 3. A type outside 0..5 leaves the
                // recycled row's icon state unchanged.
                switch (childItem.getType()) {
                    case 0:
                        junkChildViewHolder.fileIconContainer.setVisibility(View.VISIBLE);
                        junkChildViewHolder.appIconView.setVisibility(View.GONE);
                        junkChildViewHolder.fileIconView.setVisibility(View.VISIBLE);
                        junkChildViewHolder.fileIconView.setImageResource(R.drawable.ic_vector_apk);
                        junkChildViewHolder.checkBox.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        junkChildViewHolder.fileIconContainer.setVisibility(View.VISIBLE);
                        junkChildViewHolder.fileIconView.setVisibility(View.INVISIBLE);
                        junkChildViewHolder.appIconView.setVisibility(View.VISIBLE);
                        junkChildViewHolder.appIconView.setImageDrawable(childItem.getApplicationIcon());
                        junkChildViewHolder.checkBox.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        junkChildViewHolder.fileIconContainer.setVisibility(View.VISIBLE);
                        junkChildViewHolder.appIconView.setVisibility(View.GONE);
                        junkChildViewHolder.fileIconView.setVisibility(View.VISIBLE);
                        junkChildViewHolder.fileIconView.setImageResource(R.drawable.ic_download);
                        junkChildViewHolder.checkBox.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                    case 4:
                    case 5:
                        junkChildViewHolder.fileIconContainer.setVisibility(View.VISIBLE);
                        junkChildViewHolder.appIconView.setVisibility(View.GONE);
                        junkChildViewHolder.fileIconView.setVisibility(View.VISIBLE);
                        junkChildViewHolder.fileIconView.setImageResource(R.drawable.ic_vector_file);
                        junkChildViewHolder.checkBox.setVisibility(View.VISIBLE);
                        break;
                }
                return view2;
        }
    }

    @Override
    public final int getChildItemCount(int groupPosition) {
        switch (this.mode) {
            case 0:
                // In both modes the count is the size of the group's own item list, and an
                // out-of-range group index throws from List.get.
                return ((AppInfo) this.groups.get(groupPosition)).getItems().size();
            default:
                return ((GroupItem) this.groups.get(groupPosition)).getItems().size();
        }
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        switch (this.mode) {
            case 0:
                return ((AppInfo) this.groups.get(groupPosition)).getItems().get(childPosition);
            default:
                return ((GroupItem) this.groups.get(groupPosition)).getItems().get(childPosition);
        }
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        switch (this.mode) {
            case 0:
                // Ids are positions in both modes, so a child id is unique only within its group.
                return childPosition;
            default:
                return childPosition;
        }
    }

    @Override
    public final Object getGroup(int groupPosition) {
        switch (this.mode) {
            case 0:
                return this.groups.get(groupPosition);
            default:
                return this.groups.get(groupPosition);
        }
    }

    @Override
    public final int getGroupCount() {
        switch (this.mode) {
            case 0:
                return this.groups.size();
            default:
                return this.groups.size();
        }
    }

    @Override
    public final long getGroupId(int groupPosition) {
        switch (this.mode) {
            case 0:
                return groupPosition;
            default:
                return groupPosition;
        }
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        int mode = this.mode;
        LayoutInflater inflater = this.inflater;
        List list = this.groups;
        switch (mode) {
            case 0:
                // Mode 0 headers show the group's title and total.
                AppInfo appInfo = (AppInfo) list.get(groupPosition);
                View view = convertView;
                AppHeaderViewHolder appHeaderViewHolder = null;
                if (view == null) {
                    appHeaderViewHolder = new AppHeaderViewHolder();
                    view = inflater.inflate(R.layout.item_header_app_manager, parent, false);
                    appHeaderViewHolder.headerNameView = (TextView) view.findViewById(R.id.tvNameHeaderAppManager);
                    appHeaderViewHolder.headerSizeView = (TextView) view.findViewById(R.id.tvHeaderSizeAppManager);
                    view.setTag(appHeaderViewHolder);
                } else {
                    appHeaderViewHolder = (AppHeaderViewHolder) view.getTag();
                }
                appHeaderViewHolder.headerNameView.setText(appInfo.getTitle());
                // The total is printed as a plain number here, unlike mode 1, which passes totals
                // through AppUtils.formatSize.
                appHeaderViewHolder.headerSizeView.setText(String.valueOf(appInfo.getTotal()));
                return view;
            default:
                GroupItem groupItem = (GroupItem) list.get(groupPosition);
                View view2 = convertView;
                JunkGroupViewHolder junkGroupViewHolder = null;
                if (view2 == null) {
                    junkGroupViewHolder = new JunkGroupViewHolder();
                    view2 = inflater.inflate(R.layout.item_junk_header, parent, false);
                    junkGroupViewHolder.sizeView = (TextView) view2.findViewById(R.id.tvHeaderSize);
                    junkGroupViewHolder.nameView = (TextView) view2.findViewById(R.id.item_header_name);
                    junkGroupViewHolder.arrowView = (ImageView) view2.findViewById(R.id.imageArrow);
                    junkGroupViewHolder.permissionView = (LinearLayout) view2.findViewById(R.id.llPer);
                    junkGroupViewHolder.checkBox = (CheckBox) view2.findViewById(R.id.ckHeader);
                    view2.setTag(junkGroupViewHolder);
                } else {
                    junkGroupViewHolder = (JunkGroupViewHolder) view2.getTag();
                }
                // Bound on every call, since a recycled header view may belong to another group
                if (groupItem.getType() != 1 || com.bumptech.glide.AppUtils.hasUsageAccess((Context) this.context)) {
                    junkGroupViewHolder.permissionView.setVisibility(View.GONE);
                } else {
                    // This branch runs only for a type 1 group while usage access is missing.
                    // Because hasUsageAccess is asked again on every bind, the row disappears on
                    // the first redraw after access is granted.
                    junkGroupViewHolder.permissionView.setVisibility(View.VISIBLE);
                    junkGroupViewHolder.permissionView.setOnClickListener(new NavigationClickListener(this, 7));
                }
                // Both listeners are replaced on each bind so they carry this group's position.
                // The whole header takes the click, not only the arrow.
                view2.setOnClickListener(new JunkGroupClickListener(this, groupPosition));
                junkGroupViewHolder.checkBox.setOnClickListener(new JunkGroupCheckListener(this, groupPosition, junkGroupViewHolder));
                // A group whose isItemNull() is true shows no arrow. Otherwise the arrow points up
                // while the group is expanded and down while it is collapsed: after expanding, the
                // list rebinds the header with isExpanded true and the up arrow appears.
                if (groupItem.isItemNull()) {
                    junkGroupViewHolder.arrowView.setVisibility(View.GONE);
                } else {
                    junkGroupViewHolder.arrowView.setVisibility(View.VISIBLE);
                    if (isExpanded) {
                        junkGroupViewHolder.arrowView.setImageResource(R.drawable.ic_arrow_up);
                    } else {
                        junkGroupViewHolder.arrowView.setImageResource(R.drawable.ic_arrow_down);
                    }
                }
                junkGroupViewHolder.nameView.setText(groupItem.getTitle());
                junkGroupViewHolder.sizeView.setText(com.bumptech.glide.AppUtils.formatSize(groupItem.getTotal()));
                // The header's check comes from the group's own flag and is not computed from its
                // children here.
                junkGroupViewHolder.checkBox.setChecked(groupItem.isCheck());
                return view2;
        }
    }

    @Override
    public final boolean hasStableIds() {
        // Declares the ids stable; both getGroupId and getChildId return positions.
        return true;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
