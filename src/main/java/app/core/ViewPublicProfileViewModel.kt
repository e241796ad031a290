package app.core

/** The loaded public profile's view model, as its screen names it. */
typealias ViewPublicProfileViewModel = PublicPetProfileViewModel
