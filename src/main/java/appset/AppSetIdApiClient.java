/*
 * A Google Play services client that requests the app set ID. The static Api named AppSet.API is
 * shared by every instance. Each request first checks Play services availability against the
 * version number passed in. When that check succeeds, a read call is built with the app set
 * feature and run through a CallDispatcher tied to this client.
 */
package appset;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import clients.ClientBuilder;
import dispatch.CallDispatcher;

public final class AppSetIdApiClient extends GoogleApi implements AppSetIdClient {
    public final Context context;
    public final GoogleApiAvailabilityLight availability;
    /**
     * A single Api definition for the class, built once with its own client key and a
     * ClientBuilder in mode 1.
     */
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new Api("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetIdApiClient(Context context, GoogleApiAvailabilityLight checker) {
        super(context, AppSetIdApiClient.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.context = context;
        this.availability = checker;
    }

    @Override  // com.google.android.gms.appset.AppSetIdClient
    public final Task getAppSetIdInfo() {
        // The remote call is built only when the availability check returns SUCCESS. Any other result
        // gives a task that has already failed with API_NOT_CONNECTED, so callers always get a Task.
        if(this.availability.isGooglePlayServicesAvailable(this.context, 212800000) == ConnectionResult.SUCCESS) {
            TaskApiCall.Builder callBuilder = TaskApiCall.builder();
            callBuilder.setFeatures(zze.zza);
            callBuilder.run(new CallDispatcher(this, 10));
            // With auto-resolve off, a device that lacks the required feature fails the call
            // instead of trying to obtain the feature.
            callBuilder.setAutoResolveMissingFeatures(false);
            callBuilder.setMethodKey(27601);
            // doRead queues the built call as a read and returns the Task that it completes.
            return this.doRead(callBuilder.build());
        }

        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED)));
    }
}
