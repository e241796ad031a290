// Host of the start command (not the app's code): under Robolectric it starts the app as a launcher would. Robolectric
// builds the Application named in the manifest; this starts the manifest's launcher activity, follows the activities
// it starts, prints the texts of the screen on top and writes a PNG of it under target/start/. Steps given as
// -Dsteps="tap:Text;type:Field=value;back;wait:2000" (separated by ';') are played in order, printing and capturing
// after each. The app's servers are the local stand-in (localservers.LocalServers, started first on 127.0.0.1).
// Run: mvn -B -o test -Dtest=StartApp -Dsteps="..."  (the class name matches no default test pattern, so the normal
// test run leaves it out).
package com.dorrarex.petka.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import localservers.LocalServers
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class StartApp {

    private val activities = ArrayList<ActivityController<out Activity>>()
    private val out = File("target/start").apply { mkdirs() }
    private var shot = 0
    private val system = SystemSteps()

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            println("START local servers on port ${LocalServers.start()}")
            SystemSteps.installedBefore()
            // The phone's shared storage (Robolectric has no volume unless one is added; the permissions read it).
            org.robolectric.shadows.ShadowEnvironment.addExternalDir("external")
        }
    }

    @Test
    fun start() {
        // Frames come as the runner's clock moves (idleFor), not on their own: an endless animation (a Lottie loop) would keep idle() busy forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        LocalServers.start()
        // Accounts the account servers already hold: -Daccounts="email:password[:phone of a second factor],..." (input of the run).
        for (entry in System.getProperty("accounts").orEmpty().split(',').filter { ':' in it }.map { it.split(':').map(String::trim) }) {
            standin.myk.MykAccountServer.createAccount(entry[0], entry[1], "US", "en-US")?.secondFactorPhone = entry.getOrNull(2)
        }
        val app = RuntimeEnvironment.getApplication()
        System.getProperty("linkedapp")?.let { standins.linkedapp.LinkedSecurityAppStandIn.install(app, it.substringBefore(':'), it.endsWith(":stale")) }
        // Robolectric leaves the app's process name unset once the manifest's application has meta-data (the Yandex
        // client id); a phone sets it, and WorkManager runs work only in the app's own process.
        app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
        system.createProviders()
        // The phone has a default ringtone that plays (Robolectric's media player knows no sound by itself).
        val ringtone = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_RINGTONE)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app, ringtone), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60_000, 0))
        println("START application ${app.javaClass.name}")
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launch, 0)
            ?: error("the manifest names no launcher activity")
        launch.setClassName(app.packageName, info.activityInfo.name)
        open(launch)
        // The launcher holds its splash until the app has initialized; wait for the activity it starts.
        val deadline = System.currentTimeMillis() + 30_000
        while (top()?.javaClass?.name == info.activityInfo.name && System.currentTimeMillis() < deadline) settle(500)
        settle(2000)
        report("start")
        val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        for (step in steps) {
            play(step)
            settle(1000)
            report(step)
        }
        // -Dsteps.file=PATH: steps a person appends to that file after reading the screen (say, a captcha's text), played as they come, until `end` or 10 minutes.
        val file = System.getProperty("steps.file")?.let(::File) ?: return
        var played = 0
        val until = System.currentTimeMillis() + 600_000
        while (System.currentTimeMillis() < until) {
            val step = (if (file.exists()) file.readLines().map { it.trim() }.filter { it.isNotEmpty() } else emptyList()).getOrNull(played)
            if (step == null) { settle(500); continue }
            played++
            if (step == "end") break
            play(step)
            settle(1000)
            report(step)
        }
    }

    private fun top(): Activity? = activities.lastOrNull { !it.get().isFinishing }?.get()

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val name = intent.component?.className ?: error("no component in $intent")
        println("START activity $name")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent)
        activities += controller
        controller.setup()
    }

    /** Runs the main looper and lets background work go on, following activities that were started. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        // A dialog's window is laid out as a frame draws it: what it shows now is read, not the last frame's.
        roots().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun follow() {
        system.follow(activities)
        for (controller in activities.toList()) {
            val next = shadowOf(controller.get()).nextStartedActivity ?: continue
            if (next.component?.packageName == RuntimeEnvironment.getApplication().packageName) {
                open(next)
            } else {
                println("START intent outside the app: $next").also { BrowserSteps.page = next }
            }
        }
        for (controller in activities.toList()) {
            if (controller.get().isFinishing && activities.size > 1) {
                controller.pause().stop().destroy()
                activities -= controller
            }
        }
    }

    private fun play(step: String) {
        println("STEP $step")
        val verb = step.substringBefore(':').trim().lowercase()
        val argument = step.substringAfter(':', "").trim()
        when (verb) {
            "tap" -> tap(argument)
            "type" -> type(argument.substringBefore('=', ""), argument.substringAfter('='))
            "allow" -> system.allow(activities)
            "deny" -> system.deny(activities)
            "settings" -> system.settings(argument, ::settle)
            "revoke" -> system.revoke(argument, activities, ::settle)
            "clipboard" -> system.clipboard()
            "back" -> if (!system.back()) (top() as? ComponentActivity)?.onBackPressedDispatcher?.onBackPressed() ?: top()?.finish()
            "wait" -> settle(argument.toLongOrNull() ?: 1000)
            "outage" -> LocalServers.outage = (argument != "off").also { println("SERVERS ${if (it) "down: every request answered 503" else "up again"}") }
            "tag" -> TagSteps.tag(argument)
            "location" -> TagSteps.location(argument)
            "drag" -> TagSteps.drag(argument, top())
            "push" -> PhoneSteps.push(argument)
            "notifications" -> PhoneSteps.notifications()
            "notification" -> PhoneSteps.tapNotification(argument, activities, ::open)
            "install" -> PhoneSteps.install(argument)
            "online" -> PhoneSteps.online()
            "work" -> PhoneSteps.work(argument.toLongOrNull() ?: 24)
            "boot" -> PhoneSteps.boot(activities)
            "restart" -> PhoneSteps.restart(activities, ::open)
            "servers" -> PhoneSteps.servers()
            "browser" -> BrowserSteps.signIn(argument, activities)
            "yandex" -> BrowserSteps.yandex(argument, activities)
            "pick", "camera", "cancel" -> { PickerSteps.answer(top(), verb, argument); system.back() }
            "lostpet" -> LostPetSteps.lostPet(argument)
            "petfound" -> LostPetSteps.petFound(argument)
            "swipe" -> PhoneSteps.swipe(argument, nodes())
            else -> println("STEP unknown (use tap:Text, type:Field=value, back, wait:millis): $step")
        }
    }

    /** The top activity's window and the windows over it (dialogs, sheets, popups), bottom first. */
    private fun roots(): List<View> {
        val top = top() ?: return emptyList()
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val windows = org.robolectric.util.ReflectionHelpers.getField<List<View>>(global, "mViews").toList()
        fun owner(view: View): Activity? {
            var context = view.context
            while (context is android.content.ContextWrapper && context !is Activity) context = context.baseContext
            return context as? Activity
        }
        return listOf(top.window.decorView) + windows.filter { it !== top.window.decorView && it.isShown && owner(it) === top }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            all += node
            node.children.forEach(::walk)
        }
        // Topmost window first: a dialog's element is found before the screen under it.
        roots().asReversed().flatMap(::composeRoots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } }.orEmpty())

    private fun tap(text: String) {
        fun clickable(node: SemanticsNode?): Boolean = node != null && (node.config.getOrNull(SemanticsActions.OnClick) != null || clickable(node.parent))
        // An exact text that a person can tap (a button) before the same words as a heading.
        val node = nodes().let { all -> all.filter { label(it).trim() == text }.let { it.firstOrNull(::clickable) ?: it.firstOrNull() } ?: all.firstOrNull { label(it).contains(text, true) } }
        // A link inside a longer text takes the touch on its letters, not the container's tap.
        val inLink = node != null && label(node).trim() != text && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { s ->
            val at = s.text.indexOf(text, ignoreCase = true)
            at >= 0 && (s.getLinkAnnotations(at, at + text.length).isNotEmpty() || s.getStringAnnotations(at, at + text.length).isNotEmpty())
        } || node?.children?.any { it.config.getOrNull(SemanticsActions.OnClick) != null && label(it).isBlank() } == true
        if (inLink && tapInText(text)) return
        if (node != null) {
            var target: SemanticsNode? = node
            while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
            val click = target?.config?.getOrNull(SemanticsActions.OnClick)?.action
            // A disabled element takes no tap (its action is still in the semantics).
            if (click != null && target?.config?.contains(SemanticsProperties.Disabled) == true) return println("STEP \"$text\" is disabled")
            if (click != null) {
                click()
                return
            }
        }
        val view = roots().asReversed().flatMap(::views).firstOrNull { it is TextView && it.text.toString().contains(text, true) }
        var target = view
        while (target != null && !target.isClickable) target = target.parent as? View
        if (target?.performClick() == true) return
        if (tapInText(text)) return
        println("STEP nothing to tap shows \"$text\"")
    }

    /** A link inside a text (no node of its own): a touch on its letters, as a finger gives it. */
    private fun tapInText(text: String): Boolean {
        for (root in roots().asReversed().flatMap(::composeRoots)) {
            val all = ArrayList<SemanticsNode>()
            fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
            walk(root.semanticsOwner.unmergedRootSemanticsNode)
            val node = all.firstOrNull { label(it).contains(text, true) && it.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null } ?: continue
            val layouts = ArrayList<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action?.invoke(layouts)
            val layout = layouts.firstOrNull() ?: continue
            val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf(text, ignoreCase = true).coerceAtLeast(0) + 1)
            // The letters lie in the text's own layout (inside its padding and scroll), not at the node's outer corner.
            val at = node.layoutInfo.coordinates.localToRoot(box.center)
            val x = at.x
            val y = at.y
            // Compose gives each link of a text a node of its own over its letters: the finger lands on it.
            val link = node.children.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInRoot.contains(Offset(x, y)) }
            link?.config?.getOrNull(SemanticsActions.OnClick)?.action?.let { click -> click(); return true }
            val time = SystemClock.uptimeMillis()
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
            root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
            return true
        }
        return false
    }

    private fun type(field: String, value: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        val node = if (field.isEmpty()) fields.firstOrNull() else fields.firstOrNull { labelled(it, field, parent = false) } ?: fields.firstOrNull { labelled(it, field) }
        val setText = node?.config?.getOrNull(SemanticsActions.SetText)?.action
        if (setText != null) {
            setText(AnnotatedString(value))
            return
        }
        val edit = roots().asReversed().flatMap(::views).filterIsInstance<EditText>()
            .firstOrNull { field.isEmpty() || it.hint?.toString()?.contains(field, true) == true }
        if (edit != null) edit.setText(value) else println("STEP no field \"$field\" to type into")
    }

    /** A field matches by its own texts (label, placeholder, value) or by those of its parent's other children. */
    private fun labelled(node: SemanticsNode, field: String, parent: Boolean = true): Boolean {
        fun texts(n: SemanticsNode): String = label(n) + " " + n.children.joinToString(" ") { texts(it) }
        return texts(node).contains(field, true) || parent && node.parent?.let { texts(it).contains(field, true) } == true
    }

    private fun report(step: String) {
        val activity = top()
        PhoneSteps.printSms()
        println("SCREEN after \"$step\": ${activity?.javaClass?.name ?: "no activity left (the app closed)"}")
        if (activity == null) return
        system.describe(activities)
        for (view in roots().flatMap(::views)) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) {
                println("  ${if (view is EditText) "[field] " else ""}${view.text}")
            }
        }
        fun walk(node: SemanticsNode, depth: Int) {
            val config = node.config
            val marks = listOfNotNull(
                "[tap]".takeIf { config.getOrNull(SemanticsActions.OnClick) != null },
                "[field]".takeIf { config.getOrNull(SemanticsActions.SetText) != null },
                config.getOrNull(SemanticsProperties.Role)?.let { "[$it]" },
            ).joinToString("")
            val text = label(node)
            if (text.isNotBlank() || marks.isNotEmpty()) println("  " + "  ".repeat(depth) + listOf(marks, text).filter { it.isNotEmpty() }.joinToString(" "))
            node.children.forEach { walk(it, if (text.isNotBlank() || marks.isNotEmpty()) depth + 1 else depth) }
        }
        roots().flatMap(::composeRoots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, 0) }
        val root = activity.window.decorView
        val width = root.width.takeIf { it > 0 } ?: 360
        val height = root.height.takeIf { it > 0 } ?: 760
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in roots()) {
            val at = IntArray(2).also { window.getLocationOnScreen(it) }
            canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); window.draw(canvas); canvas.restore()
        }
        val file = File(out, "%02d-%s.png".format(shot++, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${file.path}")
    }
}
