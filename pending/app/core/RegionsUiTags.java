/*
 * Keeps MykChooseRegionExecutor's simple class name as a tag, read once through Kotlin reflection.
 */
package app.core;

import com.dorrarex.platform.components.myk.auth.main.regions.ui.MykChooseRegionExecutor;

import kotlin.jvm.internal.Reflection;

public abstract class RegionsUiTags {

    public static final String TAG = Reflection.getOrCreateKotlinClass(MykChooseRegionExecutor.class).getSimpleName();
}
