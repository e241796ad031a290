/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.dorrarex.petka.presentation.shared.tag_connecting

private object PreviewRenderAction1 : () -> Unit {
    override fun invoke() = Unit
}
