package app.core

import dagger.internal.Factory
import javax.inject.Provider

/**
 * The component's factory of the classes built from nine providers. [caseIndex] selects the
 * class; a provider that the built object keeps is handed over unresolved.
 */
class AggregateFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val ninthProvider: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any = when (caseIndex) {
        0 -> throw NotInBuildYet("com.dorrarex.petka.domain.crashlytics.CrashlyticsInteractorImpl")
        1 -> throw NotInBuildYet("com.dorrarex.petka.domain.location.LocationInfoInteractorImpl")
        else -> throw NotInBuildYet("com.dorrarex.petka.presentation.public_profile_for_lost_pet.main.PublicProfileForLostPetMainViewModel")
    }
}
