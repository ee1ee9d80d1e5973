/*
 * Plain record of three ints. FlagFactory.load puts getRemoteVersion's result in type,
 * getVersion's result in localVersion and a -1/0/1 choice in remoteVersion. fromAdRequest maps a
 * parcel's flags to a type code.
 */
package dynamite;

import com.google.android.gms.ads.internal.client.zzq;

public final class ModuleLoadResult {
  public int type;
  public int localVersion;
  public int remoteVersion;
  
  public ModuleLoadResult() {
    type = 0;
    localVersion = 0;
    remoteVersion = 0;
  }
  
  // Layout 4 stores the first value as remoteVersion and the second as localVersion.
  public ModuleLoadResult(int type, int first, int second, int layout) {
    if (layout != 4) {
      this.type = type;
      localVersion = first;
      remoteVersion = second;
      return;
    }
    this.type = type;
    remoteVersion = first;
    localVersion = second;
  }
  
  /**
   * zzd, zzi and zzh are tested in that order, and the first one set gives type 3, 2 or 0 with
   * zero versions. With none set, type is 1, zzf goes to remoteVersion and zzc to localVersion.
   */
  public static ModuleLoadResult fromAdRequest(zzq parcel)
  {
    if (parcel.zzd) {
      return new ModuleLoadResult(3, 0, 0, 4);
    }
    if (parcel.zzi) {
      return new ModuleLoadResult(2, 0, 0, 4);
    }
    if (parcel.zzh) {
      return new ModuleLoadResult(0, 0, 0, 4);
    }
    return new ModuleLoadResult(1, parcel.zzf, parcel.zzc, 4);
  }
  
  /**
   * True only for type 3, which fromAdRequest produces when zzd is set.
   */
  public final boolean isLocal()
  {
    return type == 3;
  }

  // Leaves all fields at zero.
  public ModuleLoadResult(int marker) {}
}
