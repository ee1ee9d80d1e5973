/*
 * Binder proxy whose two calls share one argument layout: handle binder, name, int and extras
 * binder. They differ only in transaction code, 2 or 3, so the remote side tells them apart by
 * code alone. The write order must match what the remote reader expects.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteProxy;
import parcel.ParcelHelper;
import wrapped.LocalHandle;
import wrapped.RemoteHandle;

public final class RemoteAdCreatorLegacy
  extends RemoteProxy
{
  public RemoteAdCreatorLegacy(IBinder binder, String descriptor, int flags)
  {
    super(binder, descriptor, flags);
  }
  
  public final RemoteHandle createPrimaryAd(LocalHandle handle, String name, int value, LocalHandle extras)
    throws RemoteException
  {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, handle);
    data.writeString(name);
    data.writeInt(value);
    ParcelHelper.writeBinder(data, extras);
    return android.support.v4.media.BinderReplies.readHandle(transact(data, 2));
  }
  
  public final RemoteHandle createSecondaryAd(LocalHandle handle, String name, int value, LocalHandle extras)
    throws RemoteException
  {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, handle);
    data.writeString(name);
    data.writeInt(value);
    ParcelHelper.writeBinder(data, extras);
    return android.support.v4.media.BinderReplies.readHandle(transact(data, 3));
  }
}
