/*
 * An ObjectSerializer for RenderState; its Int constructor ignores the value and calls this().
 */
package app.core

internal class PlaceholderRenderStore() : ObjectSerializer<RenderState>() {
    constructor(i: Int) : this()
}
