package com.dorrarex.platform.components.myk.di

import app.core.LicenseRepository
import com.dorrarex.platform.components.myk.core.data.LicenseRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import app.core.bk3
import app.core.sn9
import app.core.vg2
import app.core.x44

// Each dependency is resolved from the direct container by its generic type token.
internal val LicenseRepositoryBinding: vg2.() -> LicenseRepository = {
    LicenseRepositoryImpl(
        g().h(bk3(sn9.e(LicenseWrapperTypeToken(0).a) as x44<MykLicenseWrapper>, MykLicenseWrapper::class.java), null) as MykLicenseWrapper,
        g().h(bk3(sn9.e(AddLicenseWrapperTypeToken(0).a) as x44<MykAddLicenseWrapper>, MykAddLicenseWrapper::class.java), null) as MykAddLicenseWrapper,
        g().h(bk3(sn9.e(LicenseInfoWrapperTypeToken(0).a) as x44<MykLicenseInfoWrapper>, MykLicenseInfoWrapper::class.java), null) as MykLicenseInfoWrapper,
    )
}
