package app.navigation;

import com.google.android.material.navigation.h_2;

/**
 * Declares nothing of its own. All members come from the extended interface.
 */
public interface NavigationMenuPresenterBridge extends h_2
{

}
