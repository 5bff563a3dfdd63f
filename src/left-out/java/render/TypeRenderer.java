/*
 * Single-method contract that turns a classifier descriptor plus a KotlinType into text.
 */
package render;

import descriptors.ClassifierDescriptor;

public interface TypeRenderer {

    String render(ClassifierDescriptor descriptor, KotlinType kotlinType);
}
