/*
 * Three product states, declared in the order Normal, Warning, Critical.
 */
package com.dorrarex.platform.components.myk.core.domain.models

public enum class ProductState {
    Normal,
    Warning,
    Critical
}
