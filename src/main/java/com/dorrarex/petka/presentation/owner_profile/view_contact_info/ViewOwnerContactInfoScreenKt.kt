/*
 * Draws an owner's contact screen: a top bar with a back button and a kebab menu holding one edit
 * option, and a card with a row for each filled contact field (name, phone, WhatsApp number,
 * Telegram tag). Callers supply the data and two callbacks, and the screen keeps no state of its
 * own. The phone and WhatsApp values go through the same phone-number visual transformation and
 * the Telegram tag through its own. Only the transformed display text is shown. Menu clicks arrive
 * as adapted items and are turned back into a ViewOwnerContactInfoDropdownMenuItems value before
 * reaching the caller.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.core.CardContent
import app.core.OwnerContactInfo
import app.core.PhoneNumberVisualTransformation
import app.core.TelegramNicknameVisualTransformation
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.drop_down.EditOptionsDropdownMenu
import com.dorrarex.petka.presentation.components.image_buttons.BackButton as LeftCircleButton
import com.dorrarex.petka.presentation.components.navigationBarPadding as screenContent
import com.dorrarex.petka.presentation.components.statusBarPadding as screenTopBar
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.Card
import com.dorrarex.platform.components.uikit.compose.widgets.CardOneLineTextFieldButton

/**
 * Renders the screen in the IDE preview with sample data where every field is filled, so all four
 * card rows appear.
 */
@Preview
@Composable
private fun ViewOwnerContactInfoScreenPreview() {
    UiKitTheme {
        ViewOwnerContactInfoScreen(
            ownerContactInfo = OwnerContactInfo(
                name = "Owner",
                phoneNumber = "79990000000",
                whatsAppNumber = "79990000000",
                telegramTag = "owner",
            ),
            onBackClicked = {},
            onDropDownMenuItemClicked = {},
        )
    }
}

/**
 * Callers may pass other transformations. The defaults are built anew on each call, because
 * nothing here remembers them.
 */
@Composable
fun ViewOwnerContactInfoScreen(
    ownerContactInfo: OwnerContactInfo,
    onBackClicked: () -> Unit,
    onDropDownMenuItemClicked: (ViewOwnerContactInfoDropdownMenuItems) -> Unit,
    modifier: Modifier = Modifier,
    phoneNumberVisualTransformation: PhoneNumberVisualTransformation = PhoneNumberVisualTransformation(),
    telegramTagVisualTransformation: TelegramNicknameVisualTransformation = TelegramNicknameVisualTransformation(),
) {
    // Scaffold passes the top bar's space as contentPaddings, and the card applies it so that the
    // card starts below the bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            Row(
                modifier = Modifier
                    .screenTopBar()
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                LeftCircleButton(
                    onClick = onBackClicked,
                )
                // The menu holds a single item, adapted to the dropdown's item type. The click
                // handler reads value to hand the original item back to the caller.
                EditOptionsDropdownMenu(
                    onClick = { onDropDownMenuItemClicked(it.value) },
                    menu = listOf(ViewOwnerContactInfoDropdownMenuItems.EDIT_PROFILE.adapt()),
                    iconId = R.drawable.icv_kebab_menu_vertical,
                )
            }
        },
    ) { contentPaddings ->
        Card(
            modifier = Modifier
                .screenContent()
                .padding(contentPaddings)
                .padding(24.dp)
                .widthIn(max = 600.dp)
                .fillMaxWidth(),
            // Only the contacts that are filled in get a row
            buttons = CardContent(
                buildList<@Composable () -> Unit> {
                    // A null or whitespace-only field, such as name = "  ", adds no row, so an
                    // owner with nothing filled in gets an empty card.
                    if (!ownerContactInfo.name.isNullOrBlank()) {
                        add {
                            CardOneLineTextFieldButton(
                                text = ownerContactInfo.name,
                                icon = painterResource(R.drawable.ic_owner_salutation),
                                modifier = Modifier.padding(vertical = 4.dp),
                            )
                        }
                    }
                    // filter is called directly rather than through a text field. Only the
                    // resulting string is kept and its offset mapping is dropped.
                    if (!ownerContactInfo.phoneNumber.isNullOrBlank()) {
                        add {
                            CardOneLineTextFieldButton(
                                text = phoneNumberVisualTransformation
                                    .filter(AnnotatedString(ownerContactInfo.phoneNumber)).text.text,
                                icon = painterResource(R.drawable.ic_handset),
                                modifier = Modifier.padding(vertical = 4.dp),
                            )
                        }
                    }
                    // WhatsApp reuses the phone transformation instance, so both numbers are
                    // displayed in the same format.
                    if (!ownerContactInfo.whatsAppNumber.isNullOrBlank()) {
                        add {
                            CardOneLineTextFieldButton(
                                text = phoneNumberVisualTransformation
                                    .filter(AnnotatedString(ownerContactInfo.whatsAppNumber)).text.text,
                                icon = painterResource(R.drawable.ic_whatsapp),
                                modifier = Modifier.padding(vertical = 4.dp),
                            )
                        }
                    }
                    // The tag is formatted by the separate Telegram transformation rather than the
                    // phone one, and only its text is shown, as in the rows above.
                    if (!ownerContactInfo.telegramTag.isNullOrBlank()) {
                        add {
                            CardOneLineTextFieldButton(
                                text = telegramTagVisualTransformation
                                    .filter(AnnotatedString(ownerContactInfo.telegramTag)).text.text,
                                icon = painterResource(R.drawable.ic_telegram),
                                modifier = Modifier.padding(vertical = 4.dp),
                            )
                        }
                    }
                },
            ),
        )
    }
}
