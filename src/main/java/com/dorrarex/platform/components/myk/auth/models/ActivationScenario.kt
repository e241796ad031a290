/*
 * Two activation scenarios; no behaviour is attached to either value.
 */
package com.dorrarex.platform.components.myk.auth.models

/**
 * Activation scenario.
 */
enum class ActivationScenario {
    None,

    ChooseFromMyk
}
