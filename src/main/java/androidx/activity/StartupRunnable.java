package androidx.activity;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import app.ads.FacebookInitCallback;
import pangle.InitCallbackAdapter;
import pangle.PangleInitializer;

/** Merged background runnables of the app; kind picks which caller's body runs on target. */
public final class StartupRunnable implements Runnable, InitializationCompleteCallback {
    /** The Pangle app id handed to the mediation adapter. */
    public static final String PANGLE_APP_ID = "YOUR_PANGLE_APP_ID";

    public final Object target;
    public final int kind;

    public StartupRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8: {
                // CellCleaner's start-up work, off the main thread: the ads SDK, then its Pangle
                // mediation, then Facebook app events.
                Context context = (Context) target;
                // The ads SDK is initialised before its Pangle mediation.
                MobileAds.initialize(context);
                // Locked lazy creation, so concurrent start-ups share one PangleInitializer.
                synchronized (PangleInitializer.class) {
                    if (PangleInitializer.instance == null) {
                        PangleInitializer.instance = new PangleInitializer();
                    }
                }
                // This object receives the outcome through onInitializationSucceeded or
                // onInitializationFailed.
                PangleInitializer.instance.internInitialize(context, PANGLE_APP_ID, new InitCallbackAdapter(this));
                try {
                    // Only FacebookException is caught; any other exception still propagates.
                    FacebookSdk.sdkInitialize(context, new FacebookInitCallback());
                } catch (FacebookException e) {
                    // No Facebook app id in the manifest: app events stay off.
                    Log.w("CellCleaner", "Facebook SDK not started: " + e.getMessage());
                }
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    @Override
    public final void onInitializationSucceeded() {
        // Both outcomes are only logged; start-up goes on either way.
        Log.i("CellCleaner", "Pangle mediation ready");
    }

    @Override
    public final void onInitializationFailed(String error) {
        Log.w("CellCleaner", "Pangle mediation failed: " + error);
    }
}
