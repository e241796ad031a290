/*
 * Ktor platform flags, each computed once when the object is first used.
 */
package app.core

import io.ktor.util.Platform

public object PlatformFlags {
    public val isBrowser: Boolean = Platform.Jvm == Platform.Browser

    public val isNative: Boolean = Platform.Jvm == Platform.Native

    /**
     * A missing property means false; otherwise only a case-insensitive "true" gives true.
     */
    public val isDevelopment: Boolean = System.getProperty("io.ktor.development").let { property ->
        if (property == null) {
            false
        } else {
            property.toBoolean()
        }
    }
}
