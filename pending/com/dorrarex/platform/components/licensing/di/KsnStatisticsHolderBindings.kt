/*
 * Registers a KsnStatisticsHolder binding into a set binder. KsnStatisticsHolderBindings adds a
 * KsnStatisticsHolderBindingFactory to the set it is given. That factory builds the binding from
 * the DiBuilder's context type and a key for KsnStatisticsHolder, and names
 * KsnStatisticsHolderFactory as the creator. When the binding is used, the creator resolves a
 * KsnStatisticsWrapper from the scope and wraps it in a KsnStatisticsHolder.
 */
package com.dorrarex.platform.components.licensing.di

import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoScope as BindingScope
import app.core.BindingScopeImpl
import app.core.ClassTypeKey
import org.kodein.di.bindings.NoScope as DefaultScope
import app.core.DiBuilder
import app.core.DiBuilderImpl
import app.core.KsnStatisticsHolder
import app.core.TypeTokens
import com.dorrarex.platform.wrappers.ksn.statistics.locator.KsnStatisticsWrapper
import org.kodein.di.bindings.Singleton as g
import app.core.direct
import app.core.instance

internal class KsnStatisticsHolderBindings(private val builder: DiBuilder) : (DI.Builder.SetBinder<Any>) -> Unit {

    override fun invoke(bindSet: DI.Builder.SetBinder<Any>) {
        val bindingFactory = KsnStatisticsHolderBindingFactory(builder)
        // Adds the singleton binding to the set
        bindSet.add(bindingFactory)
    }
}

internal class KsnStatisticsHolderBindingFactory(private val builder: DiBuilder) : () -> DIBinding<*, *, *> {

    override fun invoke(): DIBinding<*, *, *> {
        val creator = KsnStatisticsHolderFactory
        // The cast throws ClassCastException unless builder is a DiBuilderImpl, which is what
        // exposes contextType.
        val builderImpl = builder as DiBuilderImpl
        val scope = DefaultScope()
        val contextType = builderImpl.contextType
        // The key pairs the StatisticsServiceTypeToken type with the KsnStatisticsHolder class;
        // the Int argument only selects the secondary constructor.
        val createdType = ClassTypeKey(TypeTokens.of(StatisticsServiceTypeToken(0).type), KsnStatisticsHolder::class.java)
        return g(scope, contextType, false, createdType, null, true, creator)
    }
}

internal object KsnStatisticsHolderFactory : (BindingScope) -> KsnStatisticsHolder {

    override fun invoke(scope: BindingScope): KsnStatisticsHolder {
        // The scope must be a BindingScopeImpl; the wrapper is looked up under a key built from
        // StatisticsWrapperTypeToken.
        val wrapper = (scope as BindingScopeImpl).access.direct()
            .instance(
                ClassTypeKey(TypeTokens.of(StatisticsWrapperTypeToken(0).type), KsnStatisticsWrapper::class.java),
                null
            ) as KsnStatisticsWrapper
        return KsnStatisticsHolder(wrapper)
    }
}
