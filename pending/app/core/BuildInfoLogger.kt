package app.core

import com.torvodor.data.build_info.BuildPropertiesImpl

class BuildInfoLogger(
    val browserUtils: ResourceProvider,
    val buildProperties: BuildProperties,
    val emailUtils: EmailUtils,
) : NavigationViewModel() {
    init {
        // This cast requires the BuildPropertiesImpl implementation and throws ClassCastException
        // for any other.
        val properties = buildProperties as BuildPropertiesImpl
        // The formatted version lines are built but not used any further.
        "uikit2: %s;".format(properties.properties.value.getProperty("uikit2Version"))
        "localizations: %s".format(properties.properties.value.getProperty("localizations"))
    }
}
