/*
 * A lambda that yields StepsComponentScreenParams each time it is invoked, rather than holding a
 * computed value.
 */
package com.dorrarex.petka.presentation.main_screen.ktag_connection

import com.dorrarex.petka.presentation.shared.steps.StepsComponentScreenParams

internal val ChildSlotDefaultParams = { StepsComponentScreenParams }
