package app.core

/**
 * Both constructors delegate to the no-argument GenericBase constructor.
 */
class YandexMapConfigStoreFactory : GenericBase<YandexMapConfigSource> {
    constructor() : super()

    constructor(i: Int) : super()
}
