/*
 * Receives a sign-in response and, while its coordinator is still reachable, posts the response
 * wrapped in a message object to the coordinator's manager handler as message code 1.
 */
package app.core;

import android.os.Handler;

import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class SignInResultCallback extends zac {
   public final WeakReference owner;

   public SignInResultCallback(SignInCoordinator coordinator) {
      // The weak reference lets the coordinator be collected; once it is, get returns null and
      // responses are dropped.
      this.owner = new WeakReference(coordinator);
   }

   @Override
   public final void l(zak response) {
      SignInCoordinator coordinator = (SignInCoordinator)this.owner.get();
      if (coordinator != null) {
         SignInResultMessage message = new SignInResultMessage(coordinator, coordinator, response);
         Handler handler = coordinator.manager.handler;
         handler.sendMessage(handler.obtainMessage(1, message));
      }
   }
}
