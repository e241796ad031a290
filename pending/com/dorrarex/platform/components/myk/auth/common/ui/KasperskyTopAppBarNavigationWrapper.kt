/*
 * Lambda body that calls S() when the masked flags equal 2 and y() is true, and otherwise invokes
 * the captured navigation icon with flags 0.
 */
package com.dorrarex.platform.components.myk.auth.common.ui

import androidx.compose.runtime.d
import androidx.compose.runtime.e

internal class KasperskyTopAppBarNavigationWrapper(
    private val navigationIcon: Function2<d, Int, Unit>
) : Function2<d, Int, Unit> {
    override fun invoke(composer: d, changed: Int) {
        if ((changed and 0xb) == 2 && (composer as e).y()) {
            (composer as e).S()
        } else {
            navigationIcon(composer, 0)
        }
    }
}
