/*
 * Frame callback that, when a frame arrives, schedules a profile write task on the main looper
 * after a randomized delay.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallerFrameCallback implements Choreographer.FrameCallback {
    public final Context context;
    public final ProfileInstallerInitializer initializer;

    public ProfileInstallerFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.initializer = profileInstallerInitializer;
        this.context = context;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        this.initializer.getClass();
        Handler asyncHandler = Handler.createAsync(Looper.getMainLooper());
        // The bound is always 1000, so the delay falls between 5000 and 5999 ms; a draw of 250
        // gives 5250 ms.
        int nextInt = new Random().nextInt(Math.max(1000, 1));
        asyncHandler.postDelayed(new ProfileWriteTask(this.context, 1), nextInt + 5000);
    }
}
