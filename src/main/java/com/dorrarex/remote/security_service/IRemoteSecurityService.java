/*
 * Binder interface for sending requests and notifications to the remote security service, each as
 * a Bundle tagged with a type string. Stub is the receiving side: it registers itself under the
 * interface descriptor, and its onTransact unpacks code 1 into sendRequest and code 2 into
 * sendNotification. RemoteSecurityServiceProxy is the matching sending side. Default implements
 * both calls as no-ops and has no binder.
 */
package com.dorrarex.remote.security_service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteSecurityService extends IInterface {
   void sendNotification(Bundle notification, String notificationType) throws RemoteException;

   void sendRequest(Bundle request, String requestType) throws RemoteException;

   abstract class Stub extends Binder implements IRemoteSecurityService {
      public static final int DEFAULT_FLAGS = 0;

      public Stub() {
         attachInterface(this, "com.dorrarex.remote.security_service.IRemoteSecurityService");
      }

      @Override
      public final IBinder asBinder() {
         return this;
      }

      @Override
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case 1:
               // enforceInterface checks the descriptor token written by the proxy and throws if
               // the parcel was meant for another interface.
               data.enforceInterface("com.dorrarex.remote.security_service.IRemoteSecurityService");
               // Fields are read in the order the proxy writes them: type string, presence flag,
               // then the Bundle only when the flag is non-zero, so a null Bundle travels as a
               // single 0.
               String requestType = data.readString();
               Bundle request = null;
               if (data.readInt() != 0) {
                  request = Bundle.CREATOR.createFromParcel(data);
               }
               // No reply is written, matching the proxy, which sends these calls one-way.
               sendRequest(request, requestType);
               return true;
            case 2:
               data.enforceInterface("com.dorrarex.remote.security_service.IRemoteSecurityService");
               String notificationType = data.readString();
               Bundle notification = null;
               if (data.readInt() != 0) {
                  notification = Bundle.CREATOR.createFromParcel(data);
               }
               sendNotification(notification, notificationType);
               return true;
            // INTERFACE_TRANSACTION answers a caller asking which descriptor this binder
            // implements.
            case INTERFACE_TRANSACTION:
               reply.writeString("com.dorrarex.remote.security_service.IRemoteSecurityService");
               return true;
            default:
               // Unknown codes fall back to the default Binder handling.
               return super.onTransact(code, data, reply, flags);
         }
      }
   }

   class Default implements IRemoteSecurityService {
      @Override
      public final void sendRequest(Bundle request, String requestType) {
      }

      @Override
      public final void sendNotification(Bundle notification, String notificationType) {
      }

      @Override
      public final IBinder asBinder() {
         return null;
      }
   }
}
