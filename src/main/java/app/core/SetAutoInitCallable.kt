/*
 * Applies the Firebase Messaging auto-init flag when called. Enabling completes at once. Disabling
 * also deletes the messaging token and returns a Completable that completes or fails with the
 * installation deletion.
 */
package app.core

import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import java.util.concurrent.Callable

class SetAutoInitCallable(
	val autoInitEnabled: Boolean
) : Callable<Completable> {
	
	override fun call(): Completable {
		FirebaseMessaging.getInstance().isAutoInitEnabled = autoInitEnabled
		return if (autoInitEnabled) {
			Completable.complete()
		} else {
			FirebaseMessaging.getInstance().deleteToken()
			val installations = FirebaseInstallations.getInstance()
			// Installation deletion starts only when the Completable is subscribed, while the
			// token deletion above runs as soon as call executes.
			Completable.create { emitter ->
				installations.delete()
					.addOnSuccessListener { emitter.onComplete() }
					.addOnFailureListener { emitter.onError(it) }
			}
		}
	}
}
