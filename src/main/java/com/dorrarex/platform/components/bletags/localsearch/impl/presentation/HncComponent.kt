/*
 * Hosts the local tag search screen. It gets a view model from the instance keeper, so the view
 * model outlives this component, and it links vibration observing to the lifecycle. It then
 * renders the screen content with a contacts sub-component that is created lazily. Vibration
 * observing starts on each resume and stops on each pause. The debug panel slot throws
 * IllegalStateException if the content ever invokes it.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorrarex.platform.components.common.ui.ComposeComponent as BaseListener3
import com.arkivanov.decompose.ComponentContext as ContentOwner
import com.arkivanov.essenty.instancekeeper.InstanceKeeper as InstanceKeeperDispatcher
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import app.core.KtagInteractor
import app.core.LocalSearchConfiguration
import app.core.HncComponentParams as LocalSearchParams
import app.core.LocalSearchTagsSource
import app.core.ParamsFactory
import app.core.RssiObserver
import app.core.LocalSearchAnalyticsInteractor as Tagged3
import app.core.TagRepository
import kotlin.reflect.typeOf

class HncComponent(
    private val config: LocalSearchConfiguration,
    context: ContentOwner,
    private val params: LocalSearchParams,
    rssiObserver: RssiObserver,
    ktagSoundPlayingInteractor: TagRepository,
    val ktagInteractor: KtagInteractor,
    permissionsInteractor: LocalSearchTagsSource,
    val localSearchAnalyticsInteractor: Tagged3,
    private val tagOwnerContactsComponentFactory: ParamsFactory
) : BaseListener3, ContentOwner by context {

    // Reuses the view model kept by the instance keeper, creating and storing it on first access.
    private val viewModel: HncViewModel = run {
        val instanceKeeper = context.instanceKeeper as InstanceKeeperDispatcher
        // The view model's type is the storage key, so each keeper holds at most one such view
        // model.
        val key = typeOf<HncViewModel>()
        // On first access nothing is stored, so a new view model is built from this component's
        // arguments and put under the key. Later components that share the keeper reuse it and
        // ignore their own arguments.
        instanceKeeper.get(key) as HncViewModel? ?: HncViewModel(
            config,
            params.searchMode,
            rssiObserver,
            ktagSoundPlayingInteractor,
            permissionsInteractor,
            localSearchAnalyticsInteractor
        ).also { instanceKeeper.put(key, it) }
    }

    /**
     * Built on first read, so the contacts component exists only once the content actually asks
     * for it.
     */
    private val contactsComponent by lazy {
        tagOwnerContactsComponentFactory.createContactsComponent(config.context, params, localSearchAnalyticsInteractor)
    }

    init {
        context.lifecycle.doOnResume {
            viewModel.startVibratingObserving()
        }
        context.lifecycle.doOnPause {
            viewModel.stopVibratingObserving()
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        // Contacts and the debug panel are passed as lambdas, so the content decides when to get
        // them; invoking the contacts lambda triggers the lazy creation above.
        HncContent(
            params = params,
            viewModel = viewModel,
            contactsComponent = { contactsComponent },
            devComponent = { error("the debug panel (HncDevComponent) waits in pending/") },
            onBack = params.action,
            modifier = modifier,
        )
    }
}
