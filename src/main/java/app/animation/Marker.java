/*
 * An interface with no members; implementing it adds no methods.
 */
package app.animation;

public interface Marker {}
