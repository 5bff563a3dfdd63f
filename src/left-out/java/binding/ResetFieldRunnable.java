/*
 * Runnable that clears its BackupInfoItem owner's cachedValue when run. Both kind 0 and any other
 * kind set it to null.
 */
package binding;

public final class ResetFieldRunnable implements Runnable {
    public final int kind;
    public final BackupInfoItem owner;

    public ResetFieldRunnable(BackupInfoItem backupInfoItem, int i) {
        this.kind = i;
        this.owner = backupInfoItem;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.cachedValue= null;
                return;
            default:
                this.owner.cachedValue= null;
        }
    }
}
