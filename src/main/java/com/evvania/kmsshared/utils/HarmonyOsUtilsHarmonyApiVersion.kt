/*
 * Reads the HarmonyOS API level by reflection, returning null if the class or method is missing,
 * the call throws or the result is not an Int.
 */
package com.evvania.kmsshared.utils

object HarmonyOsUtilsHarmonyApiVersion : () -> Int? {
    override fun invoke(): Int? {
        return try {
            Class.`forName`("ohos.system.version.SystemVersion").let { `it`: Class<*> ->
                `it`.getMethod("getApiVersion").invoke(`it`) as Int
            }
        } catch (th: Throwable) {
            null
        }
    }
}
