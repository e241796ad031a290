/*
 * GenericBase over ListModel; the Int constructor ignores its argument.
 */
package app.core

class ListFragment() : GenericBase<ListModel>() {
    constructor(i: Int) : this()
}
