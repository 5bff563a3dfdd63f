/*
 * Implemented by objects that report the names they can be looked up under.
 */
package app.alias;

public interface NameProvider {
    String[] names();
}
