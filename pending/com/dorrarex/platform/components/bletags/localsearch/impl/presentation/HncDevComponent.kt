/*
 * Builds a debug panel for a local tag search. It collects the RSSI sample flow and the progress
 * flow into Compose state and prints the raw RSSI, the progress to three decimals and the sample
 * location. Below that it shows a recording toggle and a disconnect button. Its coroutine scope
 * runs on the main dispatcher and is cancelled when the owning lifecycle is destroyed. Which
 * recording button appears depends on the isRecording state flow, which starts false.
 */
package com.dorrarex.platform.components.bletags.localsearch.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.arkivanov.essenty.lifecycle.Lifecycle.State
import com.dorrarex.platform.components.uikit.compose.theme.LocalUiKitColors
import com.dorrarex.platform.components.uikit.compose.widgets.kasperskyButtonMainPrimaryM
import app.core.BaseListener3
import kotlinx.coroutines.flow.Flow
import app.core.ContentOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import app.core.Dispatchers2
import app.core.JobFactory
import app.core.KtagInteractor
import app.core.LifecycleObserverAdapter
import app.core.LocalSearchParams
import app.core.Owner
import app.core.RssiSample
import kotlinx.coroutines.Job
import app.core.Volunteer
import kotlinx.coroutines.flow.MutableStateFlow

class HncDevComponent(
    params: LocalSearchParams,
    context: ContentOwner,
    val ktagInteractor: KtagInteractor,
    val rssiFlow: Flow<RssiSample?>,
    val rssiProgressFlow: Flow<Float?>,
) : BaseListener3, ContentOwner by context {
    /**
     * Shared by this component's coroutines; once the lifecycle hook in init cancels it, it no
     * longer runs new work.
     */
    private val scope: CoroutineScope =
        CoroutineScope(Dispatchers2.main.plus(JobFactory.create()))

    /**
     * Identifies the searched tag: an owner search uses the tag's own id, and a volunteer search
     * uses the MAC address carried by the search mode.
     */
    val tagId: String = when (val searchMode = params.searchMode) {
        is Owner -> searchMode.ktag.id
        is Volunteer -> searchMode.mac
    }

    /**
     * Null for a volunteer search, since only Owner carries a tag object.
     */
    val tagDevice = (params.searchMode as? Owner)?.ktag

    val logBuilder = StringBuilder()
    var recordingState: Job? = null

    /**
     * Starts false, so the first render shows the Start recording button.
     */
    private val isRecording = MutableStateFlow(false)

    init {
        context.lifecycle.run {
            // While the lifecycle is alive, cancellation waits for its destroy callback; if it is
            // already destroyed, the scope is cancelled at once so it never outlives its owner.
            if (state != State.DESTROYED) {
                subscribe(LifecycleObserverAdapter(onDestroy = { scope.cancel(null) }))
            } else {
                scope.cancel(null)
            }
        }
    }

    @Composable
    override fun render(modifier: Modifier) {
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            // Both flows start as null until they first emit, so the text shows null fields before
            // any sample arrives.
            val rssi by rssiFlow.collectAsState(null)
            val rssiProgress by rssiProgressFlow.collectAsState(null)
            // A null progress is formatted as the text null. The default locale is used, so the
            // decimal separator can differ between devices.
            val rssiProgressString = "%.3f".format(rssiProgress)

            Text(
                text = "rssi = ${rssi?.rssi} / $rssiProgressString / ${rssi?.location}",
                color = LocalUiKitColors.current.text,
            )

            val isRecording by isRecording.collectAsState()
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Only one recording button is shown at a time. Each button has weight 1, so the
                // visible one and Disconnect split the row evenly, with 12 dp between them.
                if (isRecording) {
                    kasperskyButtonMainPrimaryM(
                        modifier = Modifier.weight(1f, fill = true),
                        text = "Stop recording",
                        onClick = stopRecordingAction(),
                    )
                } else {
                    kasperskyButtonMainPrimaryM(
                        modifier = Modifier.weight(1f, fill = true),
                        text = "Start recording",
                        onClick = startRecordingAction(),
                    )
                }

                kasperskyButtonMainPrimaryM(
                    modifier = Modifier.weight(1f, fill = true),
                    text = "Disconnect",
                    onClick = disconnectAction()
                )
            }
        }
    }
}
