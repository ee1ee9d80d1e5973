/*
 * FlagFactory picks its behaviour from an int kind that is fixed at construction, with 7 as the
 * default. load asks a ModuleVersionSource for a remote version and then a local one, and packs
 * both, plus a -1/0/1 choice, into a ModuleLoadResult. get reads one value, chosen by kind, from a
 * set of holder classes. Kind is the only state the two methods share. Kinds 2 and 3 have their
 * own load branches, and kinds 9 to 28 their own get branches; every other kind falls to the
 * default branch of whichever method is called.
 */
package dynamite;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.internal.measurement.c9_2;
import com.google.android.gms.internal.measurement.e9_2;
import com.google.android.gms.internal.measurement.eb;
import com.google.android.gms.internal.measurement.ga;
import com.google.android.gms.internal.measurement.gb;
import com.google.android.gms.internal.measurement.h9_2;
import com.google.android.gms.internal.measurement.i9_2;
import com.google.android.gms.internal.measurement.ia;
import com.google.android.gms.internal.measurement.j9_2;
import com.google.android.gms.internal.measurement.k9_2;
import com.google.android.gms.internal.measurement.kb;
import com.google.android.gms.internal.measurement.mb;
import com.google.android.gms.internal.measurement.n9_2;
import com.google.android.gms.internal.measurement.p8_2;
import com.google.android.gms.internal.measurement.p9_2;
import com.google.android.gms.internal.measurement.q8_2;
import com.google.android.gms.internal.measurement.r8_2;
import com.google.android.gms.internal.measurement.ra;
import com.google.android.gms.internal.measurement.s8_2;
import com.google.android.gms.internal.measurement.ta;

import java.util.List;

import app.measurement.AppConstants;
import app.measurement.ValueSupplier;

public final class FlagFactory
  implements ValueSupplier, ModuleLoader
{
  public final int kind;
  
  public FlagFactory(int kind) {this.kind = kind;}

  public FlagFactory() {
    this(7);
  }

  /**
   * Looper.myLooper() returns null on a thread that never prepared a looper, so such threads get
   * false here.
   */
  public static boolean isMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }
  
  // remoteVersion receives the selection: 0 when both versions are 0, else 1 or -1.
  @Override
  public final ModuleLoadResult load(Context context, String name, ModuleVersionSource source) {
    ModuleLoadResult result;
    int version;
    // The default branch covers every kind except 2 and 3, including the default kind 7.
    switch (kind)
    {
    case 2: 
      result = new ModuleLoadResult();
      result.type = source.getRemoteVersion(context, name);
      // Kind 2 always passes preferRemote true, whatever getRemoteVersion returned.
      version = source.getVersion(context, name, true);
      result.localVersion = version;
      if (result.type == 0 && version == 0) {
        result.remoteVersion = 0;
      } else {
        // Ties go to -1 here: type 4 with version 4 gives -1, and type 0 with version 3 gives 1.
        result.remoteVersion = result.type < version ? 1 : -1;
      }
      return result;
    case 3: 
      result = new ModuleLoadResult();
      result.type = source.getRemoteVersion(context, name);
      // preferRemote is true only when getRemoteVersion reported 0.
      if (result.type != 0) {
        version = source.getVersion(context, name, false);
      } else {
        version = source.getVersion(context, name, true);
      }
      result.localVersion = version;
      if (result.type == 0 && version == 0) {
        result.remoteVersion = 0;
      } else {
        result.remoteVersion = result.type < version ? 1 : -1;
      }
      return result;
    default: 
      result = new ModuleLoadResult();
      result.type = source.getRemoteVersion(context, name);
      if (result.type != 0) {
        version = source.getVersion(context, name, false);
      } else {
        version = source.getVersion(context, name, true);
      }
      result.localVersion = version;
      if (result.type == 0 && version == 0) {
        result.remoteVersion = 0;
      } else {
        // Unlike kinds 2 and 3, ties give 1 here: type 4 with version 4 yields 1, while type 5
        // with version 3 yields -1.
        result.remoteVersion = version >= result.type ? 1 : -1;
      }
      return result;
    }
  }
  
  // Reading AppConstants.flags makes sure the flag registry is initialized first.
  @Override
  public final Object get()
  {
    List flagList;
    // Each case calls get() on one holder's b field before returning a value from a paired holder.
    // Cases 16 and 18 skip the AppConstants read. Kinds outside 9 to 28, including 7, take the
    // last branch.
    switch (kind)
    {
    case 9: 
      flagList = AppConstants.flags;
      eb.b.get();
      return gb.c.get();
    case 10: 
      flagList = AppConstants.flags;
      p8_2.b.get();
      return r8_2.a.get();
    case 11: 
      flagList = AppConstants.flags;
      eb.b.get();
      return gb.f.get();
    case 12: 
      flagList = AppConstants.flags;
      eb.b.get();
      return gb.e.get();
    case 13: 
      flagList = AppConstants.flags;
      eb.b.get();
      return gb.j.get();
    case 14: 
      flagList = AppConstants.flags;
      eb.b.get();
      return gb.a.get();
    case 15: 
      flagList = AppConstants.flags;
      p8_2.b.get();
      // The cast throws ClassCastException if the value is not a Long. Narrowing keeps only the
      // low 32 bits, so 4294967297L returns 1.
      return (int) (long) (Long) r8_2.O.get();
    case 16: 
      kb.b.get();
      return mb.a.get();
    case 17: 
      flagList = AppConstants.flags;
      n9_2.b.get();
      return p9_2.b.get();
    case 18: 
      kb.b.get();
      return mb.b.get();
    case 19: 
      flagList = AppConstants.flags;
      h9_2.b.get();
      return j9_2.a.get();
    case 20: 
      flagList = AppConstants.flags;
      n9_2.b.get();
      return p9_2.a.get();
    case 21: 
      flagList = AppConstants.flags;
      ga.b.get();
      return ia.a.get();
    case 22: 
      flagList = AppConstants.flags;
      eb.b.get();
      return gb.b.get();
    case 23: 
      flagList = AppConstants.flags;
      ra.b.get();
      return ta.a.get();
    case 24: 
      flagList = AppConstants.flags;
      ga.b.get();
      return ia.b.get();
    case 25: 
      flagList = AppConstants.flags;
      q8_2.b.get();
      return s8_2.b.get();
    case 26: 
      flagList = AppConstants.flags;
      i9_2.b.get();
      return k9_2.a.get();
    case 27: 
      flagList = AppConstants.flags;
      p8_2.b.get();
      // Same Long-to-int narrowing as case 15, with the same ClassCastException if the value is
      // not a Long.
      return (int) (long) (Long) r8_2.S.get();
    case 28: 
      flagList = AppConstants.flags;
      q8_2.b.get();
      return s8_2.a.get();
    default: 
      flagList = AppConstants.flags;
      c9_2.b.get();
      return e9_2.b.get();
    }
  }
}
