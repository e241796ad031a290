/*
 * Calling side of IRemoteSecuritySubscriber. connect sends the package name, protocol version and
 * callback binder as a blocking transaction with code 1, and rethrows any exception the service
 * wrote into the reply. It then turns the returned binder into an IRemoteSecurityService: the
 * local object when in the same process, a RemoteSecurityServiceProxy otherwise. notifyReady sends
 * nothing.
 */
package com.dorrarex.remote.security_service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSecuritySubscriberProxy implements IRemoteSecuritySubscriber {
   public IBinder remote;

   @Override
   public final IRemoteSecurityService connect(String packageName, int protocolVersion,
         IRemoteServiceCallback callback) throws RemoteException {
      Parcel _data = Parcel.obtain();
      Parcel _reply = Parcel.obtain();
      try {
         _data.writeInterfaceToken("com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
         _data.writeString(packageName);
         _data.writeInt(protocolVersion);
         _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
         if (!this.remote.transact(1, _data, _reply, IRemoteSecuritySubscriber.Stub.DEFAULT_FLAGS)) {
            int i = IRemoteSecuritySubscriber.Stub.DEFAULT_FLAGS;
         }
         // readException rethrows an exception reported by the remote side before the result
         // binder is read.
         _reply.readException();
         IBinder _result = _reply.readStrongBinder();
         int i2 = IRemoteSecurityService.Stub.DEFAULT_FLAGS;
         if (_result == null) {
            return null;
         }
         IInterface queryLocalInterface = _result.queryLocalInterface("com.dorrarex.remote.security_service.IRemoteSecurityService");
         if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteSecurityService)) {
            RemoteSecurityServiceProxy proxy = new RemoteSecurityServiceProxy();
            proxy.remote = _result;
            return proxy;
         }
         return (IRemoteSecurityService) queryLocalInterface;
      } finally {
         _reply.recycle();
         _data.recycle();
      }
   }

   @Override
   public final void notifyReady() {
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
