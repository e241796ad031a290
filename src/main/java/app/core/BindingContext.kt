package app.core

import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.DirectDIBase
import org.kodein.type.TypeToken

/** What a binding's creator receives (Kodein's NoArgBindingDI / BindingDI): a DirectDI. */
typealias BindingContext = DirectDI

/**
 * The DirectDI of a binding context (DirectDIAware.directDI). The decompiled creators reach it under
 * these names.
 */
fun DirectDIAware.direct(): DirectDI = directDI

fun DirectDIAware.directDi(): DirectDI = directDI

fun DirectDIAware.di(): DirectDI = directDI

fun DirectDIAware.diContainer(): DirectDI = directDI

fun DirectDIAware.container(): DirectDI = directDI

fun DirectDIAware.containerAccess(): DirectDI = directDI

fun DirectDIAware.diAccess(): DirectDI = directDI

fun DirectDIAware.directAccess(): DirectDI = directDI

fun DirectDIAware.with(): DirectDI = directDI

fun DirectDIAware.resolver(): DirectDI = directDI

val DirectDIAware.container: DirectDI
    get() = directDI

val DirectDIAware.diContainer: DirectDI
    get() = directDI

val DirectDIAware.containerAccess: DirectDI
    get() = directDI

val DirectDIAware.directDi: DirectDI
    get() = directDI

/** DirectDI.Instance(type, tag): the instance bound to [type]; the creators call it under these names. */
fun <T : Any> DirectDIBase.instance(type: TypeToken<T>, tag: Any? = null): T = Instance(type, tag)

fun <T : Any> DirectDIBase.resolve(key: TypeToken<T>, tag: Any? = null): T = Instance(key, tag)

fun <T : Any> DirectDIBase.get(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)

operator fun <T : Any> DirectDIBase.get(type: TypeToken<T>): T = Instance(type)

fun <T : Any> DirectDIBase.getInstance(type: TypeToken<T>, tag: Any?): T = Instance(type, tag)

/** DirectDI.InstanceOrNull(type, tag). */
fun <T : Any> DirectDIBase.instanceOrNull(type: TypeToken<T>, tag: Any? = null): T? = InstanceOrNull(type, tag)

/** DirectDI.Factory(argType, type, tag): the factory bound to [type] for arguments of [argType]. */
fun <A, T : Any> DirectDIBase.factory(argType: TypeToken<in A>, type: TypeToken<T>, tag: Any?): (A) -> T =
    Factory(argType, type, tag)

fun <A, T : Any> DirectDIBase.factoryOf(argType: TypeToken<in A>, type: TypeToken<T>, tag: Any?): (A) -> T =
    Factory(argType, type, tag)

/** DirectDI.Provider(type, tag): the provider bound to [type]. */
fun <T : Any> DirectDIBase.provider(type: TypeToken<T>, tag: Any? = null): () -> T = Provider(type, tag)

fun <T : Any> DirectDIBase.getProvider(type: TypeToken<T>, tag: Any?): () -> T = Provider(type, tag)
