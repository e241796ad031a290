package com.dorrarex.platform.components.myk.di

import app.core.MykConnectRepository
import app.core.MykRepository
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

// Each dependency is resolved from the direct container by its generic type token.
internal val MykRepositoryBinding: vg2.() -> MykRepository =
    {
        MykRepositoryImpl(
            g().h(bk3(sn9.e(PortalAuthTokenWrapperTypeToken(0).a) as x44<MykPortalAuthTokenWrapper>, MykPortalAuthTokenWrapper::class.java), null) as MykPortalAuthTokenWrapper,
            g().h(bk3(sn9.e(MykConnectRepositoryTypeToken(0).a) as x44<MykConnectRepository>, MykConnectRepository::class.java), null) as MykConnectRepository,
        )
    }
