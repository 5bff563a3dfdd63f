/*
 * Wraps a type projection as a captured-type marker, and toString shows that projection. The
 * public supertypes list stays null until something assigns it.
 */
package types;

import java.util.ArrayList;

import markers.CapturedTypeMarker;
import reflection.TypeProjection;

public final class CapturedType implements CapturedTypeMarker {
    public final TypeProjection projection;
    public ArrayList supertypes;

    public CapturedType(TypeProjection projection2) {
        this.projection = projection2;
    }

    @Override
    public final String toString() {
        return "CapturedType(" + this.projection + ')';
    }
}
