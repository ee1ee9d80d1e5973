/*
 * Client-side Binder proxy. Each method writes its arguments into a fresh Parcel from obtainData,
 * sends it with transact under a fixed code, and converts the reply into a RemoteHandle through
 * BinderReplies.readHandle. The order of writes is the wire format, so reordering or adding writes
 * breaks the remote side's reads. Codes 2, 4, 7 and 8 select the remote method.
 */
package dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ipc.RemoteProxy;
import parcel.ParcelHelper;
import wrapped.LocalHandle;
import wrapped.RemoteHandle;

public final class RemoteAdCreator
  extends RemoteProxy
{
  public RemoteAdCreator(IBinder binder, String descriptor, int flags)
  {
    super(binder, descriptor, flags);
  }
  
  /**
   * Same layout as createAdManager with a trailing extras binder, sent under code 8.
   */
  public final RemoteHandle createAdManagerWithExtras(LocalHandle handle, String name, int value, LocalHandle extras)
    throws RemoteException
  {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, handle);
    data.writeString(name);
    data.writeInt(value);
    ParcelHelper.writeBinder(data, extras);
    return android.support.v4.media.BinderReplies.readHandle(transact(data, 8));
  }
  
  public final RemoteHandle createAdLoader(LocalHandle handle, String name, boolean enabled, long value)
    throws RemoteException
  {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, handle);
    data.writeString(name);
    // The boolean travels as an int: 1 for true, 0 for false.
    data.writeInt(enabled ? 1 : 0);
    data.writeLong(value);
    return android.support.v4.media.BinderReplies.readHandle(transact(data, 7));
  }
  
  public final RemoteHandle createAdManager(LocalHandle handle, String name, int value)
    throws RemoteException
  {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, handle);
    data.writeString(name);
    data.writeInt(value);
    return android.support.v4.media.BinderReplies.readHandle(transact(data, 2));
  }
  
  /**
   * Same arguments as createAdManager; only the code, 4, tells the two apart.
   */
  public final RemoteHandle createBannerManager(LocalHandle handle, String name, int value)
    throws RemoteException
  {
    Parcel data = obtainData();
    ParcelHelper.writeBinder(data, handle);
    data.writeString(name);
    data.writeInt(value);
    return android.support.v4.media.BinderReplies.readHandle(transact(data, 4));
  }
}
