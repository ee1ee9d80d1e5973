/*
 * Runs Pangle SDK initialization once and shares the outcome. Callers of internInitialize are
 * queued in pendingListeners while a run is in flight, and are told of success at once after a
 * successful run. When the SDK calls success or fail, every queued listener is notified and the
 * queue is cleared. The initializing and initialized flags hold the state, and a failure resets
 * both, so the next call starts a fresh attempt. The PAGConfig takes ChildDirectedConfig's static
 * value and the adapter's consent values as they stand when init starts.
 */
package pangle;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.ads.AdError;

import factory.AdErrorFactory;

import java.util.ArrayList;
import java.util.Iterator;

public final class PangleInitializer implements PAGSdk.PAGInitCallback {
  public static PangleInitializer instance;
  public final ArrayList<InitListener> pendingListeners;
  public boolean initializing = false;
  public boolean initialized = false;
  public final ConfigHelper configHelper;
  public final MediationHelper mediationHelper;

  public PangleInitializer() {
    pendingListeners = new ArrayList<>();
    this.configHelper = new ConfigHelper();
    this.mediationHelper = new MediationHelper();
  }

  public void internInitialize(Context context, String appId, InitListener initListener) {
    // An empty or null appId fails only this listener, with code 101, and leaves the state
    // untouched.
    if (TextUtils.isEmpty(appId)) {
      String errorMessage = "Failed to initialize Pangle SDK. Missing or invalid App ID.";
      AdError error = AdErrorFactory.createAdapterError(
          101, errorMessage
      );
      error.toString();
      initListener.onFailure(error);
      return;
    }

    if (this.initializing) {
      this.pendingListeners.add(initListener);
      return;
    } else if (this.initialized) {
      initListener.onSuccess();
      return;
    } else {
      this.initializing = true;
      // The listener is queued before PAGSdk.init, so it is included even if the SDK calls back
      // during init.
      this.pendingListeners.add(initListener);
      PAGConfig config = new PAGConfig.Builder()
          .appId(appId)
          .setChildDirected(ChildDirectedConfig.childDirected)
          .setGDPRConsent(PangleMediationAdapter.getGDPRConsent())
          .setDoNotSell(PangleMediationAdapter.getDoNotSell())
          .setUserData("[{\"name\":\"mediation\",\"value\":\"google\"},{\"name\":\"adapter_version\",\"value\":\"5.7.0.3.0\"}]")
          .build();

      PAGSdk.init(context, config, this);
    }
  }
  @Override
  public void fail(int code, String message) {
    this.initializing = false;
    // Clearing initialized makes a later internInitialize try again instead of reporting success.
    this.initialized = false;
    AdError error = AdErrorFactory.createSdkError(code, message);
    Iterator<InitListener> initListenerIterator = this.pendingListeners.iterator();

    while (initListenerIterator.hasNext()) {
      initListenerIterator.next()
          .onFailure(error);
    }

    // The queue is emptied after notifying, so each listener hears a single outcome.
    this.pendingListeners.clear();
  }

  @Override
  public void success() {
    this.initializing = false;
    this.initialized = true;
    Iterator<InitListener> initListenerIterator = this.pendingListeners.iterator();

    while (initListenerIterator.hasNext()) {
      initListenerIterator.next()
          .onSuccess();
    }

    this.pendingListeners.clear();
  }
}
