/*
 * Material 3 snackbar with an 8 dp rounded shape and the theme's snackbar background. It holds a
 * row with a 24 dp exclamation-mark icon and the changes-saved text. Test tags on the snackbar and
 * on its text let UI tests find each one.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.edit_profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorrarex.petka.R
import com.dorrarex.petka.presentation.components.Image
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme

/**
 * Takes only a modifier, which defaults to the empty Modifier. The caller's modifier comes first
 * and the snackbar test tag is appended to it.
 */
@Composable
internal fun EditProfileChangesSavedSnackbar(modifier: Modifier = Modifier) =
    Snackbar(modifier.testTag("EditProfileSnackbar"), shape = RoundedCornerShape(8.dp), containerColor = UiKitTheme.colors.snackbarBackground) {
        // smallPadding is both the row's vertical padding and the icon's inner padding, so
        // changing it moves both.
        val smallPadding = 2.dp
        // A 12 dp gap sits between icon and text, and CenterVertically keeps the icon centred
        // against text that wraps to several lines.
        Row(
            modifier = Modifier.padding(10.dp, smallPadding),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding comes after size, so the 24 dp box leaves 20 dp for the drawing, 2 dp on
            // each side.
            Image(
                modifier = Modifier.size(24.dp).padding(smallPadding),
                painter = painterResource(R.drawable.icv_exclamation_mark_filled),
            )
            // Weight 1.0 with fill set gives the text the row width left after the icon.
            Text(
                text = stringResource(R.string.edit_pet_profile_changes_saved_snackbar_text),
                modifier = Modifier.weight(1.0F, true).testTag("EditProfileSnackbar_text"),
                color = UiKitTheme.colors.snackbarContent,
                style = UiKitTheme.typography.footNoteRegular,
            )
        }
    }
