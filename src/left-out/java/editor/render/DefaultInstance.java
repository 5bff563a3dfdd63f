/*
 * Stateless Style implementation, used through its single shared INSTANCE.
 */
package editor.render;

import style.Style;

public final class DefaultInstance implements Style {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
