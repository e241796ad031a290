/*
 * Reports the contact click, then opens the contact's Telegram profile through a telegram.me web
 * link; without a Telegram tag, only the click is reported.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.content.Intent
import android.net.Uri

internal class OpenTelegramAction(private val component: TagOwnerContactsComponent) : () -> Unit {
    override fun invoke() {
        component.onContactClick()
        component.contacts.telegramTag?.let { telegram ->
            val intent = Intent(Intent.ACTION_VIEW).apply {
                // The tag is added to the link as it is, without encoding.
                data = Uri.parse("https://telegram.me/$telegram")
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            component.context.startActivity(intent)
        }
    }
}
