/*
 * GenericBase typed to Marker6, with an Int constructor delegating to this().
 */
package app.core

class Marker6Provider() : GenericBase<Marker6>() {
    constructor(ignored: Int) : this()
}
