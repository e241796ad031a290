package app.core;

/**
 * Interface with no members, used only as a type.
 */
public interface MarkerInterface4 {


}
