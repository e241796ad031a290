/*
 * Handler for a nullable Long that ignores its argument, including null.
 */
package com.dorrarex.petka.presentation.main_screen

@Suppress("unused")
private object PreviewLongHandler : (Long?) -> Unit {
    override fun invoke(invoke: Long?) {
        Unit
    }
}
