/*
 * A stateless filter object serialized under an explicit serial name, so renaming the Kotlin class
 * does not change the stored name.
 */
package com.dorrarex.petka.presentation.shared.permissions

import app.core.PermissionsFilter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The filter that lets every permission through. */
@Serializable
@SerialName("com.dorrarex.petka.presentation.shared.permissions.PermissionsFilter.All")
data object PermissionsFilterAll : PermissionsFilter {
    /**
     * Replaces the data object's default class-name text.
     */
    override fun toString(): String = "All"
}
