/*
 * Normalizes a child-directed setting to 1, 0 or -1 and keeps it in a static field, which
 * PangleInitializer reads when it builds its config. When the Pangle SDK has already initialized,
 * the value is also pushed to PAGConfig at once.
 */
package pangle;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;

public final class ChildDirectedConfig {
  public static int childDirected = -1;
  public final ConfigHelper configHelper;

  public ChildDirectedConfig(ConfigHelper configHelper) {
    this.configHelper = configHelper;
  }

  /**
   * Any value other than 1 or 0, such as 2, is stored and pushed as -1.
   */
  public void setChildDirected(int rawValue) {
    boolean init;
    switch (rawValue) {
      case 1:
        init = PAGSdk.isInitSuccess();
        if (init) {
          PAGConfig.setChildDirected(1);
        }

        childDirected = 1;
        break;
      case 0:
        init = PAGSdk.isInitSuccess();
        if (init) {
          PAGConfig.setChildDirected(0);
        }

        childDirected = 0;
        break;
      default:
        init = PAGSdk.isInitSuccess();
        if (init) {
          PAGConfig.setChildDirected(-1);
        }

        childDirected = -1;
    }
  }
}
