/*
 * Enumerates two location scenarios that a requirements check can be run for.
 */
package com.dorrarex.petka.domain.permission_requirements.model

enum class LocationRequirementsScenario {
    MainScreen,

    PublicProfileForLostPet
}
