/*
 * Clicks that need two captured objects, dispatched by kind. For kind 4, first is the DropDownMenu
 * and second is the tapped tab. For kind 2, first is the prepare screen and second is its dialog.
 * selectedPosition is shared with the menu's own closeMenu and records which tab is open, or -1
 * for none.
 */
package androidx.appcompat.widget;

import android.view.View;

/** Merged click listeners with two captured values; kind picks which caller's body runs. */
public final class PairClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairClickListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 4: {
                // A DropDownMenu tab: opens its menu, switches to it from another, or closes it.
                com.lib.base.view.DropDownMenu menu = (com.lib.base.view.DropDownMenu) first;
                // The tab's index in tabLayout also indexes menuContainer, so both must hold their
                // children in the same count and order.
                int index = menu.tabLayout.indexOfChild((View) second);
                if (index == menu.selectedPosition) {
                    menu.closeMenu();
                    return;
                }
                // The container and mask slide in only when no menu was open, so switching from
                // one tab to another does not replay the opening animation.
                if (menu.selectedPosition == -1) {
                    menu.menuContainer.setVisibility(View.VISIBLE);
                    menu.menuContainer.setAnimation(android.view.animation.AnimationUtils.loadAnimation(menu.getContext(), com.allatix.cellcleaner.R.anim.dd_menu_in));
                    menu.maskView.setVisibility(View.VISIBLE);
                    menu.maskView.setAnimation(android.view.animation.AnimationUtils.loadAnimation(menu.getContext(), com.allatix.cellcleaner.R.anim.dd_mask_in));
                }
                // Only the chosen panel stays visible, and every tab's trailing icon is reset to
                // match whether its panel is open.
                for (int i = 0; i < menu.tabLayout.getChildCount(); i++) {
                    boolean open = i == index;
                    menu.menuContainer.getChildAt(i).setVisibility(open ? View.VISIBLE : View.GONE);
                    ((android.widget.TextView) menu.tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            menu.getResources().getDrawable(open ? menu.selectedIconRes : menu.unselectedIconRes), null);
                }
                menu.selectedPosition = index;
                return;
            }
            case 2:
                // Cancel of the antivirus disclosure: closes it and leaves the screen.
                ((android.app.Dialog) second).dismiss();
                ((com.lib.antivirus.ui.activity.AntivirusPrepareActivity) first).finish();
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
