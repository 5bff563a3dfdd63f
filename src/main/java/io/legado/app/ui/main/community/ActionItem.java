/*
 * Immutable value holding a title, a colour resource id and a callback for one action entry, with
 * equality, hashing and text form built from those three fields.
 */
package io.legado.app.ui.main.community;

public final class ActionItem {
    public final String title;
    public final int colorRes;
    public final kotlin.jvm.functions.Function0<?> action;

    public ActionItem(String str, int i, kotlin.jvm.functions.Function0<?> action) {
        this.title = str;
        this.colorRes = i;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionItem)) {
            return false;
        }
        ActionItem actionItem = (ActionItem) obj;
        // Two items are equal only when title, colour and action all match; the action is compared
        // with its own equals.
        return this.title.equals(actionItem.title) && this.colorRes == actionItem.colorRes && this.action.equals(actionItem.action);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 squared, so the hash is title*31^3 + colorRes*31 + action; e.g. title hash 1,
        // colorRes 2 and action hash 3 give (961+2)*31+3 = 29856.
        return this.action.hashCode() + (((this.title.hashCode() * 961) + this.colorRes) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionItem(title=");
        sb.append(this.title);
        sb.append(", subtitle=, colorRes=");
        sb.append(this.colorRes);
        sb.append(", action=");
        sb.append(this.action);
        sb.append(")");
        return sb.toString();
    }
}
