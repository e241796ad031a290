/*
 * Sending side of IRemoteSecurityService for a binder in another process. Each call writes the
 * interface descriptor, the type string, a presence flag and the Bundle when present into a pooled
 * Parcel. The Parcel is sent one-way with code 1 for requests and 2 for notifications, matching
 * what Stub.onTransact reads. It is recycled in finally, so it returns to the pool even when
 * transact throws.
 */
package com.dorrarex.remote.security_service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSecurityServiceProxy implements IRemoteSecurityService {
   /**
    * Must be set before any call; asBinder returns it as is.
    */
   public IBinder remote;

   @Override
   public final void sendRequest(Bundle request, String requestType) throws RemoteException {
      Parcel _data = Parcel.obtain();
      try {
         _data.writeInterfaceToken("com.dorrarex.remote.security_service.IRemoteSecurityService");
         _data.writeString(requestType);
         if (request != null) {
            _data.writeInt(1);
            request.writeToParcel(_data, 0);
         } else {
            _data.writeInt(0);
         }
         // FLAG_ONEWAY returns without waiting for the service, so no reply Parcel is needed and
         // failures on the other side are not seen here.
         if (!this.remote.transact(1, _data, null, IBinder.FLAG_ONEWAY)) {
            int i = IRemoteSecurityService.Stub.DEFAULT_FLAGS;
         }
      } finally {
         _data.recycle();
      }
   }

   @Override
   public final void sendNotification(Bundle notification, String notificationType) throws RemoteException {
      Parcel _data = Parcel.obtain();
      try {
         _data.writeInterfaceToken("com.dorrarex.remote.security_service.IRemoteSecurityService");
         _data.writeString(notificationType);
         if (notification != null) {
            _data.writeInt(1);
            notification.writeToParcel(_data, 0);
         } else {
            _data.writeInt(0);
         }
         if (!this.remote.transact(2, _data, null, IBinder.FLAG_ONEWAY)) {
            int i = IRemoteSecurityService.Stub.DEFAULT_FLAGS;
         }
      } finally {
         _data.recycle();
      }
   }

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
