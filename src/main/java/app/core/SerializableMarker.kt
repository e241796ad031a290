package app.core

/** Marks a type that the pet form saves with its state (UriProvider). */
@Target(AnnotationTarget.CLASS)
annotation class SerializableMarker
