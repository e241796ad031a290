package com.dorrarex.petka.presentation

import android.app.Application
import android.content.ComponentName
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.core.NavigationBuilder
import app.core.NavigationEventQueue
import app.core.NavigationHost
import app.core.NavigationRegistrar
import app.core.NavigatorContextDelegate
import app.core.ScreenFactory3
import app.core.ScreenParams
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.essenty.lifecycle.essentyLifecycle
import com.dorrarex.platform.components.uikit.compose.theme.UiKitTheme
import java.io.File
import java.io.FileOutputStream
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.robolectric.Shadows.shadowOf
import ru.drabeno.core.navigation.host.NavigationRootHost
import ru.drabeno.core.navigation.host.childNavigationStack
import ru.drabeno.core.navigation.host.createHost
import ru.drabeno.core.navigation.repository.NavigationRegistry
import ru.drabeno.core.navigation.screen.BaseScreen

/**
 * The place of the main screen's stack for the screens under test: a root screen whose stack shows
 * [screens], with the app's [registrars] registering them, drawn in a compose activity.
 */
class ScreensHost(
    screens: Set<KClass<out ScreenParams>>,
    registrars: Set<NavigationRegistrar>,
    /** Factories of screens that the app registers without one (their host screen gives it). */
    private val factories: Map<KClass<out ScreenParams>, ScreenFactory3> = emptyMap(),
) {
    @Serializable data object Root : ScreenParams
    data object Stack : NavigationHost

    val compose: AndroidComposeTestRule<ActivityScenarioRule<ComponentActivity>, ComponentActivity> =
        createAndroidComposeRule()

    /** The compose activity is not in the app's manifest. */
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    private lateinit var first: ScreenParams

    private inner class RootScreen(context: NavigatorContextDelegate) : BaseScreen(context) {
        init { factories.forEach { (kClass, factory) -> navigator.registerScreenFactory(kClass, factory) } }
        val stack = childNavigationStack(Stack) { listOf(first) }

        @Composable
        override fun Render(modifier: Modifier) {
            Children(stack) { it.instance.Render(Modifier) }
        }
    }

    private val root = object : NavigationRegistrar {
        override fun NavigationBuilder.register() {
            registerScreen(Root::class, ScreenFactory3 { context, _, _ -> RootScreen(context) }, Root.serializer(), Root, "root") {
                registerNavigationHost(Stack, screens)
            }
        }
    }

    private val registry = NavigationRegistry(registrars + root)
    lateinit var host: NavigationRootHost

    /**
     * Writes a PNG of the activity's window to target/screens/[name].png (drawn only in
     * Robolectric's native graphics mode, @GraphicsMode(NATIVE)).
     */
    fun png(name: String) {
        compose.waitForIdle()
        compose.runOnUiThread {
            val root = compose.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens", "$name.png").apply { parentFile!!.mkdirs() }
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    /** Shows the root with [params] in its stack. */
    fun show(params: ScreenParams) {
        first = params
        compose.runOnUiThread {
            // The screens follow the activity's lifecycle (resumed again when the user comes back).
            host = DefaultComponentContext(compose.activity.essentyLifecycle()).createHost(NavigationEventQueue(registry, registry.serializer))
        }
        compose.setContent { UiKitTheme(darkTheme = false) { host.Render(Modifier) } }
        compose.waitForIdle()
    }
}

/** Taps the link [link] inside this node's text [text] (on the link's letters). */
fun SemanticsNodeInteraction.tapLink(text: String, link: String) {
    val layouts = mutableListOf<TextLayoutResult>()
    fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
    val box = layouts.first().getBoundingBox(text.indexOf(link) + 1)
    performTouchInput { click(Offset(box.center.x, box.center.y)) }
}
