/*
 * Three product states, declared in the order Normal, Warning, then Critical.
 */
package com.dorrarex.platform.wrappers.myk.core.models

enum class ProductStateNative {
    Normal,
    Warning,
    Critical
}
