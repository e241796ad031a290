/*
 * View that always reports 0, meaning no flags, as its window system UI visibility.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class NoSystemUiVisibilityView extends View {
    public NoSystemUiVisibilityView(Context context) {
        super(context);
    }

    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }
}
