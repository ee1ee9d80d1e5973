package appset;

import android.content.Context;
import android.support.v4.media.session.j_2;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.internal.ads.kn;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import clients.ClientBuilder;
import dispatch.CallDispatcher;
import support.PlayServicesChecker;

public final class AppSetIdApiClient extends GoogleApi implements AppSetIdClient {
    public final Context context;
    public final PlayServicesChecker av;
    public static final j_2 API;

    static {
        kn clientKey = new kn();
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new j_2("AppSet.API", clientBuilder, clientKey);
    }

    public AppSetIdApiClient(Context context, PlayServicesChecker checker) {
        super(context, AppSetIdApiClient.API, com.google.android.gms.common.api.b_2.i0, com.google.android.gms.common.api.d_2.b);
        this.context = context;
        this.av = checker;
    }

    @Override  // com.google.android.gms.appset.AppSetIdClient
    public final Task getAppSetIdInfo() {
        // The remote call is built only when the availability check returns 0. Any other result
        // gives a task that has already failed with status 17, so callers always get a Task.
        if(this.av.checkAvailability(this.context, 212800000) == 0) {
            l_2 callBuilder = new l_2();
            callBuilder.a = new Feature[]{zze.zza};
            callBuilder.d = new CallDispatcher(this, 10);
            callBuilder.b = false;
            callBuilder.c = 27601;
            return this.b(0, callBuilder.a());
        }

        return Tasks.forException(new ApiException(new Status(17, null, null, null)));
    }
}
