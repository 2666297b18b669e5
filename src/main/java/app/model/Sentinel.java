package app.model;

/**
 * Final empty class with no fields or methods, so it cannot be subclassed.
 */
public final class Sentinel {
}
