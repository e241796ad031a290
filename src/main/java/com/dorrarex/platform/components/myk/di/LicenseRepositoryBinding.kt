package com.dorrarex.platform.components.myk.di

import app.core.LicenseRepository
import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseInfoWrapper
import com.dorrarex.platform.wrappers.myk.core.license.MykLicenseWrapper
import com.dorrarex.platform.wrappers.myk.core.license.add.MykAddLicenseWrapper
import app.core.ClassTypeKey
import org.kodein.type.typeToken
import org.kodein.di.DirectDI
import org.kodein.type.JVMTypeToken

// Each dependency is resolved from the direct container by its generic type token.
internal val LicenseRepositoryBinding: DirectDI.() -> LicenseRepository = {
    MykLicenseRepositoryImpl(
        directDI.Instance(ClassTypeKey(typeToken(LicenseWrapperTypeToken(0).superType) as JVMTypeToken<MykLicenseWrapper>, MykLicenseWrapper::class.java), null) as MykLicenseWrapper,
        directDI.Instance(ClassTypeKey(typeToken(AddLicenseWrapperTypeToken(0).superType) as JVMTypeToken<MykAddLicenseWrapper>, MykAddLicenseWrapper::class.java), null) as MykAddLicenseWrapper,
        directDI.Instance(ClassTypeKey(typeToken(LicenseInfoWrapperTypeToken(0).superType) as JVMTypeToken<MykLicenseInfoWrapper>, MykLicenseInfoWrapper::class.java), null) as MykLicenseInfoWrapper,
    )
}
