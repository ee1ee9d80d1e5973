/*
 * Outcome callback; PangleInitializer calls one method at most once per registration.
 */
package pangle;

import com.google.android.gms.ads.AdError;

public interface InitListener {
  public void onSuccess();
  public void onFailure(AdError error);
}
