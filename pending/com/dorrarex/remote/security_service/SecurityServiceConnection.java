/*
 * Handles bind and unbind callbacks for the remote security service by updating the shared state
 * of the owning RemoteSecurityClient. On connect, it reads the installed version code of the
 * owner's package. If that differs from the stored version, it clears the pending results of each
 * registered listener (cast to LinkedAppClient). It then wraps the binder as an
 * IRemoteSecuritySubscriber inside a SubscriberWrapper, schedules the owner's scheduler, stores
 * the new version and wakes threads waiting on the owner's lock. On disconnect, it drops the
 * wrapper, clears the bound flag and notifies each listener.
 */
package com.dorrarex.remote.security_service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;

import java.util.Collection;

import app.core.CoroutineLauncher;
import app.core.DispatchRunnable;
import app.core.LinkedAppClient;
import app.core.Listener2;
import app.core.RemoteSecurityClient;
import app.core.SubscriberWrapper;
import app.core.TaskRunnable;

public final class SecurityServiceConnection implements ServiceConnection {
   public final RemoteSecurityClient owner;

   public SecurityServiceConnection(RemoteSecurityClient owner) {
      this.owner = owner;
   }

   @Override
   public final void onServiceConnected(ComponentName className, IBinder service) {
      int versionCode;
      try {
         // A missing package is rethrown unchecked, so the connect callback fails rather than
         // going on with an unknown version.
         versionCode = CoroutineLauncher.getVersionCode(owner.appContext, owner.packageName);
      } catch (PackageManager.NameNotFoundException e) {
         throw new RuntimeException(e);
      }
      // The installed version changed: pending results of the old connection are dropped
      if (versionCode != owner.packageVersion) {
         for (Listener2 listener : (Collection<Listener2>) owner.services.values()) {
            ((LinkedAppClient) listener).pendingResults.clear();
         }
      }
      IRemoteSecuritySubscriber iRemoteSecuritySubscriber;
      int i = IRemoteSecuritySubscriber.Stub.DEFAULT_FLAGS;
      if (service == null) {
         iRemoteSecuritySubscriber = null;
      } else {
         // A binder from the same process returns its local object here, which is used directly; a
         // binder from another process yields null and is wrapped in a proxy that marshals the
         // calls.
         IInterface queryLocalInterface = service
               .queryLocalInterface("com.dorrarex.remote.security_service.IRemoteSecuritySubscriber");
         if (queryLocalInterface == null || !(queryLocalInterface instanceof IRemoteSecuritySubscriber)) {
            RemoteSecuritySubscriberProxy proxy = new RemoteSecuritySubscriberProxy();
            proxy.remote = service;
            iRemoteSecuritySubscriber = proxy;
         } else {
            iRemoteSecuritySubscriber = (IRemoteSecuritySubscriber) queryLocalInterface;
         }
      }
      this.owner.remoteService = new SubscriberWrapper(iRemoteSecuritySubscriber);
      // Example: stored 10 and installed 10 sends the scheduler through the executor in a
      // TaskRunnable; stored 8, or stored 10 with installed 12, posts it straight to the main
      // handler.
      if (this.owner.packageVersion > 8 && this.owner.packageVersion >= versionCode) {
         DispatchRunnable scheduler = this.owner.scheduler;
         DispatchRunnable retry = new DispatchRunnable(this, 8);
         this.owner.executor.execute(new TaskRunnable(16, this.owner, retry, scheduler));
      } else {
         this.owner.mainHandler.post(this.owner.scheduler);
      }
      // Written only after the comparison above, which needs the previous value.
      this.owner.packageVersion = versionCode;
      // Waiters on the owner's lock are woken only once remoteService has been replaced.
      synchronized (this.owner.lock) {
         this.owner.lock.notifyAll();
      }
   }

   @Override
   public final void onServiceDisconnected(ComponentName className) {
      // The state is reset before listeners are told, so a listener reading it sees the link as
      // gone.
      this.owner.remoteService = null;
      this.owner.bound = false;
      for (Listener2 listener : (Collection<Listener2>) this.owner.services.values()) {
         listener.onDisconnected();
      }
   }
}
