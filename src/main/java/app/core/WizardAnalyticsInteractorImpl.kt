/*
 * Adapts the account analytics provider to the wizard's analytics interface.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.dependencies.MykWizardAnalyticsInteractor
import javax.inject.Provider

/** The wizard's analytics over the app's account events. */
class WizardAnalyticsInteractorImpl(val analyticsSenderProvider: Provider<MyKAnalyticsInteractor>) : MykWizardAnalyticsInteractor {
    /**
     * The default lazy is synchronized: the provider is asked on the first read, and the result is
     * kept after that.
     */
    override val sender: Lazy<MyKAnalyticsInteractor> = lazy { analyticsSenderProvider.get() }

    val analyticsSender: Provider<MyKAnalyticsInteractor> get() = analyticsSenderProvider
}
