package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorrarex.platform.components.common.ui.ComposeComponent
import app.core.OwnerContactInfo
import app.core.TagOwnerContacts
import com.dorrarex.petka.R
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * TagOwnerContactsComponent displays the message of the tag owner and the owner's
 * contacts (phone, WhatsApp, Telegram).
 *
 * @param context The context.
 * @param contacts The object containing contact info.
 * @param onContactClick A callback triggered when a contact is clicked.
 * @param backgroundColor A composable function for setting the background color.
 */
class TagOwnerContactsComponent(
    internal val context: Context,
    internal val contacts: OwnerContactInfo,
    internal val onContactClick: () -> Unit,
    private val backgroundColor: @Composable () -> Color
) : ComposeComponent {

    /**
     * Renders the contact information if it is available, based on the contact settings.
     */
    @Composable
    override fun Render(modifier: Modifier) {
        // Rounded card with 16dp corners and 20dp inner padding. The background color is read from
        // the composable lambda on each composition.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = backgroundColor(),
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val ownerContacts = contacts as TagOwnerContacts

            // A null message shows no text, leaving only the contact row.
            ownerContacts.name?.let { message ->
                Text(
                    text = message,
                    color = UiKitTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = UiKitTheme.typography.headLineS
                )
            }

            // Each non-null contact adds an item with weight 1f, so the shown items split the
            // width equally, for example halves for two. With no contacts the row is empty but
            // still adds its 20dp top padding.
            Row(modifier = Modifier.padding(top = 20.dp)) {
                // Each item reports the tap (onContactClick) and opens its app with the contact.
                ownerContacts.phoneNumber?.let {
                    VolunteerContactItem(
                        labelRes = R.string.hnc_contacts_phone,
                        drawableRes = R.drawable.ic_phone,
                        onClick = OpenPhoneAction(this@TagOwnerContactsComponent),
                        modifier = Modifier.weight(1f)
                    )
                }

                ownerContacts.whatsAppNumber?.let {
                    VolunteerContactItem(
                        labelRes = R.string.hnc_contacts_whatsapp,
                        drawableRes = R.drawable.ic_whatsapp,
                        onClick = OpenWhatsappAction(this@TagOwnerContactsComponent),
                        modifier = Modifier.weight(1f)
                    )
                }

                ownerContacts.telegramTag?.let {
                    VolunteerContactItem(
                        labelRes = R.string.hnc_contacts_telegram,
                        drawableRes = R.drawable.ic_telegram,
                        onClick = OpenTelegramAction(this@TagOwnerContactsComponent),
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }

    /**
     * Renders a single contact item, which is a column containing an icon and a text description.
     *
     * @param labelRes The resource ID for the label (text).
     * @param drawableRes The resource ID for the icon.
     * @param onClick Callback to trigger when the contact item is clicked.
     * @param modifier Modifier to customize the layout.
     */
    @Composable
    fun VolunteerContactItem(
        labelRes: Int,
        drawableRes: Int,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The whole column, both icon and label, is the click target.
        Column(
            modifier = modifier.clickable(onClick = onClick),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The label string also serves as the icon's content description.
            Image(
                painter = painterResource(drawableRes),
                contentDescription = stringResource(labelRes),
                modifier = Modifier.size(40.dp)
            )
            Text(
                text = stringResource(labelRes),
                modifier = Modifier,
                color = UiKitTheme.colors.textPrimary,
                style = UiKitTheme.typography.captionRegular
            )
        }
    }
}
