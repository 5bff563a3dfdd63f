/*
 * Empty abstract base that marks reflection-backed types as model elements.
 */
package app.reflect;

import model.ModelElement;

public abstract class BaseReflectElement implements ModelElement {
}
