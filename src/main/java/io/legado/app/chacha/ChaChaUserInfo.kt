/*
 * Holds one user's profile, where the same detail (avatar, title, badge) may arrive under several
 * alternative keys. Every field has a default, so an absent value becomes null, 0 or false rather
 * than failing. The computed properties below reduce those alternatives to one avatar and to lists
 * of tags and badge images.
 */
package io.legado.app.chacha

import com.google.gson.JsonElement

/**
 * Many fields are aliases for one concept, and only the derived properties choose among them, so a
 * new alias must also be added to the matching list there.
 */
data class ChaChaUserInfo(
    val id: Long = 0,
    val username: String? = null,
    val usertx: String? = null,
    val avatar: String? = null,
    val user_avatar: String? = null,
    val avatar_url: String? = null,
    val headimg: String? = null,
    val head_img: String? = null,
    val nickname: String? = null,
    val qq: String? = null,
    val email: String? = null,
    val mobile: String? = null,
    val money: Long = 0,
    val exp: Long = 0,
    val integral: Long = 0,
    val viptime: String? = null,
    val sex: Int = 0,
    val sexName: String? = null,
    val signature: String? = null,
    val title: JsonElement? = null,
    val userbg: String? = null,
    val ipaddress: String? = null,
    val title_name: String? = null,
    val user_title: String? = null,
    val chenghao: String? = null,
    val appellation: String? = null,
    val honor: String? = null,
    val honor_name: String? = null,
    val badge: JsonElement? = null,
    val badge_name: String? = null,
    val badges: JsonElement? = null,
    val medal: JsonElement? = null,
    val medals: JsonElement? = null,
    val invitecode: String? = null,
    val create_time: String? = null,
    val hierarchy: String? = null,
    val next_level_exp_required: Long = 0,
    val next_level_exp: Long = 0,
    val max_exp: Long = 0,
    val vip: Boolean = false,
    val signlasttime: String? = null,
    val sign_today: Boolean = false,
    val series_days: Long = 0,
    val continuity_days: Long = 0,
    val invitationcount: String? = null,
    val followerscount: String? = null,
    val fanscount: String? = null,
    val postcount: String? = null,
    val likecount: String? = null,
    val commentcount: String? = null,
    val last_activity_time: String? = null,
    val follow_status: Int? = null,
    val is_section_moderator: Int = 0
) {
    // Each image source may hold several space-separated urls
    val badgeImages: List<String>
        get() = listOfNotNull(findImageUrl(badge), findImageUrl(badges), findImageUrl(medal), findImageUrl(medals))
            .flatMap { it.split(" ") }
            .filter { it.isNotBlank() }
            .distinct()

    // Reads only title, which displayTags never consults, so the two lists can differ.
    val titleTags: List<String>
        get() = findTextList(title)

    // Named string fields come first, then text from the four JSON sources. Nulls and blank
    // strings are dropped but kept strings are not trimmed, and distinct keeps the first position,
    // so honor "VIP" and badge_name "VIP" yield one tag.
    val displayTags: List<String>
        get() = listOf(
            title_name, user_title, chenghao, appellation, honor, honor_name, badge_name,
            findDisplayText(badge), findDisplayText(badges), findDisplayText(medal), findDisplayText(medals)
        ).filterNotNull().map { it.takeIf { value -> value.isNotBlank() } }.filterNotNull().distinct()

    // Priority follows list order, so usertx "" and avatar "a.png" gives "a.png", and all blank
    // gives null.
    val displayAvatar: String?
        get() = listOf(usertx, avatar, user_avatar, avatar_url, headimg, head_img)
            .firstOrNull { !it.isNullOrBlank() }
}
