package app.core

class PhotoHolder() : Holder<Photo>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int) : this()
}
