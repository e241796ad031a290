/*
 * Suspending function object that sends a license refresh request. It maps the stored ticket body
 * to obtain the license key. It then calls the interactor's repository refresh with the stored
 * header, that key and the supplied token.
 */
package com.dorrarex.platform.components.licensing.domain

import app.core.LicenseMapper
import app.core.SignedBinding
import app.core.TicketBody
import app.core.TicketHeaderRawDto
import com.dorrarex.platform.components.licensing.data.model.RefreshResponse
import kotlin.Result

internal class RefreshResponseLambda(
    private val interactor: LicenseActivationInteractorImpl,
    private val header: TicketHeaderRawDto,
    private val body: TicketBody
) : suspend (String?, String?, SignedBinding?) -> Result<RefreshResponse> {

    override suspend fun invoke(disToken: String?, completionIp: String?, binding: SignedBinding?): Result<RefreshResponse> {
        // The mapped body must be present, otherwise !! throws NullPointerException before any
        // repository call is made.
        val licenseKey = LicenseMapper.map(body, null).getBody()!!.licenseKey.value
        return interactor.repository.refresh(header, licenseKey, disToken)
    }
}
