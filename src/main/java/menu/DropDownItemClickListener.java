package menu;

import android.view.View;
import android.widget.AdapterView;

import com.lib.base.view.DropDownMenu;

import dropdown.DropDownListAdapter;

/**
 * An option of a drop-down tab was picked: kind 0 in the plain list (type), 1 in the titled list
 * (size, age). Both check the option, show it on the tab, close the menu and filter through
 * the menu's listener.
 */
public final class DropDownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropDownMenu menu;
    public final DropDownListAdapter adapter;
    public final String[] items;
    public final int tab;
    public final int kind;

    public DropDownItemClickListener(DropDownMenu menu, DropDownListAdapter adapter, String[] items, int tab, int kind) {
        this.menu = menu;
        this.adapter = adapter;
        this.items = items;
        this.tab = tab;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The check mark follows the picked row, and the redraw moves it.
        adapter.checkedPosition = position;
        adapter.notifyDataSetChanged();
        // position indexes items directly, so items must be in the same order as the list's rows.
        menu.setTabText(tab, items[position]);
        menu.closeMenu();
        // The listener is told last, after the menu closes, and gets the row position rather than
        // the text.
        menu.menuListener.onMenuSelected(tab, position);
    }
}
