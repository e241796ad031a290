/*
 * Wraps a callback binder from another process; the interface has no methods to marshal, so it
 * only hands back that binder.
 */
package com.dorrarex.remote.security_service;

import android.os.IBinder;

public final class RemoteServiceCallbackProxy implements IRemoteServiceCallback {
   public IBinder remote;

   @Override
   public final IBinder asBinder() {
      return this.remote;
   }
}
