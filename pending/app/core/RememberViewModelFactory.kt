/*
 * Creates view models by resolving them from a Kodein DI container. The lookup is keyed by two
 * type keys built from tokens named A and VM, plus the owner key and view-model tag given at
 * construction.
 */
package app.core

import org.kodein.di.DI

class RememberViewModelFactory(
    private val diContainer: DI,
    private val ownerKey: Any,
    private val viewModelTag: Any,
) : ViewModelFactory {
    override fun create(modelClass: Class<*>): ViewModelCloseables {
        val di = org.kodein.di.a.h(diContainer)

        val argToken = SharedHelpers.toTypeToken(ObjectHolder4(0).type, "null cannot be cast to non-null type org.kodein.type.JVMTypeToken<T of org.kodein.type.TypeTokensJVMKt.generic>", 4, "A")
        val modelClassKey = ClassTypeKey(argToken, Any::class.java)
        val vmToken = SharedHelpers.toTypeToken(ItemListAdapter(0).type, "null cannot be cast to non-null type org.kodein.type.JVMTypeToken<T of org.kodein.type.TypeTokensJVMKt.generic>", 4, "VM")
        val modelTypeToken = ClassTypeKey(vmToken, Any::class.java)

        // The result is cast to ViewModelCloseables, so a binding of any other type throws
        // ClassCastException here.
        val instance = di.resolve(modelClassKey, modelTypeToken, ownerKey, viewModelTag)
        return instance as ViewModelCloseables
    }
}
