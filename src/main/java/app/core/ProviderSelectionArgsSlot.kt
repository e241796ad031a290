package app.core

// The index argument is accepted but not used.
class ProviderSelectionArgsSlot(
    index: Int = 0,
) : ObjectSerializer<ProviderSelectionArgs>()
