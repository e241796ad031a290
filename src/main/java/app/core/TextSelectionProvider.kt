/*
 * An ObjectSerializer for TextSelectionItem; the Int constructor ignores its argument.
 */
package app.core

class TextSelectionProvider : ObjectSerializer<TextSelectionItem> {
    constructor() : super()

    constructor(unused: Int) : super()
}
