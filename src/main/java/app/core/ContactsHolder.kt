/*
 * Binds GenericBase to ContactItem; the Int constructor ignores its argument.
 */
package app.core

class ContactsHolder() : GenericBase<ContactItem>() {
    constructor(variant: Int) : this()
}
