/*
 * Names two environment variants as enum constants: BETA and PROD.
 */
package com.dorrarex.petka.data.prefs

enum class EnvironmentVariant {
    BETA,
    PROD,
}
