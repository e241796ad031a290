/*
 * Reports the contact click, then opens a WhatsApp chat through a wa.me web link; without a
 * WhatsApp number, only the click is reported.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.content.Intent
import android.net.Uri

internal class OpenWhatsappAction(private val component: TagOwnerContactsComponent) : () -> Unit {
    override fun invoke() {
        component.onContactClick()
        component.contacts.whatsAppNumber?.let { whatsapp ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // ACTION_VIEW with an https link lets the system pick any installed app or browser
                // that handles the link.
                data = Uri.parse("https://wa.me/$whatsapp")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            component.context.startActivity(intent)
        }
    }
}
