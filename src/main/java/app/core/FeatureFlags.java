/*
 * Static read-only list of feature flag names, holding one name, built when the class loads.
 */
package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class FeatureFlags {
    public static final List names = CollectionsKt.listOf("TransformOriginInterruptionHandling");
}
