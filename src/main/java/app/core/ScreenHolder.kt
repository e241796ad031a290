/*
 * A GenericBase typed to the imported BaseScreen; its Int constructor ignores the argument.
 */
package app.core

import ru.drabeno.core.navigation.screen.BaseScreen as Screen

class ScreenHolder() : GenericBase<Screen>() {

    @Suppress("UNUSED_PARAMETER")
    constructor(value: Int) : this()
}
