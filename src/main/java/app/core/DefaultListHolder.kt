/*
 * Declares OnNameChangeListener, an ObjectSerializer for ViewModel whose Int constructor ignores
 * flags.
 */
package app.core

import androidx.lifecycle.ViewModel as ViewModelCloseables

class OnNameChangeListener() : ObjectSerializer<ViewModelCloseables>() {
    constructor(flags: Int) : this()
}
