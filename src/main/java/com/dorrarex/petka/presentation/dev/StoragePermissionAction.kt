/*
 * Calls storagePermissionLauncher when one is set; with null, a click does nothing.
 */
package com.dorrarex.petka.presentation.dev

class StoragePermissionAction(private val storagePermissionLauncher: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        val function = storagePermissionLauncher
        if (function != null) {
            function.invoke()
        }
    }
}
