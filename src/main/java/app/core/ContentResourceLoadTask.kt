package app.core

import java.lang.ref.WeakReference

/**
 * Reads an agreement's raw resource (UTF-8 html) off the main thread and shows it as [DispatchTask] does a given
 * text. The presenter is held weakly, so a queued load keeps no view alive.
 */
class ContentResourceLoadTask(private val contentRes: Int, presenter: AgreementTextPresenter) : Runnable {
    private val presenter = WeakReference(presenter)

    override fun run() {
        val target = presenter.get() ?: return
        val text = target.view.resources.openRawResource(contentRes).bufferedReader().use { it.readText() }
        DispatchTask(text, target).run()
    }
}
