package com.dorrarex.platform.components.myk.auth.main.common.utils

import androidx.compose.runtime.Composer

/**
 * Preview bodies that show one region card in each selection state, each with a no-op click
 * handler.
 */
internal object RegionsUiUtilsLambdas {
    val uncheckedRegionContent = { it: Composer, changed: Int ->
        // Nothing changed and the composer may skip: reuse the previous result
        if ((changed and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            // The first parameter is left to its default value
            regionCard(null,
                false,
                null,
                {},
                it,
                3504,
                1)
        }
    }
    /**
     * Same card as above, differing only in the second argument being true.
     */
    val checkedRegionContent = { it: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && it.skipping) {
            it.skipToGroupEnd()
        } else {
            regionCard(null,
                true,
                null,
                {},
                it,
                3504,
                1)
        }
    }
}
