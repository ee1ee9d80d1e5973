// Stand-in for the Pangle SDK's PAGSdk (the SDK is not served): init answers later on the main thread, with no
// network; it succeeds for a numeric app ID, as Pangle issues them, and fails with code 4000 otherwise.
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
            if (config.appId != null && config.appId.matches("[0-9]+")) {
                initSuccess = true;
                PAGConfig.setChildDirected(config.childDirected);
                callback.success();
            } else {
                callback.fail(4000, "Invalid app ID: " + config.appId);
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }
}
