package app.core

/** What the regions screen tells its store. */
interface MykChooseRegionIntent

data object CloseClicked : MykChooseRegionIntent, MykLicensesAction

data class RegionSelected(val region: Region2) : MykChooseRegionIntent

data class ErrorDialogActionClicked(val action: com.dorrarex.platform.components.uikit.compose.widgets.dialogs.ErrorDialogAction) : MykChooseRegionIntent

/** What the regions store starts with. */
interface MykChooseRegionAction

data object LoadRegions : MykChooseRegionAction

typealias LoadRegionsAction = LoadRegions

/** The regions the servers offer, as the screen lists them. */
data class RegionsLoaded(val regions: List<Region2>)

/** The regions screen: loading, then the regions (null before they come). */
data class LoadingState(val loadingProgress: Boolean, val regions: List<Region2>?)

interface AuthScreenEvent

data object CloseScreen : AuthScreenEvent

/** The regions screen's store. */
interface MykChooseRegionStore : com.arkivanov.mvikotlin.core.store.Store<MykChooseRegionIntent, LoadingState, Any>

/** The regions screen's log tag. */
const val RegionsUiTags = "MykChooseRegion"
