/*
 * A GenericBase typed to Photo; its Int constructor ignores the argument.
 */
package app.core

class PhotoHolder() : GenericBase<Photo>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int) : this()
}
