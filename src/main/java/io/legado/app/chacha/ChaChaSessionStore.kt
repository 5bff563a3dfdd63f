/*
 * Persists the login session and cached user info as JSON in private shared preferences, decoding
 * them again on every read. saveLogin builds the session from a login result. clear wipes the
 * preferences and the related customer service, chat and community caches.
 */
package io.legado.app.chacha

import android.content.Context
import android.content.SharedPreferences

import io.legado.app.utils.GsonUtils

import splitties.init.appCtx

object ChaChaSessionStore {

    private const val PREF_NAME = "chacha_account"
    private const val KEY_SESSION = "session"
    private const val KEY_USER_INFO = "userInfo"

    private val preferences: SharedPreferences by lazy {
        appCtx
            .getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    var session: ChaChaSession
        get() {
            val json = preferences.getString(KEY_SESSION, null)
            return json?.let {
                // Corrupt or incompatible JSON yields a default, logged-out session instead of
                // throwing.
                runCatching { GsonUtils.gson.fromJson(it, ChaChaSession::class.java) }
                    .getOrNull()
            } ?: ChaChaSession()
        }
        /**
         * Only saveLogin can replace the session; apply writes asynchronously.
         */
        private set(value) {
            preferences.edit().putString(KEY_SESSION, GsonUtils.gson.toJson(value)).apply()
        }

    var userInfo: ChaChaUserInfo?
        get() {
            val json = preferences.getString(KEY_USER_INFO, null)
            return json?.let {
                runCatching { GsonUtils.gson.fromJson(it, ChaChaUserInfo::class.java) }
                    .getOrNull()
            }
        }
        set(value) {
            preferences.edit().apply {
                // Passing null deletes the stored entry rather than saving JSON null.
                if (value == null) remove(KEY_USER_INFO)
                else putString(KEY_USER_INFO, GsonUtils.gson.toJson(value))
            }.apply()
        }

    /**
     * Both read and decode the stored session each time they are accessed.
     */
    val userToken: String? get() = session.userToken
    val isLogin: Boolean get() = session.isLogin

    fun saveLogin(user: ChaChaLoginUser) {
        session = ChaChaSession(
            userId = user.id,
            username = user.username,
            userToken = user.usertoken,
            isSectionModerator = user.is_section_moderator
        )
    }

    fun clear() {
        // Clearing the whole file also removes user info, so isLogin becomes false afterwards.
        preferences.edit().clear().apply()
        ChaChaCustomerServiceStore.clear()
        ChaChaChatCacheStore.clearAll()
        ChaChaCommunityCacheStore.clearAll()
    }
}
