package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.core.ContextProvider
import app.core.FlowSharing
import app.core.NavigatorContextDelegate
import app.core.ParamsFactory
import app.core.ScreenLifecycleObserver
import app.core.ViewModelFactory
import app.core.ViewPublicProfilePetScreenParams
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Screen showing a pet's public profile, with an optional lost mode and the tag owner's contacts.
 */
class ViewPublicProfileComponentScreen(
    context: NavigatorContextDelegate,
    val params: ViewPublicProfilePetScreenParams,
    val onDismiss: () -> Unit,
    viewModelFactory: ViewModelFactory,
    tagOwnerContactsComponentFactory: ParamsFactory,
    contextProvider: ContextProvider
) : ru.drabeno.core.navigation.screen.a(context) {

    val viewModel = o { viewModelFactory.createViewModel(screen = this) }

    /**
     * Created on first access, which happens during the first render of the contacts slot.
     */
    val tagOwnerContactsComponent by lazy {
        tagOwnerContactsComponentFactory.create(params, contextProvider, this)
    }

    private val lifecycleObserver = ScreenLifecycleObserver(screen = this)

    init {
        // Lost mode is switched on before start() runs. A false lostMode leaves the current mode
        // unchanged rather than switching it off.
        context.context.lifecycle.doOnCreate {
            if (params.lostMode) {
                viewModel.switchLostMode(params.ktagId, enabled = true)
            }
            viewModel.start()
        }

        // Drop the observer on destroy, right away if the component is already destroyed
        val lifecycle = context.context.lifecycle
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            context.context.lifecycleObservers.unregister(lifecycleObserver)
        } else {
            lifecycle.doOnDestroy {
                context.context.lifecycleObservers.unregister(lifecycleObserver)
            }
        }
    }

    @Composable
    override fun a(modifier: Modifier) {
        val createdPetData by viewModel.createdPetData.collectAsState()
        // The initial value is built from the current pet data and pets info, so the first frame
        // already has contacts before the flow emits.
        val createdPetDataTagOwnerContacts by viewModel.createdPetData
            .flatMapLatest { petData -> viewModel.observeTagOwnerContacts(petData) }
            .stateIn(
                viewModel.viewModelScope,
                FlowSharing.DEFAULT,
                ViewPublicProfileViewModel.buildTagOwnerContacts(
                    viewModel.createdPetData.value,
                    viewModel.petsInfoInteractor.petsInfo.value
                )
            )
            .collectAsState()
        // The pet's tag id must be non-null here. The !! throws NullPointerException during
        // composition otherwise.
        val lostKtagMap by viewModel.lostModeInteractor
            .observeLostKtagMap(viewModel.params.pet.tag.id!!)
            .collectAsState()
        // The lost mode toggle uses the same switchLostMode call as the params-driven switch on
        // create.
        ViewPublicProfileScreen(
            createdPetData = createdPetData,
            createdPetTagOwnerContacts = createdPetDataTagOwnerContacts,
            lostKTagMap = lostKtagMap,
            onPublicProfilePetPhoneClick = { viewModel.onPublicProfilePetPhoneClick(it) },
            onPublicProfilePetEmailClick = { viewModel.onPublicProfilePetEmailClick(it) },
            onLostModeSwitch = { ktagId, enabled -> viewModel.switchLostMode(ktagId, enabled = enabled) },
            onTagMapVisibilityChanged = { viewModel.onTagMapVisibilityChanged(it) },
            onDismiss = { onDismiss() },
            modifier = modifier,
            componentContent = {
                tagOwnerContactsComponent.render(Modifier)
            }
        )
    }
}
