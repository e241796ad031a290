/*
 * Reads the HarmonyOS version string by reflection; any Throwable, such as a missing class or a
 * failed String cast, makes it return null instead.
 */
package com.evvania.kmsshared.utils

object HarmonyOsUtilsHarmonyOsVersion : () -> String? {
    override fun invoke(): String? {
        return try {
            Class.`forName`("ohos.system.version.SystemVersion").let { `it`: Class<*> ->
                `it`.getMethod("getVersion").invoke(`it`) as String
            }
        } catch (th: Throwable) {
            null
        }
    }
}
