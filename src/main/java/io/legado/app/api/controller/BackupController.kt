package io.legado.app.api.controller

import cn.hutool.crypto.digest.DigestUtil
import io.legado.app.help.storage.BackupStorageHelper
import io.legado.app.utils.GSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import splitties.init.appCtx
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The web service's backup: what a backup holds, each item counted by its [IntLambda], and the
 * backup packed as one zip (`GET /getBackup`).
 */
object BackupController {

    /**
     * An item's index in this list is the kind passed to IntLambda, so reordering the list changes
     * which counter each item gets.
     */
    val backupItems = listOf(
        "bookGroup.json", "bookSource.json", "rssSources.json", "rssStar.json", "replaceRule.json",
        "readRecord.json", "readRecordDetail.json", "readConfig.json", "searchHistory.json", "txtTocRule.json",
        "httpTTS.json", "keyboardAssists.json", "dictRule.json", "servers.json", "runtimeSourceCache.json"
    ).mapIndexed { kind, fileName ->
        val name = BackupStorageHelper.displayNames[fileName] ?: fileName
        BackupItemDef(fileName, name, "$name（$fileName）", IntLambda(kind))
    }

    val configItems = listOf("readConfig.json", "shareReadConfig.json", "themeConfig.json", "coverRule.json", "config.xml", "videoConfig.xml")
        .map { ConfigItemDef(it, BackupStorageHelper.displayNames[it] ?: it, "配置文件 $it") }

    @Volatile
    var packedBytes: ByteArray? = null

    @Volatile
    var packedChecksum: String? = null

    /** Each item with its count and its size: the file's for a config file, else 200 bytes a record. */
    fun backupInfo(): List<BackupItemInfo> = backupItems.map { item ->
        val count = item.counter() as Int
        val file = File(appCtx.filesDir, item.fileName)
        // A config file reports its size on disk, or 0 if it is absent. Other items are estimated
        // at 200 bytes a record, so 50 records give 10000.
        val size = if (configItems.any { it.fileName == item.fileName }) file.takeIf { it.exists() }?.length() ?: 0L else count * 200L
        BackupItemInfo(item.fileName, item.displayName, item.description, count, size)
    }

    /** The zip: `backupInfo.json` (the items and their counts) and each config file there is. */
    fun pack(): ByteArray? {
        val out = ByteArrayOutputStream()
        // The zip must be closed by use before toByteArray, or the last entry and the zip's
        // directory are missing from the bytes.
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("backupInfo.json"))
            zip.write(GSON.toJson(backupInfo()).toByteArray())
            configItems.map { File(appCtx.filesDir, it.fileName) }.filter { it.isFile }.forEach {
                zip.putNextEntry(ZipEntry(it.name))
                zip.write(it.readBytes())
            }
        }
        return out.toByteArray()
    }

    /**
     * Null until bytes have been packed.
     */
    fun computeChecksum(): String? = packedBytes?.let { DigestUtil.md5Hex(it) }

    /** Packs on an IO worker ([ZipPackingCoroutine]) and waits for it; what it threw is thrown here. */
    fun packZip(): ByteArray {
        val error = AtomicReference<Throwable?>()
        val latch = CountDownLatch(1)
        CoroutineScope(Dispatchers.IO).launch { ZipPackingCoroutine(error, latch).invoke(this) }
        // Blocks the calling thread until the worker counts down.
        latch.await()
        error.get()?.let { throw it }
        return packedBytes!!
    }
}
