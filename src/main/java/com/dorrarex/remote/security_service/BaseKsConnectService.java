/*
 * Abstract base service whose onBind gives every client a new Binder with no interface attached;
 * both overrides are final, so subclasses cannot change them.
 */
package com.dorrarex.remote.security_service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class BaseKsConnectService extends Service {
   @Override
   public final IBinder onBind(Intent intent) {
      return new Binder();
   }

   @Override
   public final int onStartCommand(Intent intent, int flags, int startId) {
      return super.onStartCommand(intent, flags, startId);
   }
}
