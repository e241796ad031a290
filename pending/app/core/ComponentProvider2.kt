/*
 * Supplies one dependency per numeric id: get() returns the named object itself for ids 0, 7 and
 * 9, builds a new instance for the other listed ids, and any id outside 0 to 27 falls to
 * CollectLogsUseCase.
 */
package app.core

import com.dorrarex.crashlytics.CrashlyticsLogger
import com.dorrarex.core_utils.logs.TraceFileLogger
import com.dorrarex.data.cloud_messaging.CloudMessagingHub
import com.google.gson.Gson

class ComponentProvider2(val id: Int) : InstanceProvider {

	override fun get(): Any = when (id) {
		0 -> CloudMessagingHub
		1 -> NetworkEnvironmentRepository()
		2 -> DebugSettingsFake()
		3 -> BoardingParameters()
		4 -> LostModePlayAnimationInteractor()
		5 -> {
			// The Gson instance is built from the defaulted, configured builder and checked by
			// ProvisionChecks before it is handed out.
			val gson: Gson = JsonMapperBuilder().applyDefaults().configure().create()
			ProvisionChecks.requireProvided(gson)
			gson
		}
		6 -> DownloadFileDataSource()
		7 -> CrashlyticsLogger
		8 -> LocationInteractorFactory()
		9 -> TraceFileLogger
		10 -> LocationTrackDataStore()
		11 -> EncryptionKeysDataSource()
		12 -> NetworkLocationDataSource()
		13 -> NetworkLocationTimeRangeDataSource()
		14 -> NetworkLocationBleDataSource()
		15 -> LocationsProvider()
		16 -> Location()
		17 -> MykLocationService()
		18 -> LocationEventsDataStore()
		19 -> BleLocationStorage()
		20 -> BleSignalSrc()
		21 -> DebugLog()
		22 -> UpdateKeysUseCase()
		23 -> GetDevicesUseCase()
		24 -> GetLocationsUseCase()
		25 -> GetTracksUseCase()
		26 -> CheckMykUpdatesUseCase()
		27 -> GetHelpLinkUseCase()
		else -> CollectLogsUseCase()
	}
}
