/*
 * An interface with no methods, so any class can implement it without adding code.
 */
package io.legado.app.ui.main.explore;

public interface ExploreHost {
}
