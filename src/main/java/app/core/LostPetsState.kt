package app.core

import com.torvodor.data.build_info.BuildPropertiesImpl

/**
 * View model of the About screen: the app's version (from the build properties), the help link,
 * the support mail (with the app and device details attached) and the legal documents.
 */
class LostPetsState(
    val webLinkHandler: ResourceProvider,
    val buildProperties: BuildPropertiesImpl,
    val emailUtils: DeviceInfoSource,
) : NavigationViewModel()
