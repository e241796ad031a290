package app.core

// The index argument is accepted but not used.
class AdvertisingInfoSlot(
    index: Int = 0,
) : ObjectSerializer<AdvertisingInfoSource>()
