package com.dorrarex.platform.components.myk.auth

import android.os.Looper
import app.core.MyKAnalyticsInteractor
import app.core.MykAgreementInteractor
import app.core.MykWizardStateHolderImpl
import app.core.UrlLauncher
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.rx.observer
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import app.core.WizardAnalyticsInteractorImpl
import com.dorrarex.platform.components.myk.core.MykCore
import java.lang.reflect.Proxy
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The wizard's pieces over the account core (native stand-in): what each step's store is built from. */
internal class Wizard {
    val core = MykCore()
    val storeFactory = DefaultStoreFactory()
    val stateHolder = MykWizardStateHolderImpl()
    val browser = UrlLauncher(ApplicationProvider.getApplicationContext())
    var agreementsAccepted = 0
    val agreements = object : MykAgreementInteractor {
        override val isGdprAgreementEnabled = false
        override suspend fun acceptAgreements() { agreementsAccepted++ }
    }
    /** Events the app's analytics got, by name. */
    val events = mutableListOf<String>()
    val analytics = WizardAnalyticsInteractorImpl {
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MyKAnalyticsInteractor::class.java)) { _, method, _ ->
            events += method.name
        } as MyKAnalyticsInteractor
    }
}

/** Labels the store publishes, collected as they come. */
internal fun <L : Any> Store<*, *, L>.collectLabels(): List<L> = mutableListOf<L>().also { labels -> this.labels(observer { labels += it }) }

/** Runs the main looper (and its clock) until [done] holds, while the account core answers on its own threads. */
internal fun idleUntil(timeoutMs: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }
}
