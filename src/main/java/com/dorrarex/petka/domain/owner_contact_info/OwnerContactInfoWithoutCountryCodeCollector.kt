/*
 * Forwards each owner contact info, possibly null, downstream after passing it through the
 * mapper's country-code removal, acting as a per-item map step.
 */
package com.dorrarex.petka.domain.owner_contact_info

import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import kotlinx.coroutines.flow.FlowCollector

class OwnerContactInfoWithoutCountryCodeCollector(
    private val downstream: FlowCollector<OwnerContactInfo?>,
    private val mapper: OwnerContactInfoInteractorImpl
) : FlowCollector<OwnerContactInfo?> {
    override suspend fun emit(value: OwnerContactInfo?) = downstream.emit(mapper.withoutCountryCode(value))
}
