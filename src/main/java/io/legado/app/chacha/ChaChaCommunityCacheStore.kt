/*
 * Caches community profiles, user lists and per-user post lists as JSON strings in a private
 * SharedPreferences file, each key built from a kind prefix, the current account id and an item
 * part. Getters parse the stored JSON and delete entries past their stale limit. They also return
 * null when the stored identity does not match the request. Savers stamp the current time, write
 * with apply, then trim that kind for the current account to its newest entries. Keys read the
 * session user id on every call, so entries saved under one account are not found under another.
 */
package io.legado.app.chacha

import android.content.Context
import android.content.SharedPreferences
import io.legado.app.utils.GsonUtils
import splitties.init.appCtx

object ChaChaCommunityCacheStore {

    const val ONLINE_LIST_FRESH_TIME = 60 * 1000L
    const val USER_LIST_FRESH_TIME = 5 * 60 * 1000L
    const val USER_POSTS_FRESH_TIME = 3 * 60 * 1000L

    private const val PREF_NAME = "chacha_community_cache"

    private const val PROFILE_PREFIX = "profile_"
    private const val USER_LIST_PREFIX = "user_list_"
    private const val USER_POSTS_PREFIX = "user_posts_"

    const val PROFILE_FRESH_TIME = 30 * 60 * 1000L
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, the age after which getProfile deletes an entry.
     */
    const val PROFILE_STALE_TIME = 7 * 24 * 60 * 60 * 1000L
    private const val POSTS_STALE_TIME = 7 * 24 * 60 * 60 * 1000L
    private const val LIST_STALE_TIME = 24 * 60 * 60 * 1000L

    private const val MAX_PROFILE_CACHE = 50
    private const val MAX_POST_CACHE = 20
    private const val MAX_LIST_CACHE = 16

