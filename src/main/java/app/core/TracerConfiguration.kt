package app.core

/** Settings of the native tracer (none beyond the defaults; tracer protection is off). */
class TracerConfiguration
