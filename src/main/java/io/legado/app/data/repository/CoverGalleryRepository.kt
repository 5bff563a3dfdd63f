/*
 * Moves cover images between content Uris, app files, zip archives and the database. Adding copies
 * a stream into the group's folder and then inserts a row pointing at the file; deleting removes
 * files before rows; zip import reads every image before it creates a group. Every public call
 * runs on the IO dispatcher, and a group row must exist before images are saved under its id.
 */
package io.legado.app.data.repository

import android.content.Context
import android.net.Uri
import io.legado.app.data.appDb
import io.legado.app.data.entities.CoverGalleryGroup
import io.legado.app.data.entities.CoverGalleryGroupWithImages
import io.legado.app.data.entities.CoverGalleryImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * The cover gallery's groups and images: rows in the database, image files under
 * `filesDir/coverGallery/<groupId>/`. The default group is the one random covers are drawn from.
 */
class CoverGalleryRepository {

    /**
     * Thrown only by importZip, when the zip holds no image.
     */
    class NoCoverGalleryImageException(message: String) : Exception(message)

    data class ImportResult(val groupName: String, val imageCount: Int)

    private val dao get() = appDb.coverGalleryDao

    /**
     * A blank query lists every group; otherwise it is trimmed, so '  cat ' searches for 'cat'.
     */
    fun flowGroupsWithImages(query: String): Flow<List<CoverGalleryGroupWithImages>> =
        if (query.isBlank()) dao.flowGroupsWithImages() else dao.flowGroupsWithImages(query.trim())

    suspend fun addGroup(name: String): Long = withContext(Dispatchers.IO) {
        val now = System.currentTimeMillis()
        // New groups go last: when the largest order is 4 the new group gets 5, and the first
        // group gets 0.
        dao.insertGroup(CoverGalleryGroup(name = name, isDefault = false, order = (dao.getMaxGroupOrder() ?: -1) + 1, createdAt = now, updatedAt = now))
    }

    suspend fun renameGroup(groupId: Long, name: String) = updateGroup(groupId) { it.copy(name = name) }

    /** A new updatedAt is a new draw: covers are picked from the default group anew. */
    suspend fun rerandomizeGroup(groupId: Long) = updateGroup(groupId) { it }

    private suspend fun updateGroup(groupId: Long, change: (CoverGalleryGroup) -> CoverGalleryGroup) = withContext(Dispatchers.IO) {
        // An unknown id does nothing; every change, even an unchanged copy, gets a new updatedAt.
        val group = dao.getGroup(groupId) ?: return@withContext
        dao.updateGroup(change(group).copy(updatedAt = System.currentTimeMillis()))
    }

    suspend fun setDefaultGroup(groupId: Long) = withContext(Dispatchers.IO) { dao.setDefaultGroup(groupId) }

    suspend fun unsetDefaultGroup(groupId: Long) = withContext(Dispatchers.IO) {
        dao.unmarkDefaultGroup(groupId, System.currentTimeMillis())
    }

    suspend fun deleteGroup(groupId: Long) = withContext(Dispatchers.IO) {
        // Takes the group's current snapshot; each image loses its file, then its row.
        dao.flowGroupWithImages(groupId).first()?.images?.forEach { deleteImage(it) }
        // Also removes files in the folder that no image row names.
        groupDir(groupId).deleteRecursively()
        dao.deleteGroup(groupId)
    }

    suspend fun deleteImage(imageId: Long) = withContext(Dispatchers.IO) {
        // Scans all images for the id; an unknown id does nothing.
        dao.allImages.firstOrNull { it.id == imageId }?.let { deleteImage(it) }
    }

    private suspend fun deleteImage(image: CoverGalleryImage) {
        // The row is deleted whether or not the file was there.
        File(image.path).delete()
        dao.deleteImage(image.id)
    }

    suspend fun addImage(context: Context, groupId: Long, uri: Uri) = withContext(Dispatchers.IO) {
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "image"
        // openInputStream may return null, which !! turns into a NullPointerException.
        context.contentResolver.openInputStream(uri)!!.use { saveImage(groupId, name, it) }
    }

    private suspend fun saveImage(groupId: Long, name: String, input: InputStream) {
        val order = (dao.getMaxImageOrder(groupId) ?: -1) + 1
        // Files are named by time, order and original name: order 3 with cat.png gives
        // <time>_3_cat.png, so two cat.png files differ by their order.
        val file = File(groupDir(groupId).apply { mkdirs() }, "${System.currentTimeMillis()}_${order}_$name")
        file.outputStream().use { input.copyTo(it) }
        dao.insertImage(CoverGalleryImage(groupId = groupId, path = file.absolutePath, order = order, createdAt = System.currentTimeMillis()))
    }

    /** Writes the group's images, in order, into `cacheDir/coverGallery/<name>.zip`. */
    suspend fun exportGroupZip(context: Context, groupWithImages: CoverGalleryGroupWithImages): File = withContext(Dispatchers.IO) {
        val zip = File(context.cacheDir, "coverGallery/${groupWithImages.group.name}.zip")
        zip.parentFile!!.mkdirs()
        // Entries are numbered from 1 by order and lose the time and order prefixes:
        // <time>_3_cat.png becomes 1_cat.png when it sorts first.
        ZipOutputStream(zip.outputStream()).use { out ->
            groupWithImages.images.sortedBy { it.order }.forEachIndexed { index, image ->
                out.putNextEntry(ZipEntry("${index + 1}_" + File(image.path).name.substringAfter('_').substringAfter('_')))
                File(image.path).inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        zip
    }

    /**
     * Imports the zip's images as a new group named after the zip file. A zip without images
     * throws [NoCoverGalleryImageException] and adds no group.
     */
    suspend fun importZip(context: Context, uri: Uri): ImportResult = withContext(Dispatchers.IO) {
        // Images are read fully into memory before any group exists, so a zip without images
        // creates nothing.
        val images = mutableListOf<Pair<String, ByteArray>>()
        ZipInputStream(context.contentResolver.openInputStream(uri)!!).use { zip ->
            generateSequence { zip.nextEntry }.forEach { entry ->
                val name = entry.name.substringAfterLast('/')
                // Folders inside the zip are flattened, and the extension check ignores case:
                // a/B.JPG is taken, while notes.txt and a name without an extension are not.
                if (!entry.isDirectory && name.substringAfterLast('.', "").lowercase() in imageExtensions) {
                    images.add(name to zip.readBytes())
                }
            }
        }
        if (images.isEmpty()) throw NoCoverGalleryImageException("zip中没有图片")
        // The group is named after the Uri's last segment without its extension, so covers.zip
        // gives covers; a blank result falls back to a fixed name.
        val groupName = uri.lastPathSegment?.substringAfterLast('/')?.substringBeforeLast('.').orEmpty().ifBlank { "导入的图集" }
        val groupId = addGroup(groupName)
        images.forEach { (name, bytes) -> saveImage(groupId, name, bytes.inputStream()) }
        ImportResult(groupName, images.size)
    }

    private fun groupDir(groupId: Long) = File(splitties.init.appCtx.filesDir, "coverGallery/$groupId")

    private val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp")
}
