/*
 * An ObjectSerializer for CoreConfig whose Int constructor ignores its argument.
 */
package app.core

class CoreConfigFactory() : ObjectSerializer<CoreConfig>() {
    constructor(marker: Int) : this()
}
