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

    /** The services dialogs' factories, the missing-settings and location-accuracy ones (sixth, seventh), the failed-to-ring (first) and too-many-profiles (eighth) ones. */
    override fun get(): Any = MainScreenDialogsNavigationRegistrar(
        secondProvider.get() as ServicesDialogScreenFactory3,
        thirdProvider.get() as ServicesDialogScreenFactory2,
        fourthProvider.get() as ScreenFactory3,
        fifthProvider.get() as ScreenFactory,
        sixthProvider.get() as MissingSettingsScreenFactory,
        seventhProvider.get() as ServicesDialogScreenFactory,
        failedToRingOnTagDialogScreenFactory = firstProvider.get() as ScreenFactory3,
        tooManyProfilesDialogScreenFactory = eighthProvider.get() as ScreenFactory3,
    )
}
