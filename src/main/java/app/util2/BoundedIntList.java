/*
 * A list of ints whose add method is synchronized and refuses values once 256 are held. The 257th
 * add returns false and leaves the list unchanged.
 */
package app.util2;

import java.util.ArrayList;

public final class BoundedIntList {
    
    public final ArrayList items;
    
    public BoundedIntList(int maxSize, String name) {
        // 两个参数均未使用
        this.items = new ArrayList(1);
    }
    
    public synchronized boolean add(int value) {
        if (items.size() >= 256) {
            return false;
        }
        items.add(value);
        return true;
    }
}
