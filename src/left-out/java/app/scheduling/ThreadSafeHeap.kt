package app.scheduling

import java.util.Arrays
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlinx.coroutines.u0_2
import kotlinx.coroutines.v0_2

/**
 * Priority queue of nodes ordered by their natural order (smallest first).
 * This heap provides O(log(N)) time to both [remove] and [add] operations.
 */
open class ThreadSafeHeap {
    @JvmField
    var nodes: Array<u0_2?>? = null

    /**
     * Size of the heap.
     */
    @Volatile
    private var `_size$volatile` = 0

    // Every size access goes through the field updater
    private var size: Int
        get() = sizeUpdater.get(this)
        set(value) = sizeUpdater.set(this, value)

    /**
     * Adds a node to this heap.
     */
    fun add(node: u0_2) {
        // The cast throws ClassCastException unless this heap is also a v0_2.
        node.d(this as v0_2)
        var a = nodes
        if (a == null) {
            // The array is allocated on first add with capacity 4.
            a = arrayOfNulls<u0_2>(4)
            nodes = a
        } else if (size >= a!!.size) {
            // A full array doubles in capacity, so 4 slots grow to 8, then 16.
            val elements = size * 2
            val result = Arrays.copyOf(a, elements)
            nodes = result
            a = result
        }
        // The node is appended at the end, then sifted up to restore heap order.
        a!![size++] = node
        node.b = size - 1
        siftUp(size - 1)
    }

    /**
     * Removes [node] at its stored index if it currently belongs to a heap.
     */
    fun remove(node: u0_2) {
        synchronized(this) {
            // removeAt runs only when node.b() is non-null, while holding this heap's lock.
            if (node.b() != null) removeAt(node.b)
        }
    }

    fun removeAt(i: Int): u0_2 {
        val a = nodes!!
        size--
        if (i < size) {
            // The last node fills the hole; it may then need to move up or down.
            swap(i, size)
            val p = (i - 1) / 2
            // The parent of index i is (i - 1) / 2, so index 5 has its parent at 2.
            if (i > 0 && a[i]!!.compareTo(a[p]!!) < 0) {
                swap(i, p)
                siftUp(p)
            } else {
                var k = i
                while (true) {
                    var j = 2 * k + 1
                    if (j >= size) break
                    // The children of k sit at 2k + 1 and 2k + 2; the smaller one is picked.
                    if (j + 1 < size && a[j + 1]!!.compareTo(a[j]!!) < 0) j++
                    if (a[k]!!.compareTo(a[j]!!) <= 0) break
                    swap(k, j)
                    k = j
                }
            }
        }
        // After the swap, the removed node sits at index size. Its slot is nulled so the array
        // drops the reference.
        val result = a[size]!!
        result.d(null)
        result.b = -1
        a[size] = null
        return result
    }

    fun siftUp(i: Int) {
        var i = i
        val a = nodes!!
        while (i > 0) {
            val p = (i - 1) / 2
            // Ties stop the climb, so equal nodes keep their places.
            if (a[p]!!.compareTo(a[i]!!) <= 0) break
            swap(i, p)
            i = p
        }
    }

    fun swap(i: Int, j: Int) {
        val a = nodes!!
        val tmp = a[j]
        a[j] = a[i]
        a[i] = tmp
        // After a swap, each moved node's b matches its new array index.
        a[i]!!.b = i
        a[j]!!.b = j
    }

    companion object {
        @JvmField
        val sizeUpdater: AtomicIntegerFieldUpdater<ThreadSafeHeap> =
            AtomicIntegerFieldUpdater.newUpdater<ThreadSafeHeap>(
                ThreadSafeHeap::class.java, "_size\$volatile"
            )
    }
}