    /**
     * Lazy, so the preferences file is opened on first use rather than when the object
     * initialises.
     */
    private val preferencesDelegate = lazy {
        appCtx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    private val preferences: SharedPreferences
        get() = preferencesDelegate.value

    data class UserListCache(
        val mode: String,
        val keyword: String,
        val users: List<ChaChaUserInfo>,
        val hasMore: Boolean,
        val updateTime: Long,
    )

    data class ProfileCache(
        val user: ChaChaUserInfo,
        val updateTime: Long,
    )

    data class UserPostsCache(
        val userId: Long,
        val posts: List<ChaChaCommunityPost>,
        val hasMore: Boolean,
        val updateTime: Long,
    )

    /**
     * trim parses every cached value into this type just to read its updateTime, whatever kind of
     * cache the JSON holds.
     */
    data class CacheTimestamp(
        val updateTime: Long = 0L,
    )

    fun getProfile(userId: Long): ProfileCache? {
        if (userId <= 0) return null
        val key = profileKey(userId)
        val cache = read(key, ProfileCache::class.java) ?: return null
        /**
         * A stored user id of zero or less passes this check under any key; a positive mismatch
         * deletes the entry.
         */
        if (cache.user.id > 0 && cache.user.id != userId) {
            preferences.edit().remove(key).apply()
            return null
        }
        if (System.currentTimeMillis() - cache.updateTime > PROFILE_STALE_TIME) {
            preferences.edit().remove(key).apply()
            return null
        }
        return cache
    }

    fun getUserList(mode: String, keyword: String?): UserListCache? {
        val key = userListKey(mode, keyword)
        val cache = read(key, UserListCache::class.java) ?: return null
        if (System.currentTimeMillis() - cache.updateTime > LIST_STALE_TIME) {
            preferences.edit().remove(key).apply()
            return null
        }
        // Keys hash the keyword, so two keywords can share a key; comparing the stored mode and
        // keyword rejects such a hit without deleting it.
        return cache.takeIf {
            it.mode == mode && it.keyword == normalizedKeyword(keyword)
        }
    }

    fun getUserPosts(userId: Long): UserPostsCache? {
        if (userId <= 0) return null
        val key = userPostsKey(userId)
        val cache = read(key, UserPostsCache::class.java) ?: return null
        if (System.currentTimeMillis() - cache.updateTime > POSTS_STALE_TIME) {
            preferences.edit().remove(key).apply()
            return null
        }
        // Unlike getProfile, a mismatched entry is left in place here.
        if (cache.userId != userId) return null
        return cache
    }

    fun saveProfile(userId: Long, user: ChaChaUserInfo) {
        // && binds tighter than ||, so this rejects a non-positive userId, or a user whose
        // positive id differs from userId.
        if (userId <= 0 || user.id > 0 && user.id != userId) return
        val cache = ProfileCache(
            user = user.copy(),
            updateTime = System.currentTimeMillis(),
        )
        preferences.edit()
            .putString(profileKey(userId), GsonUtils.gson.toJson(cache))
            .apply()
        trim(PROFILE_PREFIX, MAX_PROFILE_CACHE)
    }

    fun saveUserList(mode: String, keyword: String?, users: List<ChaChaUserInfo>, hasMore: Boolean) {
        // The keyword is stored normalized so that the equality check in getUserList matches.
        val cache = UserListCache(
            mode = mode,
            keyword = normalizedKeyword(keyword),
            users = users.map { it.copy() },
            hasMore = hasMore,
            updateTime = System.currentTimeMillis(),
        )
        preferences.edit()
            .putString(userListKey(mode, keyword), GsonUtils.gson.toJson(cache))
            .apply()
        trim(USER_LIST_PREFIX, MAX_LIST_CACHE)
    }

    fun saveUserPosts(userId: Long, posts: List<ChaChaCommunityPost>, hasMore: Boolean) {
        if (userId <= 0) return
        val cache = UserPostsCache(
            userId = userId,
            posts = posts.toList(),
            hasMore = hasMore,
            updateTime = System.currentTimeMillis(),
        )
        preferences.edit()
            .putString(userPostsKey(userId), GsonUtils.gson.toJson(cache))
            .apply()
        trim(USER_POSTS_PREFIX, MAX_POST_CACHE)
    }

    fun clearAll() {
        preferences.edit().clear().apply()
    }

    private fun <T> read(key: String, type: Class<T>): T? {
        // Returns null for a missing key or unparsable JSON; an unparsable entry stays stored
        // until trim or clearAll removes it.
        return preferences.getString(key, null)?.let { runCatching { GsonUtils.gson.fromJson(it, type) }.getOrNull() }
    }

    // Keeps only the newest maxSize entries of this prefix for the current account
    private fun trim(prefix: String, maxSize: Int) {
        // The trailing underscore keeps account 1 from matching keys of account 12.
        val accountPrefix = "${prefix}${accountId()}_"
        val keys = preferences.all
            .mapNotNull { (key, value) ->
                if (!key.startsWith(accountPrefix) || value !is String) {
                    null
                } else {
                    // An entry whose timestamp cannot be parsed counts as time 0, so it sorts last
                    // and is removed first.
                    key to (runCatching {
                        GsonUtils.gson.fromJson(value, CacheTimestamp::class.java).updateTime
                    }.getOrNull() ?: 0L)
                }
            }
            .sortedByDescending { it.second }
        // With MAX_POST_CACHE 20 and 23 matching keys, the 3 oldest are removed.
        if (keys.size <= maxSize) return
        preferences.edit().apply {
            keys.drop(maxSize).forEach { remove(it.first) }
            apply()
        }
    }

    private fun normalizedKeyword(keyword: String?): String {
        // "  Foo " and "foo" both become "foo"; null becomes an empty string.
        return keyword?.trim().orEmpty().lowercase()
    }

    private fun accountId(): Long {
        // A non-positive session id maps to 0, so every signed-out state shares one key space.
        return ChaChaSessionStore.session.userId.takeIf { it > 0 } ?: 0L
    }

    private fun profileKey(userId: Long): String {
        return "${PROFILE_PREFIX}${accountId()}_$userId"
    }

    private fun userListKey(mode: String, keyword: String?): String {
        return "${USER_LIST_PREFIX}${accountId()}_${mode}_${normalizedKeyword(keyword).hashCode()}"
    }

    private fun userPostsKey(userId: Long): String {
        return "${USER_POSTS_PREFIX}${accountId()}_$userId"
    }

}
