package app.core

/**
 * Both constructors produce the same serializer with no state.
 */
class UseScreenAdapter2 : ObjectSerializer<ClientProvider> {
    constructor() : super()

    // The argument is not used.
    constructor(marker: Int) : super()
}
