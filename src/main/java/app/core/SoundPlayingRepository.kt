package app.core

/** The local search's name for the sound repository (KtagSoundPlayingRepository). */
typealias SoundPlayingRepository = KtagSoundPlayingRepository
