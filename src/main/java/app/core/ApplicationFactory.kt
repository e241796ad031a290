/*
 * An ObjectSerializer for Application whose Int constructor ignores its argument.
 */
package app.core

import android.app.Application

class ApplicationFactory() : ObjectSerializer<Application>() {
    constructor(marker: Int) : this()
}
