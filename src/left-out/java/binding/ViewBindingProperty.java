/*
 * BackupInfoItem subclass that only forwards its LogClickHandler to the parent constructor.
 */
package binding;

import functions.LogClickHandler;

public final class ViewBindingProperty extends BackupInfoItem {
    public ViewBindingProperty(LogClickHandler logClickHandler) {
        super(logClickHandler);
    }
}
