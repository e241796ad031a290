package app.core

/** A sound state in which the tag is playing its sound. */
interface SoundPlaying : SoundData
