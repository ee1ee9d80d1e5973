/*
 * Play services calls buildClient to make the connection for an API. Here it returns an
 * AppSetServiceClient, a GmsClient that binds the App Set service and wraps the returned binder in
 * a RemoteProxy. That client also declares the action, descriptor, minimum version and features
 * the connection needs.
 */
package clients;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import ipc.RemoteProxy;

/** Builds the Play services client of an API; kind 1 is the App Set ID service. */
public final class ClientBuilder extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
                                  ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
        // The options are not passed on; the client gets the context, looper, settings and both
        // callbacks.
        return new AppSetServiceClient(context, looper, settings, callbacks, listener);
    }

    /** Binds Play services' App Set service (service id 300); its interface is a RemoteProxy on the bound binder. */
    public static final class AppSetServiceClient extends GmsClient<RemoteProxy> {
        public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";

        public AppSetServiceClient(Context context, Looper looper, ClientSettings settings,
                                   ConnectionCallbacks callbacks, OnConnectionFailedListener listener) {
            // GmsClient runs its connection handling on the given looper.
            super(context, looper, 300, settings, callbacks, listener);
        }

        @Override
        protected RemoteProxy createServiceInterface(IBinder binder) {
            // Each bound binder gets a new proxy carrying the same descriptor that
            // getServiceDescriptor reports.
            return new RemoteProxy(binder, DESCRIPTOR, 0);
        }

        @Override
        protected String getServiceDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        protected String getStartServiceAction() {
            // The Intent action GmsClient uses to find and bind the service inside Play services.
            return "com.google.android.gms.appset.service.START";
        }

        @Override
        public int getMinApkVersion() {
            // The minimum Play services version code this client asks for.
            return 212800000;
        }

        @Override
        public Feature[] getApiFeatures() {
            return zze.zzb;
        }
    }
}
