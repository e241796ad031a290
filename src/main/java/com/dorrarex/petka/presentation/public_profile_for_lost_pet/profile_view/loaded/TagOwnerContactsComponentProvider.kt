/*
 * Returns a lambda creating the tag owner contacts component from the pet's owner contacts, a
 * contact-tap analytics callback and the accent color provider.
 */
package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import app.core.TagOwnerContactsComponentFactory

/**
 * Null owner contact info throws NullPointerException on invocation.
 */
internal fun TagOwnerContactsComponentProvider(
    tagOwnerContactsComponentFactory: TagOwnerContactsComponentFactory,
    component: ViewPublicProfileComponentScreen,
) =
    {
        val colorProvider = TagOwnerContactsColorProvider()
        val ownerContacts = component.params.publicProfilePetData.lostPetData.ownerContactInfo!!
        val onContactTap = ContactTapAction(component)
        tagOwnerContactsComponentFactory.create(ownerContacts, onContactTap, colorProvider)
    }
