package app.core

/** Settings of the native service locator instance (none beyond the defaults). */
class NativeInstanceConfiguration
