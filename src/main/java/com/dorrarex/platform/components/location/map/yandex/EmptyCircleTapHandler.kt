/*
 * Circle tap handler that ignores every tap it receives.
 */
package com.dorrarex.platform.components.location.map.yandex

import app.core.Circle2

private object EmptyCircleTapHandler : (Circle2) -> Unit {
    override fun invoke(it: Circle2) {
    }
}
