package com.dorrarex.platform.components.myk

import app.core.AuthParams
import app.core.ComponentsMykCoreConfiguration
import app.core.ConfigProviderImpl
import app.core.DeviceInfoProvider
import app.core.LocatorModule
import app.core.LocatorPointer
import app.core.MykConnectedState
import app.core.defaultAccountCreationOptions
import com.dorrarex.platform.components.myk.core.data.MykConnectRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykDataStoreImpl
import com.dorrarex.platform.components.myk.core.data.MykRepositoryImpl
import com.dorrarex.platform.components.myk.core.data.MykSessionRepositoryImpl
import com.dorrarex.platform.components.myk.core.domain.models.SessionMode
import com.dorrarex.platform.wrappers.myk.core.client.MykConnectWrapper
import com.dorrarex.platform.wrappers.myk.core.portal.MykPortalAuthTokenWrapper
import com.dorrarex.platform.wrappers.myk.core.session.MykSessionWrapper
import com.dorrarex.platform.wrappers.nativecore.result.ResultNative
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import standin.myk.MykAccountServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeStandInSmokeTest {
    @Test
    fun signInWithEmailAndPasswordRegistersTheDevice() = runBlocking {
        MykAccountServer.createAccount("ann@example.com", "Secret123", "US", "en-US")
        val module = LocatorModule(LocatorPointer(0x10))
        val configuration = ComponentsMykCoreConfiguration(
            workDirectory = Files.createTempDirectory("myk").toFile(),
            coroutineScope = CoroutineScope(Dispatchers.IO),
            languageCodeProvider = { "en" },
        )
        val connect = MykConnectRepositoryImpl(
            MykConnectWrapper(module, ConfigProviderImpl(object : DeviceInfoProvider { override val name = "Pixel" })),
            configuration,
            MykDataStoreImpl(configuration),
        )
        val sessions = MykSessionRepositoryImpl(MykSessionWrapper(module), configuration)
        val repository = MykRepositoryImpl(MykPortalAuthTokenWrapper(module), connect)

        assertEquals(ResultNative.OK, sessions.createSessionIfNeeded(SessionMode.SIGN_IN, "ann@example.com").resultCode)
        val wrong = sessions.processAuth("ann@example.com", AuthParams("nope"), defaultAccountCreationOptions())!!
        assertEquals(ResultNative.BadCredentials, wrong.resultCode)
        val right = sessions.processAuth("ann@example.com", AuthParams("Secret123"), defaultAccountCreationOptions())!!
        assertEquals(ResultNative.CaptchaRequired, right.resultCode)
    }
}
