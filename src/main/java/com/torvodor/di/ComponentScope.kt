/*
 * Enumerates component scopes; FeatureScope is the only constant.
 */
package com.torvodor.di

enum class ComponentScope {
    FeatureScope,
}
