/*
 * Holds defaultSize, copied from BaseDimens.defaultSize when this class initialises.
 */
package app.core;

public abstract class Dimens {
    public static final float defaultSize = BaseDimens.defaultSize;

}
