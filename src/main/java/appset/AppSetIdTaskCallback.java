/*
 * Binder callback that owns the TaskCompletionSource, which the stub completes when the result
 * arrives.
 */
package appset;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class AppSetIdTaskCallback extends AppSetIdCallbackStub {
    public final TaskCompletionSource taskSource;

    public AppSetIdTaskCallback(TaskCompletionSource source) {
        super();
        this.taskSource = source;
        // Registering this descriptor lets the stub's enforceInterface check accept incoming calls
        // for the interface.
        this.attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }
}
