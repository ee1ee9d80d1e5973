/*
 * Receives the app set ID result over binder and completes the pending task held by the
 * AppSetIdTaskCallback. onTransact hands every call to dispatchTransact, which handles only code 1
 * and returns false for any other non-system code. The incoming parcel holds a Status and then a
 * zzc record. Each is preceded by an int flag, where 0 means absent.
 */
package appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import defaults.Defaults;

public abstract class AppSetIdCallbackStub extends Binder implements IInterface {  // binder stub; transaction 1 delivers the app set id result
    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.dispatchTransact(code, data, reply, flags);
    }

    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean handled;
        // Codes above LAST_CALL_TRANSACTION are binder system transactions and go to Binder first. Any other
        // code must carry this interface's descriptor, or enforceInterface throws.
        if(code > IBinder.LAST_CALL_TRANSACTION) {
            if(super.onTransact(code, data, reply, flags)) {
                return true;
            }
        }
        else {
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        if(code == 1) {
            AppSetIdInfo info = null;
            Parcelable.Creator<Status> statusCreator = Status.CREATOR;
            int defaultValue = Defaults.DEFAULT_VALUE;
            int statusPresent = data.readInt();
            // The status must be read before the info, since they sit one after the other in the
            // parcel.
            Status status = (Status)(statusPresent == 0 ? null : (Parcelable)statusCreator.createFromParcel(data));

            Parcelable.Creator<zzc> infoCreator = zzc.CREATOR;
            zzc parcelInfo = (zzc)(data.readInt() == 0 ? null : (Parcelable)infoCreator.createFromParcel(data));
            // The cast requires this stub to be an AppSetIdTaskCallback, because the task source
            // lives in that class.
            AppSetIdTaskCallback callback = (AppSetIdTaskCallback)this;
            if(parcelInfo != null) {
                // Converts the parcel record into the public AppSetIdInfo. When the record was
                // absent, info stays null.
                info = new AppSetIdInfo(parcelInfo.zzb(), parcelInfo.zza());
            }

            int statusCode = status.getStatusCode();
            TaskCompletionSource taskSource = callback.taskSource;
            // A status code of zero or below counts as success and completes the task with info,
            // which may be null. A positive code fails the task with an ApiException that carries
            // the status.
            if(statusCode <= 0) {
                taskSource.setResult(info);
            }
            else {
                taskSource.setException(new ApiException(status));
            }

            handled = true;
        }
        else {
            handled = false;
        }

        return handled;
    }
}
