/*
 * Empty callback object: invoke takes no arguments and does nothing.
 */
package com.dorrarex.petka.presentation.shared.permissions

import kotlin.jvm.internal.Lambda

internal object PermissionsPreviewComponentScreenRender4 : Lambda(0), () -> Unit {
    override fun invoke() {}
}
