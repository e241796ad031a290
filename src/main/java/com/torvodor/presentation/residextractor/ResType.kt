/*
 * Resource types, each carrying its type name; currently only drawable.
 */
package com.torvodor.presentation.residextractor

enum class ResType(val typeName: String) {
    Drawable("drawable");
}
