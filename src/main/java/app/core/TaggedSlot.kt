package app.core

// The index argument is accepted but not used.
class TaggedSlot(
    index: Int = 0,
) : ObjectSerializer<Tagged2>()
