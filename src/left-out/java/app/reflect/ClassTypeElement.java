/*
 * Presents a plain Java Class as a type model. getType returns that class itself, and
 * getAnnotations returns the collection stored at construction, which is the shared z_2.INSTANCE
 * for every class.
 */
package app.reflect;

import java.lang.reflect.Type;
import java.util.Collection;

import model.TypeModel;

public final class ClassTypeElement extends BaseTypeElement implements TypeModel {
    public final kotlin.collections.z_2 annotations;
    public final Class javaType;
    public ClassTypeElement(Class javaType) {
        this.javaType = javaType;
        this.annotations = kotlin.collections.z_2.INSTANCE;
    }
    @Override
    public final Type getType() {
        return this.javaType;
    }
    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
