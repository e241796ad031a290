/*
 * Specializes GenericBase to MykChooseRegionExecutor; both constructors delegate to its
 * no-argument constructor.
 */
package app.core

import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor

class RegionsUiHolder : GenericBase<MykChooseRegionExecutor> {
    constructor() : super()

    constructor(marker: Int) : super()
}
