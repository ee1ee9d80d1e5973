/*
 * A public app set ID client that pairs an AppSetIdApiClient with the process-wide AppSetIdStore.
 * Each result task continues through an AdActivityHolder in mode 7 that receives this wrapper.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.tasks.Task;

import ads.AdActivityHolder;

public final class AppSetIdClientWrapper implements AppSetIdClient {
    public final AppSetIdApiClient client;
    public final AppSetIdStore store;

    public AppSetIdClientWrapper(Context context) {
        super();
        this.client = new AppSetIdApiClient(context, GoogleApiAvailabilityLight.getInstance());
        AppSetIdStore instance;
        // Locking on the class object means the store is created only once, even when several
        // wrappers are built at the same time. The store gets the application context, not the
        // caller's context.
        synchronized(AppSetIdStore.class) {
            if(AppSetIdStore.instance == null) {
                AppSetIdStore.instance = new AppSetIdStore(context.getApplicationContext());
            }

            instance = AppSetIdStore.instance;
        }

        this.store = instance;
    }

    @Override  // com.google.android.gms.appset.AppSetIdClient
    public final Task getAppSetIdInfo() {
        return this.client.getAppSetIdInfo().continueWithTask(new AdActivityHolder(this, 7));
    }
}
