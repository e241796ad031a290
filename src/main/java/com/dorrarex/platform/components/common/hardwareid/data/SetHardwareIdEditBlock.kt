package com.dorrarex.platform.components.common.hardwareid.data

import androidx.datastore.preferences.core.MutablePreferences
import app.core.HardwareId
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.hardwareIdKey
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.hardwareSourceKey
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.md5HardwareIdKey
import com.dorrarex.platform.components.common.hardwareid.data.HardwareIdDataStoreImpl.Companion.sha256HardwareIdKey
import com.dorrarex.platform.components.common.hardwareid.model.HardwareIdSource

/**
 * Implements the suspend (MutablePreferences) -> Unit type, so it can be used as a preferences edit
 * block. All four keys are set on the same MutablePreferences.
 */
internal class SetHardwareIdEditBlock (
    private val hardwareId: HardwareId,
    private val hardwareIdSource: HardwareIdSource
) : suspend (MutablePreferences) -> Unit {

    /**
     * The source is stored by enum name and read back with valueOf by HardwareIdSourceMapper.
     */
    override suspend fun invoke(data: MutablePreferences) {
        with(data) {
            set(hardwareIdKey, hardwareId.hardwareIdRaw)
            set(hardwareSourceKey, hardwareIdSource.name)
            set(sha256HardwareIdKey, hardwareId.hardwareSHA256Hash)
            set(md5HardwareIdKey, hardwareId.hardwareMD5Hash)
        }
    }
}
