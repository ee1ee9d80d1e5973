package dispatch;

import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import appset.AppSetIdTaskCallback;
import ipc.RemoteProxy;
import parcel.ParcelHelper;

/** The remote call of a Play services API; kind 10 asks the App Set service for the id. */
public final class CallDispatcher implements RemoteCall {
    public final Object api;
    public final int kind;

    public CallDispatcher(Object api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    /**
     * Transaction 1 of the App Set service: the request parameters (present flag, then the parcel) and the
     * callback binder, which later completes the task with the id or the failure status.
     */
    @Override
    public void accept(Object client, Object taskSource) throws RemoteException {
        // The cast needs this client's service interface to be a RemoteProxy.
        RemoteProxy service = (RemoteProxy) ((BaseGmsClient) client).getService();
        android.os.Parcel data = service.obtainData();
        // 1 marks the request parcel as present, which is the non-null form of a Parcelable
        // argument.
        data.writeInt(1);
        new zza(null, null).writeToParcel(data, 0);
        ParcelHelper.writeBinder(data, new AppSetIdTaskCallback((TaskCompletionSource) taskSource));
        // The reply holds only the exception header, so it is recycled at once. The id arrives
        // later through the callback binder.
        service.transact(data, 1).recycle();
    }
}
