package app.core

/** A sound state not known yet (the tag's answer is awaited). */
interface SoundDataEmpty : SoundData
