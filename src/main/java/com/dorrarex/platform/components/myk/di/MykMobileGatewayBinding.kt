package com.dorrarex.platform.components.myk.di

import app.core.BindingContext
import app.core.ClassTypeKey
import app.core.MykMobileGateway
import app.core.MykMobileGatewayImpl
import app.core.TypeTokens
import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper
import app.core.diContainer
import app.core.instance

internal object MykMobileGatewayBinding : (BindingContext) -> MykMobileGateway {
    /**
     * Each call builds a new MykMobileGatewayImpl. A registered value that is not a
     * MykMobileWrapper fails the cast with ClassCastException.
     */
    override operator fun invoke(bindSingleton: BindingContext): MykMobileGateway =
        MykMobileGatewayImpl(
            mobileWrapper = bindSingleton.diContainer().instance(
                ClassTypeKey(TypeTokens.typeToken(MobileWrapperTypeToken().type), MykMobileWrapper::class.java),
                null
            ) as MykMobileWrapper
        )
}
