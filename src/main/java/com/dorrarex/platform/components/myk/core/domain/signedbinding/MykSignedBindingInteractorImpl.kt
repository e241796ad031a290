package com.dorrarex.platform.components.myk.core.domain.signedbinding

import app.core.MykLicenseRepository
import app.core.MykSignedBindingInteractor
import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl as LicenseRepositoryImpl

internal class MykSignedBindingInteractorImpl(
    private val mykLicenseRepository: MykLicenseRepository
) : MykSignedBindingInteractor {

    /**
     * licenseId is passed on unchanged. Any repository other than
     * LicenseRepositoryImpl makes the cast throw ClassCastException.
     */
    override suspend fun requestUserLicenseSignedBinding(licenseId: String) =
        (mykLicenseRepository as LicenseRepositoryImpl).requestUserLicenseSignedBinding(licenseId)
}
