package app.core

import android.content.Context
import com.dorrarex.locale.LocaleManagerImpl
import com.torvodor.data.build_info.BuildPropertiesImpl

/** What the support mail tells about the app and the device. */
interface DeviceInfoSource {
    val context: Context
    val contextProvider: ContextProvider
    val buildProperties: BuildPropertiesImpl
    val localeManager: LocaleManagerImpl
}
