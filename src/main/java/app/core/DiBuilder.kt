package app.core

import org.kodein.di.DI
import org.kodein.di.bindings.ContextTranslator
import org.kodein.di.bindings.DIBinding

/** The builder that a DI module's bindings are declared on: Kodein's DI.Builder. */
typealias DiBuilder = DI.Builder

/** DI.Builder.Bind(tag, overrides, binding): adds [binding] for its created type. */
fun <T : Any> DI.Builder.bind(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = Bind(tag, overrides, binding)

fun <T : Any> DI.Builder.addBinding(tag: Any?, overrides: Boolean?, binding: DIBinding<*, *, T>) = Bind(tag, overrides, binding)

/** DI.Builder.RegisterContextTranslator: lets a scope of one context type reach bindings of another. */
fun DI.Builder.registerContextTranslator(translator: ContextTranslator<*, *>) = RegisterContextTranslator(translator)
