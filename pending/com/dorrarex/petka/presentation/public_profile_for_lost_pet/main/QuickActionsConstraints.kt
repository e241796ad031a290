package com.dorrarex.petka.presentation.public_profile_for_lost_pet.main

import app.core.as3
import app.core.df1
import app.core.ef1
import app.core.hy9

import kotlin.Unit
import kotlin.jvm.internal.Lambda

// Constraints of the center camera position button, linked to the quick actions widget.
internal class QuickActionsConstraints(
    private val quickActions: ef1
) : Lambda<Unit>(1), Function1<df1, Unit> {

    /**
     * Applied to the center camera position button. It reads only quickActions, which is why that
     * ref is its only key.
     */
    override fun invoke(constrainScope: df1) {
        as3.a(constrainScope.g, quickActions.d)
        val verticalAnchor = constrainScope.c.e
        hy9.a(constrainScope.f, verticalAnchor)
    }
}
