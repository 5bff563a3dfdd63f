package io.legado.app.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "books")
class Book(
    @PrimaryKey
    var bookUrl: String,
    var name: String,
    var author: String,
    var durChapterTime: Long,
    @ColumnInfo(defaultValue = "0")
    var syncTime: Long = 0L,
    /** Title of the chapter the reader is at. */
    var durChapterTitle: String? = null,
    var coverUrl: String? = null
) {
    /** The book's folder under book_cache: its name without path characters and its url's md5. */
    fun getFolderName(): String {
        // A 32-character lowercase hex MD5 of the url's UTF-8 bytes.
        val md5 = java.security.MessageDigest.getInstance("MD5").digest(bookUrl.toByteArray())
            .joinToString("") { "%02x".format(it) }
        // Example: name "a/b.c" becomes "abc". The name is capped at 9 characters, and hex digits
        // 8 to 23 add 16 more.
        return name.replace(Regex("[\\\\/:*?\"<>|.]"), "").take(9) + md5.substring(8, 24)
    }
}
