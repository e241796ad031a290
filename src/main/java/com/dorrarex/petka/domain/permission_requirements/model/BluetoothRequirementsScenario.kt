/*
 * Enumerates four Bluetooth scenarios that a requirements check can be run for.
 */
package com.dorrarex.petka.domain.permission_requirements.model

enum class BluetoothRequirementsScenario {

    TurningOnSound,

    TurningOffSound,

    HncForOwner,

    HncForVolunteer
}
