/*
 * Captures every argument of one OwnerContactInfoCreateOrEditFormScreen call in fields, so the
 * same call can be issued again through the (d, Int) -> Unit shape. Invoking it passes the stored
 * values and the given composer straight through. The screen therefore sees the state that was
 * held when this object was built, not any newer values.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.runtime.d
import app.core.as7
import app.core.vl5

internal class OwnerContactInfoCreateOrEditFormScreenComposable(
    private val ownerName: String?,
    private val onChangeOwnerName: (String) -> Unit,
    private val mobilePhoneNumber: String,
    private val isMobilePhoneNumberValid: Boolean,
    private val onChangeMobilePhoneNumber: (String) -> Unit,
    private val validateMobilePhoneNumber: () -> Unit,
    private val whatsAppPhoneNumber: String,
    private val isWhatsAppPhoneNumberValid: Boolean,
    private val onChangeWhatsAppPhoneNumber: (String) -> Unit,
    private val validateWhatsAppPhoneNumber: () -> Unit,
    private val telegramTag: String?,
    private val onChangeTelegramTag: (String) -> Unit,
    private val modifier: vl5,
    private val changed: Int,
    private val changed1: Int,
    private val defaultFlags: Int,
) : (d, Int) -> Unit {

    /**
     * The first flag word is rebuilt from the stored changed with bit 0x01 forced on before as7.a.
     * changed1 goes through as7.a unmodified, and defaultFlags is passed raw. Example: a stored
     * changed of 0x30 is sent as as7.a(0x31).
     */
    override operator fun invoke(composer: d, flags: Int) {
        OwnerContactInfoCreateOrEditFormScreen(
            ownerName = ownerName,
            onChangeOwnerName = onChangeOwnerName,
            mobilePhoneNumber = mobilePhoneNumber,
            isMobilePhoneNumberValid = isMobilePhoneNumberValid,
            onChangeMobilePhoneNumber = onChangeMobilePhoneNumber,
            validateMobilePhoneNumber = validateMobilePhoneNumber,
            whatsAppPhoneNumber = whatsAppPhoneNumber,
            isWhatsAppPhoneNumberValid = isWhatsAppPhoneNumberValid,
            onChangeWhatsAppPhoneNumber = onChangeWhatsAppPhoneNumber,
            validateWhatsAppPhoneNumber = validateWhatsAppPhoneNumber,
            telegramTag = telegramTag,
            onChangeTelegramTag = onChangeTelegramTag,
            modifier = modifier,
            composer,
            as7.a(changed or 0x01),
            as7.a(changed1),
            defaultFlags,
        )
    }
}
