/*
 * Reports the contact click, then opens the dialer with the contact's phone number filled in; when
 * no phone number is set, only the click is reported.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.content.Intent
import android.net.Uri

internal class OpenPhoneAction(private val component: TagOwnerContactsComponent) : () -> Unit {
    override fun invoke() {
        component.onContactClick()
        component.contacts.phoneNumber?.let { phone ->
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$phone")
                // Starting an activity from a context that is not an activity requires the
                // new-task flag.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            component.context.startActivity(intent)
        }
    }
}
