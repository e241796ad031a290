/*
 * Builds a TagOwnerContactsComponent from an HncComponent's context and volunteer-mode contacts,
 * sending contact taps to analytics tracking and taking its background from the UI kit color.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import app.core.BaseListener3
import app.core.Volunteer

internal class CreateContactsComponent(private val component: HncComponent): Function0<BaseListener3> {
    override fun invoke(): BaseListener3 {
        val context = component.config.context
        // Throws ClassCastException unless the params mode is Volunteer.
        val volunteerParams = (component.params.mode as Volunteer)
        return TagOwnerContactsComponent(
            context = context,
            tagOwnerContacts = volunteerParams.tagOwnerContacts,
            onContactClick = TrackContactTapAction(component),
            backgroundColor = ContactsColorProvider
        )
    }
}
