package app.navigation;

import com.google.android.material.navigation.g_2;

/**
 * Declares nothing of its own. All members come from the extended interface.
 */
public interface NavigationMenuViewBridge extends g_2
{

}
