package com.dorrarex.platform.components.myk.di

import app.core.DisTokenRepository
import com.dorrarex.platform.components.myk.core.data.DisTokenRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.distoken.MykDisTokenWrapper
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

// The dependency is resolved from the direct container by its generic type token.
internal val DisTokenRepositoryBinding: vg2.() -> DisTokenRepository = {
    DisTokenRepositoryImpl(
        g().h(bk3(sn9.e(DisTokenWrapperTypeToken(0).a) as x44<MykDisTokenWrapper>, MykDisTokenWrapper::class.java), null) as MykDisTokenWrapper,
    )
}
