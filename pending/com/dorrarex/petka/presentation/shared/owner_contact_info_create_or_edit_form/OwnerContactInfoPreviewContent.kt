/*
 * Renders the contact form screen from a fixed OwnerContactInfo. Its name, phone numbers and
 * Telegram tag fill the fields, and both validity flags are true. Every callback is a no-op
 * object, so typing or validation here changes nothing.
 */
package com.dorrarex.petka.presentation.shared.owner_contact_info_create_or_edit_form

import androidx.compose.foundation.layout.w
import androidx.compose.runtime.d
import androidx.compose.runtime.e
import app.core.OwnerContactInfo

internal class OwnerContactInfoPreviewContent(
    private val ownerPreviewContactInfo: OwnerContactInfo
) : (d, Int) -> Unit {

    /**
     * Example: changed 0x02 with y() true takes the S() branch. Changed 0x03 always draws, since
     * 0x03 and 0x0B is 0x03.
     */
    override operator fun invoke(composer: d, changed: Int) {
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x0B) != 2 || !(composer as e).y()) {
            // Modifier w.c and the trailing numbers are fixed values, not derived from changed.
            OwnerContactInfoCreateOrEditFormScreen(
                ownerName = ownerPreviewContactInfo.name,
                onChangeOwnerName = PreviewOwnerNameNoOp,
                mobilePhoneNumber = ownerPreviewContactInfo.mobilePhoneNumber,
                isMobilePhoneNumberValid = true,
                onChangeMobilePhoneNumber = PreviewMobilePhoneNoOp,
                validateMobilePhoneNumber = PreviewMobilePhoneValidateNoOp,
                whatsAppPhoneNumber = ownerPreviewContactInfo.whatsAppPhoneNumber,
                isWhatsAppPhoneNumberValid = true,
                onChangeWhatsAppPhoneNumber = PreviewWhatsAppNoOp,
                validateWhatsAppPhoneNumber = PreviewWhatsAppValidateNoOp,
                telegramTag = ownerPreviewContactInfo.telegramTag,
                onChangeTelegramTag = PreviewTelegramNoOp,
                modifier = w.c,
                composer,
                918776880,
                432,
                0,
            )
        } else {
            (composer as e).S()
        }
    }
}
