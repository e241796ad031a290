package app.core

/** The type-capture base of the DI type tokens under another name: see [GenericBase]. */
typealias TypeReference<T> = GenericBase<T>
