package app.core

/**
 * Base address of the pets API for the images it serves (no trailing slash).
 */
class NetworkConfig(serverConfig: ServerConfig) {
    val baseUrl: String = serverConfig.apiBaseUrl.trimEnd('/')
}
