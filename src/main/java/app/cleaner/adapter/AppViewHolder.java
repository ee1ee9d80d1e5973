/*
 * Caches an installed-app row's name, size, icon and uninstall-button views.
 */
package app.cleaner.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public final class AppViewHolder {
    public TextView nameView;
    public TextView sizeView;

    public ImageView iconView;
    public ImageView uninstallButton;
}
