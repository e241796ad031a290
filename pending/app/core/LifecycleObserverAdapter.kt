/*
 * Forwards lifecycle callbacks to one target whose type is chosen by the integer kind. With kind 1
 * the target is a state listener told each state reached; every other kind acts only on destroy,
 * where it releases a key, disposes a store, unsubscribes a component's callbacks or cancels a
 * coroutine scope. Casts run inside each callback, so a target that does not match its kind throws
 * ClassCastException only when that callback fires.
 */
package app.core

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.dorrarex.petka.presentation.main_screen.notification_center.NotificationCenterComponent
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile.EditProfileComponent
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.LostPetProfileComponent
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.pet_already_found.PetAlreadyFoundComponent
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded.LoadedProfileViewComponent
import com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loader.ProfileViewLoaderComponent
import com.dorrarex.petka.presentation.shared.edit_contact_info.EditContactInfoComponent
import com.dorrarex.petka.presentation.shared.owner_contact_info_creation.OwnerContactInfoCreationComponent
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.HncDevComponent

public class LifecycleObserverAdapter(
    public val target: Any,
    public val kind: Int,
) : LifecycleCallbacks2 {
    /**
     * Wraps a plain state listener with kind 1, the only kind that reacts to callbacks other than
     * destroy.
     */
    public constructor(onStateChanged: (Lifecycle.State) -> Unit) : this(onStateChanged, 1)

    override fun onCreate() {
        when (kind) {
            1 -> (target as ((Lifecycle.State) -> Unit)).invoke(Lifecycle.State.CREATED)
        }
    }

    override fun onStart() {
        when (kind) {
            1 -> (target as ((Lifecycle.State) -> Unit)).invoke(Lifecycle.State.STARTED)
        }
    }

    override fun onResume() {
        when (kind) {
            1 -> (target as ((Lifecycle.State) -> Unit)).invoke(Lifecycle.State.RESUMED)
        }
    }

    /**
     * Pause reports STARTED and stop reports CREATED, the states the lifecycle drops back to, so a
     * resume, pause, stop sequence yields RESUMED, STARTED, CREATED.
     */
    override fun onPause() {
        when (kind) {
            1 -> (target as ((Lifecycle.State) -> Unit)).invoke(Lifecycle.State.STARTED)
        }
    }

    override fun onStop() {
        when (kind) {
            1 -> (target as ((Lifecycle.State) -> Unit)).invoke(Lifecycle.State.CREATED)
        }
    }

    override fun onDestroy() {
        when (kind) {
            // The double cast requires target to be a DefaultComponentViewModelKey; any other
            // ComponentViewModelKey fails at the second cast.
            0 -> ((target as ComponentViewModelKey) as DefaultComponentViewModelKey).release()
            1 -> (target as ((Lifecycle.State) -> Unit)).invoke(Lifecycle.State.DESTROYED)
            2 -> (target as NotificationCenterComponent).store.dispose()
            // Kinds 3 and 5 to 9 remove the component's lifecycleCallbacks from its own lifecycle,
            // so those callbacks receive no events after destroy.
            3 -> { val component = target as EditProfileComponent; component.componentContext.lifecycle.unsubscribe(component.lifecycleCallbacks) }
            4 -> (target as LostPetProfileComponent).store.dispose()
            5 -> { val component = target as PetAlreadyFoundComponent; component.componentContext.lifecycle.unsubscribe(component.lifecycleCallbacks) }
            6 -> { val component = target as LoadedProfileViewComponent; component.componentContext.lifecycle.unsubscribe(component.lifecycleCallbacks) }
            7 -> { val component = target as ProfileViewLoaderComponent; component.componentContext.lifecycle.unsubscribe(component.lifecycleCallbacks) }
            8 -> { val component = target as EditContactInfoComponent; component.componentContext.lifecycle.unsubscribe(component.lifecycleCallbacks) }
            9 -> { val component = target as OwnerContactInfoCreationComponent; component.componentContext.lifecycle.unsubscribe(component.lifecycleCallbacks) }
            // Kind 10 cancels the component's scope; any kind not matched above, negatives
            // included, is cast to CancellableScope and cancelled with a null cause.
            10 -> CoroutineScopeHelper.cancelScope((target as HncDevComponent).scope, null)
            else -> CoroutineScopeHelper.cancelScope(target as CancellableScope, null)
        }
    }
}
