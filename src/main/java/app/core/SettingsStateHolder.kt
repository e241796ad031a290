/*
 * ObjectSerializer for SettingsState; the Int constructor discards its argument.
 */
package app.core

internal class SettingsStateHolder public constructor() : ObjectSerializer<SettingsState>() {
    public constructor(variant: Int) : this()
}
