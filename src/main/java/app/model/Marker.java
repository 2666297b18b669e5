/*
 * Empty class with no fields or methods; only its type can be used.
 */
package app.model;

public class Marker {
}
