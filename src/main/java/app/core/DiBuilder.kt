package app.core

import org.kodein.di.DI
import org.kodein.di.bindings.ContextTranslator
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.RefMaker
import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.Singleton
import org.kodein.type.TypeToken

/** The builder that a DI module's bindings are declared on: Kodein's DI.Builder. */
typealias DiBuilder = DI.Builder

/** DI.Builder.Bind(tag, overrides, binding): adds [binding] for its created type. */
fun <T : Any> DI.Builder.bind(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = Bind(tag, overrides, binding)

fun <T : Any> DI.Builder.addBinding(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = Bind(tag, overrides, binding)

/** DI.Builder.InBindSet: adds bindings to the set of [type] that another module declared with bindSet. */
fun <T : Any> DI.Builder.inBindSet(type: TypeToken<out T>, creator: DI.Builder.SetBinder<T>.() -> Unit) =
    InBindSet(null, null, type, creator)

/** DI.Builder.RegisterContextTranslator: lets a scope of one context type reach bindings of another. */
fun DI.Builder.registerContextTranslator(translator: ContextTranslator<*, *>) = RegisterContextTranslator(translator)

/** DI.Builder.InBindSet, for a creator written as a function of the set binder. */
@Suppress("UNCHECKED_CAST")
fun DI.Builder.addInSet(type: TypeToken<*>, creator: (DI.Builder.SetBinder<Any>) -> Unit) =
    InBindSet(null, null, type as TypeToken<Any>) { creator(this) }

/** Kodein's Singleton binding, for a creator written as a function of its binding context (a DirectDI). */
fun <C : Any, T : Any> singletonBinding(
    scope: Scope<C>,
    contextType: TypeToken<in C>,
    explicitContext: Boolean,
    createdType: TypeToken<out T>,
    refMaker: RefMaker?,
    sync: Boolean,
    creator: (BindingContext) -> T,
): Singleton<C, T> = Singleton(scope, contextType, explicitContext, createdType, refMaker, sync) { creator(this) }
