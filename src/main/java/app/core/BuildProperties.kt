package app.core

import java.util.Properties

/** The properties the build wrote into the app's assets (build.properties): appVersion... */
interface BuildProperties {
    val properties: Lazy<Properties>
}
