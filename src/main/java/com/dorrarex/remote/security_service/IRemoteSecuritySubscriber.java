/*
 * Binder interface through which a client registers with the security service. connect passes the
 * client's package name, a protocol version and a callback binder, and returns the
 * IRemoteSecurityService that the client then sends to. On the receiving side, Stub turns the
 * incoming callback binder into a local IRemoteServiceCallback or a RemoteServiceCallbackProxy,
 * calls connect and writes the result binder back. RemoteSecuritySubscriberProxy is the calling
 * side that SecurityServiceConnection builds around the service binder.
 */
package com.dorrarex.remote.security_service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IRemoteSecuritySubscriber extends IInterface {
   /**
    * May return null, which travels as a null binder; Default always returns null.
    */
   IRemoteSecurityService connect(String packageName, int protocolVersion, IRemoteServiceCallback callback)
         throws RemoteException;

   void notifyReady();

   abstract class Stub extends Binder implements IRemoteSecuritySubscriber {
      public static final int DEFAULT_FLAGS = 0;

      public Stub() {
         attachInterface(this, "com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
      }

      @Override
      public final IBinder asBinder() {
         return this;
      }

      @Override
      public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case 1:
               data.enforceInterface("com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
               String packageName = data.readString();
               int protocolVersion = data.readInt();
               // A null callback binder stays null and is passed to connect as such.
               IRemoteServiceCallback iRemoteServiceCallback = null;
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface queryLocalInterface = binder
                        .queryLocalInterface("com.dorrarex.remote.security_service.IRemoteServiceCallback");
                  if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteServiceCallback)) {
                     RemoteServiceCallbackProxy proxy = new RemoteServiceCallbackProxy();
                     iRemoteServiceCallback = proxy;
                     proxy.remote = binder;
                  } else {
                     iRemoteServiceCallback = (IRemoteServiceCallback) queryLocalInterface;
                  }
               }
               IRemoteSecurityService iRemoteSecurityService = connect(packageName, protocolVersion,
                     iRemoteServiceCallback);
               // writeNoException must come first, because the proxy calls readException before it
               // reads the binder.
               reply.writeNoException();
               // A null service is written as a null binder, which the proxy turns back into null.
               reply.writeStrongBinder(iRemoteSecurityService != null ? iRemoteSecurityService.asBinder() : null);
               return true;
            case 2:
               data.enforceInterface("com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
               // The string and binder are read from the parcel but not passed on, because
               // notifyReady takes no arguments; no reply is written.
               data.readString();
               IBinder binder2 = data.readStrongBinder();
               if (binder2 != null) {
                  binder2.queryLocalInterface("com.dorrarex.remote.security_service.IRemoteServiceCallback");
               }
               notifyReady();
               return true;
            case INTERFACE_TRANSACTION:
               reply.writeString("com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
               return true;
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }
   }

   class Default implements IRemoteSecuritySubscriber {
      @Override
      public final IRemoteSecurityService connect(String packageName, int protocolVersion,
            IRemoteServiceCallback callback) {
         return null;
      }

      @Override
      public final void notifyReady() {
      }

      @Override
      public final IBinder asBinder() {
         return null;
      }
   }
}
