/*
 * Subclasses GenericBase with ReferrerArgs; the Int constructor ignores its argument.
 */
package app.core

class ReferrerArgsTypeReference() : GenericBase<ReferrerArgs>() {
    constructor(i: Int) : this()
}
