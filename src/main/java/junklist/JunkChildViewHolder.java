package junklist;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one junk row, kept as the row's tag for reuse. */
public final class JunkChildViewHolder {
    public TextView nameView;
    public TextView sizeView;
    /**
     * A row holds both an app icon view and a file icon that sits inside its own container.
     */
    public ImageView appIconView;
    public RelativeLayout fileIconContainer;
    public ImageView fileIconView;
    public CheckBox checkBox;
}
