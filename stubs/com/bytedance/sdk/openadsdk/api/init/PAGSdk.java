// Stand-in for the Pangle SDK's PAGSdk (the SDK is not served): init answers later on the main thread, with no
// network; it accepts the app ID it is given (PangleInitializer refuses an empty one first).
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class PAGSdk {
    private static volatile boolean initSuccess;

    private PAGSdk() {}

    public interface PAGInitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, PAGConfig config, PAGInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            PAGConfig.setChildDirected(config.childDirected);
            callback.success();
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
