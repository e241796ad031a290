package app.core

/**
 * Base URLs of the app's servers: the pets API, the geo server and the tracker. Each is a setting read
 * from the system property named below, so that a run can point the app at its own servers (the start
 * command and the tests point them at 127.0.0.1); without it the production host is used.
 */
class ServerConfig(
    val apiBaseUrl: String = setting(API_PROPERTY, "https://api.petka.example/"),
    val geoBaseUrl: String = setting(GEO_PROPERTY, "https://geo.petka.example/"),
    val tracker: String = setting(TRACKER_PROPERTY, "https://prod.tracker.example/"),
) {
    companion object {
        const val API_PROPERTY = "petka.server.api"
        const val GEO_PROPERTY = "petka.server.geo"
        const val TRACKER_PROPERTY = "petka.server.tracker"

        private fun setting(name: String, default: String): String = System.getProperty(name) ?: default
    }
}
