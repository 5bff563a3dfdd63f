/*
 * Key whose equality and hash depend only on id. value and flag are carried but ignored, so
 * SlotKey(1, 5, true) equals SlotKey(1, 9, false).
 */
package app.cast.expanded;

public final class SlotKey {

  public final int id;
  public final int value;
  public final boolean flag;

  public SlotKey(int i, int i2, boolean z) {
    this.id = i;
    this.value = i2;
    this.flag = z;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SlotKey)) {
      return false;
    }
    return this.id == ((SlotKey) obj).id;
  }

  @Override
  public final int hashCode() {
    return Integer.valueOf(this.id).hashCode();
  }
}
