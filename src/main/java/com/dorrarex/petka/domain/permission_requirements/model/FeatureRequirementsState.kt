/*
 * A requirements-check result whose only state, EverythingGranted, is the value the interactor
 * waits for.
 */
package com.dorrarex.petka.domain.permission_requirements.model

import kotlinx.serialization.Serializable

sealed class FeatureRequirementsState : app.core.PermissionRequirementsResult {

    @Serializable
    object EverythingGranted : FeatureRequirementsState()
}
