/*
 * Adapts a reflected Field as section content, and getMember hands back that same field as its
 * Member.
 */
package app.reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Member;

public final class FieldElement extends SectionContent {
    public final Field field;
    public FieldElement(Field field) {
        this.field = field;
    }
    @Override
    public final Member getMember() {
        return this.field;
    }
}
