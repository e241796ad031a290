package app.core

/**
 * Both constructors produce the same serializer with no state.
 */
class ScreenStateHolderLegacySerializer : ObjectSerializer<ScreenState> {
    constructor() : super()

    // The argument is not used.
    constructor(marker: Int) : super()
}
