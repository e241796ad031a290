/*
 * Starts two coroutines in the given scope that push app state to the RssManager. One maps the
 * scanning-detection flow to a Boolean and hands each change to ScanStateCollector. The other
 * reduces observed ktags to distinct MAC strings and hands each changed list to
 * LinkedTagsCollector. The two run independently, and distinctUntilChanged keeps repeated values
 * from being resent.
 */
package com.dorrarex.petka.domain.kisa

import app.core.KtagDetectionSharingInteractor
import app.core.KtagsInfoInteractor
import app.core.RssManager
import app.core.ScanningInteractor
import com.dorrarex.petka.data.rss.client.RssManagerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class KtagDetectionSharingInteractorImpl(
    private val scope: CoroutineScope,
    private val ktagsInfoInteractor: KtagsInfoInteractor,
    private val scanningInteractor: ScanningInteractor,
    private val rssManager: RssManager
) : KtagDetectionSharingInteractor {
    override fun launch() {
        scope.launch {
            scanningInteractor.detectionStateFlow
                .map { isScanning ->
                    val rssManagerImpl = rssManager as RssManagerImpl
                    // The cast above throws if rssManager is not an RssManagerImpl. Here the
                    // second dot-separated part of versionName is taken: "3.118.2" gives 118, so
                    // the result is forced to true.
                    val minorVersion = try {
                        rssManagerImpl.appContext.packageManager
                            .getPackageInfo("com.evvania.free", 0).versionName
                            ?.split(".")
                            ?.getOrNull(1)
                            ?.toInt()
                    } catch (e: Throwable) {
                        // A missing package, a missing version part or a non-numeric part all
                        // yield null, which leaves isScanning unchanged.
                        null
                    }
                    // Installed com.evvania.free versions below x.120 are always reported as scanning
                    if (minorVersion != null && minorVersion < 120) true else isScanning
                }
                .distinctUntilChanged()
                .collect(ScanStateCollector(rssManager))
        }

        scope.launch {
            ktagsInfoInteractor.observeKtags()
                .map { ktags ->
                    ktags.map { ktag -> ktag.mac }.distinct()
                }
                .distinctUntilChanged()
                .collect(LinkedTagsCollector(rssManager))
        }
    }
}
