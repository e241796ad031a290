package app.core

/** The type-capture base of the DI type tokens under another name: see [GenericBase]. */
typealias TypeCapture<T> = GenericBase<T>
