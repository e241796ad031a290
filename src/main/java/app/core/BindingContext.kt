package app.core

import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.DirectDIBase
import org.kodein.type.TypeToken

/** What a binding's creator receives (Kodein's NoArgBindingDI / BindingDI): a DirectDI. */
typealias BindingContext = DirectDI

/** The DirectDI of a binding context; the decompiled creators reach it under these names. */
fun DirectDIAware.direct(): DirectDI = directDI

fun DirectDIAware.directDi(): DirectDI = directDI

fun DirectDIAware.di(): DirectDI = directDI

/** DirectDI.Instance(type, tag): the instance bound to [type]. */
fun <T : Any> DirectDIBase.instance(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)

/** DirectDI.Factory(argType, type, tag): the factory bound to [type] for arguments of [argType]. */
fun <A, T : Any> DirectDIBase.factory(argType: TypeToken<in A>, type: TypeToken<T>, tag: Any?): (A) -> T =
    Factory(argType, type, tag)

/** DirectDI.Provider(type, tag): the provider bound to [type]. */
fun <T : Any> DirectDIBase.provider(type: TypeToken<T>, tag: Any?): () -> T = Provider(type, tag)
