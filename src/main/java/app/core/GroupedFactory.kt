package app.core

import dagger.internal.Factory
import javax.inject.Provider

/** The component's factory of the main screen's dialogs' navigation registrar (eight screen factories). */
class GroupedFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val thirdProvider: Provider<*>,
    private val fourthProvider: Provider<*>,
    private val fifthProvider: Provider<*>,
    private val sixthProvider: Provider<*>,
    private val seventhProvider: Provider<*>,
    private val eighthProvider: Provider<*>,
) : Factory<Any> {

    override fun get(): Any = throw NotInBuildYet("the main screen dialogs' navigation registrar")
}
