package app.core

/** The companion that UriProvider exposes as its Companion field. */
object UriProviderCompanion
