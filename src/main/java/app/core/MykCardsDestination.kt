/*
 * A GenericBase slot typed to MykCardExecutor; neither constructor adds any state.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.cards.myk.ui.MykCardExecutor

internal class MykCardsDestination : GenericBase<MykCardExecutor> {
    constructor()

    constructor(marker: Int)
}
