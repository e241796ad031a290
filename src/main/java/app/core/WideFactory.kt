package app.core

import dagger.internal.Factory
import javax.inject.Provider

/** The component's factory of the main screen's view model (fifteen providers). */
class WideFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
    private val ninthProvider: Provider<*>,
    private val tenthProvider: Provider<*>,
    private val eleventhProvider: Provider<*>,
    private val twelfthProvider: Provider<*>,
    private val thirteenthProvider: Provider<*>,
    private val fourteenthProvider: Provider<*>,
    private val fifteenthProvider: Provider<*>,
) : Factory<Any> {

    override fun get(): Any = throw NotInBuildYet("com.dorrarex.petka.presentation.main_screen.MainScreenViewModel")
}
