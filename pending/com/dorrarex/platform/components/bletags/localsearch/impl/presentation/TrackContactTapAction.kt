/*
 * Records a lost-pet contact tap in analytics each time the action runs.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

internal class TrackContactTapAction(private val component: HncComponent): Function0<Unit> {

    override fun invoke() = component.analyticsInteractor.trackLostPetContactTap()
}
