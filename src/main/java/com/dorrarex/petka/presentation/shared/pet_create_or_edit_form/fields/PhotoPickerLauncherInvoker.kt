/*
 * Forwards each call unchanged to the wrapped photoPickerLauncher function.
 */
package com.dorrarex.petka.presentation.shared.pet_create_or_edit_form.fields

internal class PhotoPickerLauncherInvoker(private val photoPickerLauncher: () -> Unit) : () -> Unit {
    override fun invoke() {
        photoPickerLauncher()
    }
}
