/*
 * Strategy for turning a ModuleVersionSource's answers into a ModuleLoadResult.
 */
package dynamite;

import android.content.Context;

public interface ModuleLoader {
  ModuleLoadResult load(Context context, String name, ModuleVersionSource source);
  }
