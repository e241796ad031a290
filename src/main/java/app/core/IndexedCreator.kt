package app.core

import com.arkivanov.decompose.ComponentContext
import com.dorrarex.petka.presentation.petka_root.navigation.PetkaRootComponent
import com.dorrarex.petka.presentation.petka_root.navigation.PetkaRootViewModel
import javax.inject.Provider
import kotlinx.coroutines.channels.Channel

/**
 * The root component's factory (PetkaRootComponentFactory), over the providers of [dependencies]:
 * MainActivity builds the root component with its component context and its channel of
 * notification taps.
 */
class IndexedCreator(@JvmField val dependencies: IndexedFactory) : PetkaRootComponentFactory {
    @Suppress("UNCHECKED_CAST")
    override fun create(context: ComponentContext, intents: Channel<MainAction>): ComposableScreen =
        PetkaRootComponent(
            dependencies.permissionsInteractorProvider.get() as PermissionsInteractor,
            dependencies.viewModelProvider as Provider<PetkaRootViewModel>,
            context,
            intents,
        )
}
