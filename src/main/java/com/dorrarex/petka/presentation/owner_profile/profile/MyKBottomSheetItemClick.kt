/*
 * Function object that forwards each invocation to the wrapped click callback unchanged.
 */
package com.dorrarex.petka.presentation.owner_profile.profile

private class MyKBottomSheetItemClick(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
