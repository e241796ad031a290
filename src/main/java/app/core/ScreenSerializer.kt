/*
 * GenericBase typed to ComponentContext; the Int constructor delegates to the no-argument one.
 */
package app.core

import com.arkivanov.decompose.ComponentContext

public class ScreenSerializer() : GenericBase<ComponentContext>() {
    public constructor(flags: Int) : this()
}
