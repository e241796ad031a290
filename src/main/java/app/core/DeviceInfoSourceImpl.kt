package app.core

import com.dorrarex.locale.LocaleManagerImpl
import com.torvodor.data.build_info.BuildPropertiesImpl

/** The device and app details, over the application context, build properties and locale. */
class DeviceInfoSourceImpl(
    override val contextProvider: ContextProvider,
    override val buildProperties: BuildPropertiesImpl,
    override val localeManager: LocaleManagerImpl,
) : DeviceInfoSource {
    override val context = contextProvider.applicationContext
}
