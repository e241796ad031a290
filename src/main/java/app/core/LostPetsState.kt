package app.core

import android.content.Context
import com.dorrarex.locale.LocaleManagerImpl
import com.torvodor.data.build_info.BuildPropertiesImpl

/**
 * View model of the About screen: the app's version (from the build properties), the help link,
 * the support mail (with the app and device details attached) and the legal documents.
 */
class LostPetsState(
    val context: Context,
    val contextProvider: ContextProvider,
    val buildProperties: BuildPropertiesImpl,
    val localeManager: LocaleManagerImpl,
    val webLinkHandler: WebLinkHandler,
) : NavigationViewModel()
