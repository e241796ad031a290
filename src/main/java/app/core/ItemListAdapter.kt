/*
 * ObjectSerializer bound to the androidx ViewModel type; the Int constructor discards its
 * argument.
 */
package app.core

import androidx.lifecycle.ViewModel as ViewModelCloseables

class ItemListAdapter() : ObjectSerializer<ViewModelCloseables>() {
    constructor(ignored: Int) : this()
}
