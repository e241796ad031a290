package app.core

import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * What the wizard's steps hand to each other: the captcha picture the captcha screen shows, the
 * secret code's options, the region chosen on the regions screen.
 */
interface MykWizardStateHolder {
    var captchaBitmap: Bitmap?

    var secretCodeOptions: MykSecretCodeOptions?

    val selectedRegion: MutableStateFlow<Region2?>

    /** Forgets the captcha, the secret code's options and the chosen region. */
    fun reset()

    /** The captcha picture, under the sign-up screen's name. */
    var captchaImage: Bitmap?
        get() = captchaBitmap
        set(value) { captchaBitmap = value }

    /** The chosen region, under the sign-up screen's name. */
    val regionState: StateFlow<Region2?> get() = selectedRegion

    fun clear() = reset()

    fun clearState() = reset()

    fun onSignedIn() = reset()
}

class MykWizardStateHolderImpl : MykWizardStateHolder {
    override var captchaBitmap: Bitmap? = null

    override var secretCodeOptions: MykSecretCodeOptions? = null

    override val selectedRegion: MutableStateFlow<Region2?> = MutableStateFlow(null)

    override fun reset() {
        captchaBitmap = null
        secretCodeOptions = null
        selectedRegion.value = null
    }
}
