/*
 * Two-call contract: acquire hands out an object, release takes one back.
 */
package pool;

public interface Recyclable {
    Object acquire();

    void release(Object obj);
}
