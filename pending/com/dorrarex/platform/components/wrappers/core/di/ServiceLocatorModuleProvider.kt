/*
 * Resolves the ServiceBinding module from the container's service locator: the locator is looked
 * up under a ModularServiceLocator key, cast to its default implementation, and asked for the
 * ServiceBinding module.
 */
package com.dorrarex.platform.components.wrappers.core.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.ModularServiceLocator
import app.core.ServiceBinding
import app.core.TypeTokens
import com.dorrarex.platform.wrappers.nativecore.common.locator.impl.DefaultModularServiceLocator
import app.core.containerAccess
import app.core.get

object ServiceLocatorModuleProvider : (BindingContext) -> ServiceBinding {
    /**
     * Any other locator implementation fails the second cast.
     */
    override fun invoke(bindingContext: BindingContext): ServiceBinding =
        (bindingContext.containerAccess().get(ClassTypeKey(
            TypeTokens.typeToken(ServiceLocatorTypeToken().superType), ModularServiceLocator::class.java), null)
                as ModularServiceLocator as DefaultModularServiceLocator).getModule(ServiceBinding::class.java)
}
