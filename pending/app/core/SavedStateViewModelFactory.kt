/*
 * Resolves each requested view model from a factory binding keyed by a StateHandle argument type
 * and a view model type, looked up with extras, then invokes that factory with the saved state
 * handle.
 */
package app.core

import android.os.Bundle

/**
 * Creates view models through the DI container, passing them the saved state handle.
 */
class SavedStateViewModelFactory(val activity: androidx.fragment.app.p, val extras: Any?, bundle: Bundle?) :
    SavedStateViewModelFactoryBase(
        activity,
        bundle
    ) {
    override fun create(key: String, modelClass: Class<*>, handle: StateHandle): BaseViewModel {
        val directInjector = org.kodein.di.a.h(activity as ApplicationComponentOwner)
        val handleToken = jvmTypeToken(HandleTypeReference(0).superType)
        // The argument type is StateHandle, matching the handle passed to invoke below.
        val argumentType = GenericTypeToken(handleToken, StateHandle::class.java)
        val viewModelToken = reifiedTypeToken(
            ViewModelTypeReference(0).superType,
            "null cannot be cast to non-null type org.kodein.type.JVMTypeToken<T of org.kodein.type.TypeTokensJVMKt.generic>",
            4,
            "VM"
        )
        val viewModel = directInjector.factory(
            argumentType,
            GenericTypeToken(viewModelToken, Any::class.java),
            extras
        ).invoke(
            handle
        )
        // The resolved instance must be a BaseViewModel, or this cast throws ClassCastException.
        return viewModel as BaseViewModel
    }
}
