/*
 * Supplies the two version numbers that FlagFactory.load compares.
 */
package dynamite;

import android.content.Context;

public interface ModuleVersionSource {
  int getVersion(Context context, String name, boolean preferRemote);
  
  int getRemoteVersion(Context context, String name);
  }
