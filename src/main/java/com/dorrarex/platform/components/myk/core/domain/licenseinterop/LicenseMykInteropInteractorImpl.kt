/*
 * Pushes the current license state to the MyK wrapper, but only while MyK reports a connected
 * state and a license spec can be built. reportCurrentLicense reads one state snapshot, then
 * copies the spec's last activation code, data and result into a PendingLicenseInfo and publishes
 * it.
 */
package com.dorrarex.platform.components.myk.core.domain.licenseinterop

import app.core.LicenseInteropService
import app.core.LicenseStorage
import app.core.LicenseRepository
import app.core.MykConnectedState
import app.core.PendingLicenseInfo
import app.core.MykRepository
import com.dorrarex.platform.components.licensing.domain.models.licensing.LicenseResultCode
import com.dorrarex.platform.components.myk.core.data.MykLicenseRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import kotlinx.coroutines.flow.first

internal class LicenseMykInteropInteractorImpl(
  private val mykRepository: MykRepository,
  private val mykLicenseRepository: LicenseRepository,
  private val licenseProvider: LicenseStorage?
) : LicenseInteropService {

    override suspend fun reportCurrentLicense() {
        // first() suspends until the flow emits, then takes that single value; any non-connected
        // state ends the call with nothing published.
        if ((mykRepository as MykRepositoryImpl).stateFlow.first() !is MykConnectedState) return
        // Returns early if no storage was injected or if createLicenseSpec yields null.
        val currentSpec = licenseProvider?.let {
            it.createLicenseSpec()
        } ?: return

        // Hand the current license info over to the MyK wrapper
        val licenseRepository = mykLicenseRepository as MykLicenseRepositoryImpl
        val licenseInfoWrapper = licenseRepository.licenseInfoNative
        licenseInfoWrapper.pendingLicenseInfo = PendingLicenseInfo(
            currentSpec.lastActivationCode,
            currentSpec.data,
            currentSpec.lastActivationResult ?: LicenseResultCode.Success
        )
        // Called only after pendingLicenseInfo is set on this same wrapper.
        licenseInfoWrapper.publish()
    }

}
