/*
 * Concrete callback Stub; its onTransact reads host to reach the LinkedAppClient that receives
 * results and requests.
 */
package com.dorrarex.remote.security_service;

import app.core.CallbackHost;

public final class ServiceCallback extends IRemoteServiceCallback.Stub {
   public final CallbackHost host;

   public ServiceCallback(CallbackHost host) {
      this.host = host;
   }
}
