/*
 * GenericBase typed to the androidx ViewModel; the Int constructor delegates to the no-argument
 * one.
 */
package app.core

import androidx.lifecycle.ViewModel as ViewModelCloseables

public class UnknownArgsSerializer() : GenericBase<ViewModelCloseables>() {
    public constructor(flags: Int) : this()
}
