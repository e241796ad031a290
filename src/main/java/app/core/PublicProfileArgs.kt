package app.core

import ru.drabeno.core.navigation.ScreenIntent

/** The lost pet's public profile's intent (in no file: written from its caller, LostPetNavigation): the pet's card, if loaded. */
data class PublicProfileArgs(val publicProfilePetData: PublicProfilePetData?) : ScreenIntent
