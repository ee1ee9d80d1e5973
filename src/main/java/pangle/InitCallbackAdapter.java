/*
 * Adapts InitListener to a mediation InitializationCompleteCallback so PangleInitializer's
 * outcomes reach it. On failure only the error's message is forwarded, not its code.
 */
package pangle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class InitCallbackAdapter implements InitListener {
  public final InitializationCompleteCallback callback;

  public InitCallbackAdapter(InitializationCompleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess() {
    this.callback.onInitializationSucceeded();
  }

  @Override
  public void onFailure(AdError adError) {
    adError.toString();
    this.callback.onInitializationFailed(adError.getMessage());
  }
}
