/*
 * Route value holding a QrCodeComponent typed as BaseComponent; equality and hash follow the
 * component alone, and toString prints QrCode(component=...) rather than the class name.
 */
package app.core

import app.core.QrCodeComponent

class QrCodeRoute(component: QrCodeComponent) : QrCodeRouteContract {
    val component: BaseComponent = component

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrCodeRoute) return false

        if (component != other.component) return false

        return true
    }

    override fun hashCode(): Int {
        return component.hashCode()
    }

    override fun toString(): String {
        return "QrCode(component=$component)"
    }
}
