/*
 * Names a navigation bar item-selected listener type and adds no methods.
 */
package app.navigation;

import com.google.android.material.navigation.NavigationBarView;

public interface NavigationMenuPresenterBridge extends NavigationBarView.OnItemSelectedListener
{

}
