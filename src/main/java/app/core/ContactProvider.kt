/*
 * An ObjectSerializer for ContactItem; the Int constructor ignores its argument.
 */
package app.core

class ContactProvider : ObjectSerializer<ContactItem> {
    constructor() : super()

    constructor(unused: Int) : super()
}
