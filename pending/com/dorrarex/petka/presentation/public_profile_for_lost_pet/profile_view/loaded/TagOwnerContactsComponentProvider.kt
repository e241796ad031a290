package com.dorrarex.petka.presentation.public_profile_for_lost_pet.profile_view.loaded

import app.core.ContextProvider
import app.core.TagOwnerContactsComponentFactory
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.TagOwnerContactsComponent

/**
 * Each call builds a new component from the params current at that moment.
 */
internal fun TagOwnerContactsComponentProvider(
    tagOwnerContactsComponentFactory: TagOwnerContactsComponentFactory,
    contextProvider: ContextProvider,
    component: ViewPublicProfileComponentScreen,
) =
    {
        val colorProvider = TagOwnerContactsColorProvider()
        val context = contextProvider.applicationContext
        val ownerContacts = component.params.content.profile.ownerContacts!!
        val onContactTap = ContactTapAction(component)
        TagOwnerContactsComponent(context, ownerContacts, onContactTap, colorProvider)
    }
