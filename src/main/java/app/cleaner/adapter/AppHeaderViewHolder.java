/*
 * Caches the title and size views of an installed-apps group header.
 */
package app.cleaner.adapter;

import android.widget.TextView;

public final class AppHeaderViewHolder {
    public TextView headerNameView;
    public TextView headerSizeView;
}
