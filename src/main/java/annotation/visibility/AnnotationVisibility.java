/*
 * Two-valued enum with the constants Visible and Invisible, in that ordinal order.
 */
package annotation.visibility;

public enum AnnotationVisibility {
    Visible,
    Invisible
}
