package com.dorrarex.platform.components.myk.auth

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.dorrarex.platform.components.myk.auth.agreement.dialog.component.DefaultLinkWarningDialogComponent
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A third-party link in the agreements is opened only once the person confirms it in the warning. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkWarningDialogTest {
    val compose = createAndroidComposeRule<ComponentActivity>()

    @get:Rule val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @Test
    fun cancelKeepsTheLinkClosedAndOpenConfirmsIt() {
        val link = "https://partner.example/terms"
        val opened = mutableListOf<String>()
        var shown by mutableStateOf(true)
        val dialog = DefaultLinkWarningDialogComponent(DefaultComponentContext(LifecycleRegistry()), link, { opened += it }, { shown = false })
        compose.setContent { UiKitTheme { if (shown) dialog.Render(Modifier) } }

        compose.onNodeWithText("You are about to open a third-party site: $link").assertExists()
        compose.onNodeWithText("Cancel").performClick()
        compose.onNodeWithText("Open").assertDoesNotExist()
        assertEquals(emptyList<String>(), opened)

        shown = true
        compose.onNodeWithText("Open").performClick()
        compose.onNodeWithText("Open").assertDoesNotExist()
        assertEquals(listOf(link), opened)
    }
}
