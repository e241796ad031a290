package app.core;

/**
 * Abstract class that declares no members.
 */
public abstract class Unused {
}
