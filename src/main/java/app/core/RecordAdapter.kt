/*
 * ObjectSerializer over nullable RecordItem; the Int constructor just delegates to the empty one.
 */
package app.core

class RecordAdapter() : ObjectSerializer<RecordItem?>() {
    constructor(ignored: Int) : this()
}
