/*
 * Models one community post read from JSON, where the same fact can arrive under several
 * alternative key names, and adds computed properties that pick the first usable value. Every
 * field has a default, so missing keys leave zero, null or the given flag value. Numeric fallbacks
 * treat zero or less as absent and move to the next name. Text fallbacks treat blank as absent.
 */
package io.legado.app.chacha

import com.google.gson.JsonElement

data class ChaChaCommunityPost(
    val id: Long = 0L,
    val postid: Long = 0L,
    val title: String? = null,
    val content: String? = null,
    val userid: Long = 0L,
    val username: String? = null,
    val nickname: String? = null,
    val usertx: String? = null,
    val avatar: String? = null,
    val user_avatar: String? = null,
    val avatar_url: String? = null,
    val image_path: String? = null,
    val pic_url: String? = null,
    val img_url: JsonElement? = null,
    val picture_arr: JsonElement? = null,
    val network_picture: String? = null,
    val cover: String? = null,
    val cover_url: String? = null,
    val thumbnail: String? = null,
    val thumb: String? = null,
    val picture: String? = null,
    val create_time: String? = null,
    val update_time: String? = null,
    val create_time_ago: String? = null,
    val update_time_ago: String? = null,
    val section_id: Long = 0L,
    val sub_section_id: Long = 0L,
    val section_name: String? = null,
    val sub_section_name: String? = null,
    val sticky: Int = 0,
    val popular: Int = 0,
    val featured: Int = 0,
    val paid_reading: Int = 0,
    val reading_price: Long = 0L,
    val file_download_method: Int = 0,
    val file_download_price: Long = 0L,
    val is_read_pay: Int = 1,
    val is_file_pay: Int = 1,
    val is_thumbs: Int = 0,
    val is_follow: Int = 0,
    val is_collection: Int = 0,
    val reward: Long = 0L,
    val payers: Long = 0L,
    val hierarchy: String? = null,
    val viewnum: Long = 0L,
    val commentnum: Long = 0L,
    val likenum: Long = 0L,
    val view: Long = 0L,
    val comment: Long = 0L,
    val thumbs: Long = 0L,
    val view_count: Long = 0L,
    val comment_count: Long = 0L,
    val like_count: Long = 0L
) {
    // postid wins when positive, else id; postid 0 with id 42 gives 42.
    val displayId: Long get() = postid.takeIf { it > 0L } ?: id

    // The last name is returned unchecked, so view 0, viewnum 15 gives 15, and all three zero
    // gives 0.
    val displayViewCount: Long
        get() = view.takeIf { it > 0L }
            ?: viewnum.takeIf { it > 0L }
            ?: view_count

    val displayCommentCount: Long
        get() = comment.takeIf { it > 0L }
            ?: commentnum.takeIf { it > 0L }
            ?: comment_count

    val displayLikeCount: Long
        get() = thumbs.takeIf { it > 0L }
            ?: likenum.takeIf { it > 0L }
            ?: like_count

    // Either a nonzero flag or a positive price marks the post as paid.
    val requiresPaidReading: Boolean
        get() = paid_reading != 0 || reading_price > 0L

    // Free posts are always unlocked; paid ones only when is_read_pay is 1 or 2. Because
    // is_read_pay defaults to 1, a paid post whose JSON lacks that key counts as unlocked.
    val readUnlocked: Boolean
        get() = !requiresPaidReading || is_read_pay == 1 || is_read_pay == 2

    // Falls back to a fixed placeholder name, so this is never null or blank.
    val authorName: String
        get() = nickname?.takeIf { it.isNotBlank() }
            ?: username?.takeIf { it.isNotBlank() }
            ?: "社区用户"

    // Relative time text is preferred over absolute, and update time over create time; null when
    // all four are blank.
    val displayTime: String?
        get() = update_time_ago?.takeIf { it.isNotBlank() }
            ?: create_time_ago?.takeIf { it.isNotBlank() }
            ?: update_time?.takeIf { it.isNotBlank() }
            ?: create_time?.takeIf { it.isNotBlank() }

    val displayAvatar: String?
        get() = listOf(usertx, user_avatar, avatar_url, avatar)
            .firstNotNullOfOrNull { value -> value?.takeIf { it.isNotBlank() } }

    // Keeps field order and does not remove duplicates; cover "a.jpg|b.jpg" yields two entries.
    val imageCandidates: List<String>
        get() {
            val direct = listOf(
                image_path,
                pic_url,
                network_picture,
                cover,
                cover_url,
                thumbnail,
                thumb,
                picture
            )
            // Results from the two raw JSON fields go after the direct ones, so direct fields come
            // first in the list.
            val nested = listOf(
                findImageUrl(img_url),
                findImageUrl(picture_arr)
            )
            // A single field may hold several URLs separated by commas, pipes or spaces
            return (direct + nested)
                .filterNotNull()
                .filter { it.isNotBlank() }
                .flatMap { value ->
                    value.split(",", "，", "|", " ")
                        .filter { it.isNotBlank() }
                }
        }
}
