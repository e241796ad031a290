/*
 * Builds a MykMobileGatewayImpl around a MykMobileWrapper, taking a Kodein DirectDI rather than
 * the BindingContext the other bindings take.
 */
package com.dorrarex.platform.components.myk.di

import app.core.ClassTypeKey
import app.core.MykMobileGateway
import app.core.MykMobileGatewayImpl
import com.dorrarex.platform.wrappers.myk.core.mobile.MykMobileWrapper
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal object MykMobileGatewayBinding : (DirectDI) -> MykMobileGateway {
    /**
     * The token from MobileWrapperTypeToken is cast to JVMTypeToken<MykMobileWrapper> to give
     * ClassTypeKey a typed token. The lookup result is then cast to MykMobileWrapper.
     */
    override operator fun invoke(bindSingleton: DirectDI): MykMobileGateway =
        MykMobileGatewayImpl(
            mobileWrapper = bindSingleton.directDI.Instance(
                ClassTypeKey(typeToken(MobileWrapperTypeToken().type) as JVMTypeToken<MykMobileWrapper>, MykMobileWrapper::class.java),
                null
            ) as MykMobileWrapper
        )
}
