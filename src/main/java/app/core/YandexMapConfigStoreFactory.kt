package app.core

/**
 * Both constructors delegate to the no-argument Store constructor.
 */
class YandexMapConfigStoreFactory : Store<YandexMapConfigSource> {
    constructor() : super()

    constructor(i: Int) : super()
}
