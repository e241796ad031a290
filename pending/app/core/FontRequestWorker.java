/*
 * Resolves a font request into a typeface and reuses earlier results through a 16-entry cache
 * keyed by a caller-supplied string. getFontTypeface checks the cache first, then asks
 * FontProviderHelper for font info. It combines the fetch kind and the per-font result codes into
 * one status, and on success it builds and caches the typeface. The static executor is configured
 * with at most one worker thread, which may expire when idle.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontRequestWorker {
    public static final ThreadPoolExecutor fontExecutor;
    public static final BoundedCache typefaceCache = new BoundedCache(16);
    public static final Object lock = new Object();
    public static final ArrayMapBase dispatcher = new ArrayMapBase(0);

    static {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory();
        threadFactory.threadName = "fonts-androidx";
        threadFactory.priority = 10;
        // Zero core threads, at most one thread and 10000 ms of idle time; allowing core thread
        // timeout lets that single thread end after the idle period.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        fontExecutor = threadPoolExecutor;
    }

    /**
     * Status trace: fetch kind 1 gives -2 and any other non-zero kind gives -3. Kind 0 with a null
     * or empty payload gives 1. Otherwise the first non-zero font code wins and negative codes
     * become -3, so codes [0, 2] give 2 and codes [0, -5] give -3.
     */
    public static TypefaceResult getFontTypeface(String key, Context context, FontQuery fontRequest, int style) {
        BoundedCache cache = typefaceCache;
        Typeface cachedTypeface = (Typeface) cache.get(key);
        if (cachedTypeface != null) {
            return new TypefaceResult(cachedTypeface);
        }
        try {
            DialogBuilder fetchFonts = FontProviderHelper.getFontFamilyResult(context, fontRequest);
            int i = fetchFonts.kind;
            int i2 = -3;
            if (i == 0) {
                FontInfo[] fontInfos = (FontInfo[]) fetchFonts.payload;
                if (fontInfos != null && fontInfos.length != 0) {
                    int length = fontInfos.length;
                    int i3 = 0;
                    while (true) {
                        if (i3 >= length) {
                            i2 = 0;
                            break;
                        }
                        int i4 = fontInfos[i3].resultCode;
                        if (i4 != 0) {
                            if (i4 < 0) {
                                i2 = -3;
                            } else {
                                i2 = i4;
                            }
                            break;
                        } else {
                            i3++;
                        }
                    }
                } else {
                    i2 = 1;
                }
            } else {
                i2 = i == 1 ? -2 : -3;
            }
            if (i2 != 0) {
                return new TypefaceResult(i2);
            }
            // Reached only when every font reported code 0; a null typeface here still yields -3
            // and nothing is cached.
            Typeface loadedTypeface = TypefaceFactory.impl.createFromFontInfo(context, (FontInfo[]) fetchFonts.payload, style);
            if (loadedTypeface != null) {
                cache.put(key, loadedTypeface);
                return new TypefaceResult(loadedTypeface);
            }
            return new TypefaceResult(-3);
        } catch (PackageManager.NameNotFoundException e) {
            return new TypefaceResult(-1);
        }
    }
}
