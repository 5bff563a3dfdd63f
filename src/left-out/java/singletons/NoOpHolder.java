/*
 * Holds one shared NoOp instance, created when this class initializes.
 */
package singletons;

public abstract class NoOpHolder {
    public static final NoOp EMPTY = new NoOp();
}
