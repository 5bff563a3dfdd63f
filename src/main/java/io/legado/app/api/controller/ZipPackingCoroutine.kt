/*
 * Packs the backup ZIP for a caller waiting on the latch: success stores the bytes and checksum in
 * BackupController, a null result or exception goes into errorRef.
 */
package io.legado.app.api.controller

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class ZipPackingCoroutine(
    private val errorRef: AtomicReference<Throwable?>,
    private val latch: CountDownLatch
) {
    suspend fun invoke(scope: CoroutineScope) {
        try {
            val bytes = BackupController.pack()
            if (bytes != null) {
                BackupController.packedBytes = bytes
                BackupController.packedChecksum = BackupController.computeChecksum()
            } else {
                errorRef.set(RuntimeException("ZIP打包失败"))
            }
        } catch (e: Throwable) {
            errorRef.set(e)
        } finally {
            // Done in finally so the waiter is released even when packing fails or throws.
            latch.countDown()
        }
    }
}
