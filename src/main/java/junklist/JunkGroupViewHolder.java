package junklist;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of one junk group header, kept as the header's tag for reuse. */
public final class JunkGroupViewHolder {
    public TextView sizeView;
    public TextView nameView;
    public ImageView arrowView;
    /**
     * Permission notice area of the header, apart from its size and name.
     */
    public LinearLayout permissionView;
    public CheckBox checkBox;
}
