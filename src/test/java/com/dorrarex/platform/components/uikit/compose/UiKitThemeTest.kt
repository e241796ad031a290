package com.dorrarex.platform.components.uikit.compose

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.core.BaseColorTokens
import app.core.UiKitColors
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import com.dorrarex.platform.components.uikit.compose.widgets.bottomsheets.KBottomSheet
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.AuthErrorDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.GeneralErrorDialog
import com.dorrarex.platform.components.uikit.compose.widgets.dialogs.KasperskyAlertDialog
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryL
import androidx.compose.material3.Text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UiKitThemeTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    // The app's manifest does not declare ComponentActivity, the host of these compose tests.
    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test fun kitButtonShowsItsTextInTheDarkPalette() {
        var clicks = 0
        var colors: UiKitColors? = null
        compose.setContent {
            UiKitTheme(darkTheme = true) {
                colors = UiKitTheme.colors
                kasperskyButtonMainPrimaryL(onClick = { clicks++ }, text = "Continue")
            }
        }
        compose.onNodeWithText("Continue").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
        assertEquals(BaseColorTokens.Tone1.dark, colors?.textPrimary)
    }

    @Test fun alertDialogButtonsAndBottomSheetContent() {
        var negative = 0
        compose.setContent {
            UiKitTheme {
                KBottomSheet { Text("Sheet text") }
                KasperskyAlertDialog(
                    title = "Title", message = "Message", neutralButton = "Revert", negativeButton = "Close",
                    onDismissRequest = {}, onPositiveButtonClicked = {}, onNegativeButtonClicked = { negative++ },
                )
            }
        }
        compose.onNodeWithText("Sheet text").assertIsDisplayed()
        compose.onNodeWithText("Message").assertIsDisplayed()
        // The neutral button shows only beside a positive one.
        compose.onNodeWithText("Revert").assertDoesNotExist()
        compose.onNodeWithText("Close").performClick()
        assertEquals(1, negative)
    }

    @Test fun generalAuthErrorShowsItsCodeAndRetries() {
        val actions = mutableListOf<ErrorDialogAction>()
        compose.setContent { UiKitTheme { AuthErrorDialog(GeneralErrorDialog(400), { actions += it }) } }
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.onNodeWithText(app.getString(com.dorrarex.strings.R.string.uikit2_auth_generic_dialog_message, 400)).assertIsDisplayed()
        compose.onNodeWithText(app.getString(com.dorrarex.strings.R.string.uikit2_auth_personal_dialog_positive_button)).performClick()
        compose.onNodeWithText(app.getString(com.dorrarex.strings.R.string.uikit2_auth_dialog_negative_button)).performClick()
        assertEquals(listOf(ErrorDialogAction.TryAgain, ErrorDialogAction.Close), actions)
    }
}
