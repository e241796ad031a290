/*
 * Takes an activity result as Object, casts it to CallbackManager.ActivityResultParameters and
 * passes it to LoginButton.c; any other type throws ClassCastException.
 */
package app.core;

import com.facebook.CallbackManager;
import com.facebook.login.widget.LoginButton;

public final class LoginButtonActivityResultHandler implements ActivityResultListener {
    @Override
    public final void onActivityResult(Object obj) {
        LoginButton.c((CallbackManager.ActivityResultParameters) obj);
    }
}
