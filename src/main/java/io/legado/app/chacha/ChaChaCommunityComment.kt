/*
 * Holds one community comment decoded from data whose field names vary, so the same id, parent,
 * user, avatar, reply-target and nested-reply values appear under several aliases, each defaulting
 * to zero, null or empty. Computed properties pick one value per concept by a fixed priority, so
 * callers can read them instead of the raw aliases. nestedReplies returns this same type, so a
 * thread can nest to any depth.
 */
package io.legado.app.chacha

data class ChaChaCommunityComment(
    val id: Long = 0,
    val commentid: Long = 0,
    val parentid: Long = 0,
    val parent_id: Long = 0,
    val pid: Long = 0,
    val reply_id: Long = 0,
    val comment_id: Long = 0,
    val postid: Long = 0,
    val content: String? = null,
    val userid: Long = 0,
    val user_id: Long = 0,
    val username: String? = null,
    val nickname: String? = null,
    val usertx: String? = null,
    val avatar: String? = null,
    val user_avatar: String? = null,
    val avatar_url: String? = null,
    val time: String? = null,
    val time_ago: String? = null,
    val hierarchy: String? = null,
    val sub_comments_count: Int = 0,
    val is_landlord: Int = 0,
    val reply_username: String? = null,
    val reply_nickname: String? = null,
    val parent_username: String? = null,
    val parent_nickname: String? = null,
    val sub_comments: List<ChaChaCommunityComment> = emptyList(),
    val replies: List<ChaChaCommunityComment> = emptyList(),
    val children: List<ChaChaCommunityComment> = emptyList(),
    val child: List<ChaChaCommunityComment> = emptyList(),
    val list: List<ChaChaCommunityComment> = emptyList()
) {
    /**
     * id wins only when positive; with id 0 and commentid 12, the result is 12.
     */
    val displayId: Long
        get() = if (id > 0) id else commentid

    val displayParentId: Long
        get() = when {
            parentid > 0 -> parentid
            parent_id > 0 -> parent_id
            pid > 0 -> pid
            reply_id > 0 -> reply_id
            else -> comment_id
        }

    val displayUserId: Long
        get() = if (userid > 0) userid else user_id

    val displayAvatar: String?
        get() = listOf(usertx, user_avatar, avatar_url, avatar).firstOrNull {
            !it.isNullOrBlank()
        }

    /**
     * Reply names rank before parent names, and nicknames before usernames within each pair.
     */
    val replyTargetName: String?
        get() = listOf(
            reply_nickname,
            reply_username,
            parent_nickname,
            parent_username
        ).firstOrNull {
            !it.isNullOrBlank()
        }

    val nestedReplies: List<ChaChaCommunityComment>
        get() = when {
            sub_comments.isNotEmpty() -> sub_comments
            replies.isNotEmpty() -> replies
            children.isNotEmpty() -> children
            child.isNotEmpty() -> child
            else -> list
        }
}
