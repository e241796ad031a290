package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.as3
import app.core.df1
import app.core.ef1
import app.core.hy9

import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Constraints of the zoom buttons column, linked to the center camera position button.
internal class CenterButtonConstraints(
    private val centerCameraPositionButton: ef1
) : Lambda<Unit>(1), Function1<df1, Unit> {

    /**
     * Applied to the zoom buttons column. It reads only centerCameraPositionButton, which is why
     * that ref is its only key.
     */
    override fun invoke(constrainScope: df1) {
        as3.a(constrainScope.g, centerCameraPositionButton.d)
        val verticalAnchor = constrainScope.c.e
        hy9.a(constrainScope.f, verticalAnchor)
    }
}
