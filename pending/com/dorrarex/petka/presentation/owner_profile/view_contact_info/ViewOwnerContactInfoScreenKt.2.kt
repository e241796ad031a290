/*
 * Draws the owner's contact info inside a scrollable scaffold whose toolbar starts fading in once
 * the content header scrolls away. Back and drop-down menu clicks go straight to the caller's
 * callbacks. The scaffold passes its own content slot into Content as additionalContent.
 */
package com.dorrarex.petka.presentation.owner_profile.view_contact_info

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core.ContactInfoStyle
import app.core.DefaultContactInfoStyle
import app.core.MentionFormatter
import app.core.OwnerContactInfo
import com.dorrarex.petka.presentation.components.scroll.ToolbarAlphaAnimationType
import com.dorrarex.petka.presentation.components.scroll.scrollableScaffold
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Kotlin evaluates the defaults again on each call, so a new DefaultContactInfoStyle and a new
 * MentionFormatter are built whenever the caller passes none.
 */
@Composable
fun ViewOwnerContactInfoScreen(
    ownerContactInfo: OwnerContactInfo,
    onBackClicked: () -> Unit,
    onDropDownMenuItemClicked: (Any) -> Unit,
    modifier: Modifier = Modifier,
    contactInfoStyle: ContactInfoStyle = DefaultContactInfoStyle(),
    mentionFormatter: MentionFormatter = MentionFormatter()
) {
    // Content is told the source is OWNER_PROFILE and is given showNoContactInfoTips = false. The
    // subtitle shows whatever string the scaffold passes in.
    scrollableScaffold(
        startAlphaAnimationType = ToolbarAlphaAnimationType.ON_CONTENT_HEADER_SCROLLED,
        modifier = modifier,
        title = { Text(text = "О владельце") },
        subtitle = { Text(text = it) },
        backgroundColor = LocalUiKitColors.current.background,
        topBar = {
            BackIconButton(onClick = onBackClicked)
            ViewOwnerContactInfoScreenDropDownDefault(
                onMenuItemClick = onDropDownMenuItemClicked
            )
        },
        container = { content ->
            Content(
                ownerContactInfo = ownerContactInfo,
                source = TouchPoint.OWNER_PROFILE,
                styles = contactInfoStyle,
                mentionFormatter = mentionFormatter,
                additionalContent = content,
                showNoContactInfoTips = false
            )
        }
    )
}
