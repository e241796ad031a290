/*
 * ObjectSerializer for LoadedState; the Int constructor ignores its argument.
 */
package app.core

internal class LoadedStateHolder public constructor() : ObjectSerializer<LoadedState>() {
    public constructor(variant: Int) : this()
}
