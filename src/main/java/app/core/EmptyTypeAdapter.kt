/*
 * Serializer for MarkerWithBase; both constructors only call the base one, and the Int argument is
 * ignored.
 */
package app.core

class EmptyTypeAdapter : ObjectSerializer<MarkerWithBase> {
    constructor() : super()

    constructor(ignored: Int) : super()
}
