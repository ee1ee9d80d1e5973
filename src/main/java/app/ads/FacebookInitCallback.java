/*
 * When the Facebook SDK finishes initializing, starts app event logging for CellCleaner.instance.
 */
package app.ads;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.lib.base.CellCleaner;

public final class FacebookInitCallback implements FacebookSdk.InitializeCallback
{
    @Override
    public final void onInitialized()
    {
        AppEventsLogger.activateApp(CellCleaner.instance);
    }
}
