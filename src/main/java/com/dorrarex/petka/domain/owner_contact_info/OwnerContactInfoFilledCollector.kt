/*
 * Adapts a flow of nullable owner contact info into a flow of booleans, forwarding for each value
 * the mapper's verdict on whether the necessary fields are filled.
 */
package com.dorrarex.petka.domain.owner_contact_info

import app.core.OwnerContactInfo
import app.core.OwnerContactInfoInteractorImpl
import kotlinx.coroutines.flow.FlowCollector

class OwnerContactInfoFilledCollector(
    private val downstream: FlowCollector<Boolean>,
    private val mapper: OwnerContactInfoInteractorImpl
) : FlowCollector<OwnerContactInfo?> {
    override suspend fun emit(lostPetCurrentOwnerContactData: OwnerContactInfo?) = downstream.emit(mapper.isNecessaryOwnerContactInfoFilled(lostPetCurrentOwnerContactData))
}
