package app.core

import android.content.Context
import com.arkivanov.decompose.ComponentContext
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.HncComponent
import com.dorrarex.platform.components.bletags.localsearch.impl.presentation.TagOwnerContactsComponent
import com.dorrarex.platform.components.common.ui.ComposeComponent
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors

/**
 * Builds the hot-and-cold search's parts for a tag (LocalSearchFactoryImpl), bound by the local search's module;
 * HncComponentScreen calls it HncComponentFactory.
 */
interface LocalSearchFactory {
    fun createComponent(context: ComponentContext, params: HncComponentParams): HncComponent
}

/** What the search's parts are built from: the RSSI observer, the tags' sound and connections, the settings, permissions, analytics and params. */
class LocalSearchFactoryImpl(
    val rssiObserver: RssiObserver,
    val tagsRepository: TagRepository,
    val ktagInteractor: KtagInteractor,
    val config: LocalSearchConfiguration,
    val permissionsInteractor: PermissionsInteractor,
    val localSearchAnalytics: LocalSearchAnalyticsInteractor,
    val paramsFactory: ParamsFactory,
) : LocalSearchFactory {
    override fun createComponent(context: ComponentContext, params: HncComponentParams): HncComponent = HncComponent(
        config, context, params, rssiObserver, tagsRepository, ktagInteractor, permissionsInteractor, localSearchAnalytics, paramsFactory,
    )
}

/** Builds the search screen's child parts (ParamsFactoryImpl): a volunteer's view of the owner's contacts. */
interface ParamsFactory {
    fun createContactsComponent(context: Context, params: HncComponentParams, analytics: LocalSearchAnalyticsInteractor): ComposeComponent
}

class ParamsFactoryImpl : ParamsFactory {
    override fun createContactsComponent(context: Context, params: HncComponentParams, analytics: LocalSearchAnalyticsInteractor) =
        TagOwnerContactsComponent(context, (params.searchMode as Volunteer).contacts, analytics::trackLostPetContactTap) {
            LocalUiKitColors.current.cardBackground
        }
}
