/*
 * Opens a named asset as a stream through its file descriptor and sends load results to a listener
 * by way of an executor. The constructor picks a key by Android SDK level. openAssetStream tells
 * the listener when an asset is compressed. postResult runs its result on the executor rather than
 * on the calling thread.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetLoader {
    public final Executor executor;
    public final LoadListener listener;
    public final File file;
    public final String fileName;

    public final byte[] key;
    public boolean loaded = false;

    public Page[] pages;
    public byte[] data;

    public AssetLoader(final AssetManager am, final TaskExecutor executor, final LoadListener listener, final String assetFileName, final File file) {
        this.executor = executor;
        this.listener = listener;
        this.fileName = assetFileName;
        this.file = file;
        // API 31 and up gets keyApi31, API 28 to 30 gets keyApi28, and anything older gets null;
        // for example, API 29 fails the first test and passes the second.
        this.key = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? FlowKt.keyApi31 : Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? FlowKt.keyApi28 : null;
    }

    public final FileInputStream openAssetStream(final AssetManager assets, final String fileName) throws IOException {
        FileInputStream fin = null;

        try {
            final AssetFileDescriptor fileDescriptor = assets.openFd(fileName);
            fin = fileDescriptor.createInputStream();
        } catch (final FileNotFoundException e) {
            // report compressed assets to the listener
            final String message = e.getMessage();

            // Only a message containing "compressed" notifies the listener; any other not-found
            // case, or a null message, just falls through.
            if (message != null && message.contains("compressed")) this.listener.onCompressed();
        }

        // Null when the asset was not found, including the compressed case; other IOExceptions
        // from openFd or createInputStream propagate to the caller.
        return fin;
    }

    public final void postResult(final int result, final Serializable data) {
        // The runnable gets the constant 2 along with result and data, and runs on whatever thread
        // the executor uses.
        this.executor.execute(new DispatchRunnable2(this, result, 2, data));
    }
}
