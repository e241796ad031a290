package com.dorrarex.petka.presentation.shared.services_turning_on

/**
 * An empty callback: invoking it does nothing and returns Unit.
 */
internal object ServicesTurningOnPreviewScreenRender2 : Function0<Unit> {
    override fun invoke() {}
}
