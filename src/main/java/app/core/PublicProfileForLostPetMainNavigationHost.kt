package app.core

/** The lost pet's public profile's sheet slot (the profile root), in no file: written from its callers. */
data object PublicProfileForLostPetMainNavigationHost : NavigationHost
