/*
 * A singleton content lambda that fills a slot with LoaderContentForDialog. It receives a
 * PainterModifier but does not pass it on; the loader is called with a null modifier.
 */
package com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.dialogs.unlink_ktag

import androidx.compose.runtime.Composer
import app.core.PainterModifier
import com.dorrarex.petka.presentation.main_screen.profile.full_screen_profile.view_profile.atoms.LoaderContentForDialog

internal object ComposableSingletonsKTagProgressDialogLambda1 :
    Function3<PainterModifier, Composer, Int, Unit> {
    override fun invoke(p1: PainterModifier, p2: Composer, p3: Int) {
        // It returns early, after skipToGroupEnd, only if the masked bits of p3 equal 16 and the
        // composer is skipping; in every other case the loader is drawn.
        if ((p3 and 81) == 16) {
            if (p2.skipping) {
                p2.skipToGroupEnd()
                return
            }
        }
        LoaderContentForDialog(modifier = null, `$composer` = p2, `$changed` = 0, `$default` = 1)
    }
}
