/*
 * Keeps local customer-service chat state in a private SharedPreferences file: a cached support
 * display name, a read flag for a locally built welcome message, and a cached unread count with
 * its save time. The welcome entry and session are built from constants rather than fetched, and
 * they add an unread count of at most one on top of server counts. The welcome is visible only
 * when ChaChaSessionStore reports a login and the current user is not the support account. That
 * account is matched by id or by a case-insensitive username.
 */
package io.legado.app.chacha

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import splitties.init.appCtx

// 客服会话的本地状态: 显示名、欢迎消息已读、未读数缓存
object ChaChaCustomerServiceStore {

    const val CUSTOMER_USERNAME = "admin"
    const val CUSTOMER_DISPLAY_NAME = "admin（客服）"
    const val CUSTOMER_USER_ID = 32L
    const val CUSTOMER_ICON_URL = "https://i0.hdslb.com/bfs/article/6b210fcfb85cae04d576d5aa512abec3248940477.jpg"

    const val WELCOME_MESSAGE =
        "欢迎来到茶茶小说，本应用永久免" +
            "费，您可以向我反馈问题bug，新增功能建议，投稿书源，也可以给我发送好" +
            "的小说漫画网址我来写书源，感谢您使用茶茶小说，祝老板永远不死"

    private const val PREF_NAME = "chacha_customer_service"
    private const val KEY_CUSTOMER_DISPLAY_NAME = "customerDisplayName"
    private const val KEY_WELCOME_MESSAGE_READ = "welcomeMessageRead"
    private const val KEY_UNREAD_COUNT = "unreadCount"
    private const val KEY_UNREAD_UPDATE_TIME = "unreadUpdateTime"
    /**
     * The unread cache counts as fresh for one minute after saveUnreadCount.
     */
    private const val CACHE_TTL = 60 * 1000L

    private val preferences: SharedPreferences by lazy {
        appCtx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    // 客服显示名
    val customerDisplayName: String
        get() = preferences.getString(KEY_CUSTOMER_DISPLAY_NAME, null)
            ?.takeIf { it.isNotBlank() }
            ?: CUSTOMER_DISPLAY_NAME

    // 已登录且当前用户不是客服时显示本地欢迎消息
    val shouldShowLocalWelcome: Boolean
        get() = ChaChaSessionStore.isLogin && !isCustomerAdmin()

    val localWelcomeUnreadCount: Int
        get() = if (isLocalWelcomeUnread) 1 else 0

    val isLocalWelcomeUnread: Boolean
        get() = shouldShowLocalWelcome && !preferences.getBoolean(KEY_WELCOME_MESSAGE_READ, false)

    val unreadCount: Int
        get() = preferences.getInt(KEY_UNREAD_COUNT, 0)

    val isUnreadCacheValid: Boolean
        get() = System.currentTimeMillis() - unreadUpdateTime < CACHE_TTL

    private val unreadUpdateTime: Long
        get() = preferences.getLong(KEY_UNREAD_UPDATE_TIME, 0)

    private fun localWelcomeUser() = ChaChaUserInfo(
        id = CUSTOMER_USER_ID,
        username = CUSTOMER_USERNAME,
        usertx = CUSTOMER_ICON_URL,
        userbg = CUSTOMER_ICON_URL,
        nickname = customerDisplayName,
    )

    // 由用户信息生成并保存客服显示名
    fun formatCustomerDisplayName(info: ChaChaUserInfo?): String {
        // Prefers the nickname, then the username; with neither, reuses the stored name minus its
        // suffix, falling back to the username constant. For example, null info with nothing
        // stored yields "admin（客服）".
        val displayName = when {
            info?.nickname?.isNotBlank() == true -> info.nickname
            info?.username?.isNotBlank() == true -> info.username
            else -> customerDisplayName.removeSuffix("（客服）").ifBlank { CUSTOMER_USERNAME }
        }
        return "${displayName}（客服）".also { setCustomerDisplayName(it) }
    }

    // 本地欢迎消息
    fun localWelcomeEntry() =
        ChaChaChatLogEntry(
            fromUser = localWelcomeUser(),
            message = ChaChaChatMessage(
                id = -CUSTOMER_USER_ID,
                content = WELCOME_MESSAGE,
                message_type = 0,
            ),
        )

    /**
     * Overwrites the identity and content of the given server session, or a blank one, with the
     * welcome data, and adds the local unread flag to its existing unread count.
     */
    fun localWelcomeSession(base: ChaChaChatSession? = null): ChaChaChatSession {
        val session = base ?: ChaChaChatSession(userid = CUSTOMER_USER_ID)
        return session.copy(
            userid = CUSTOMER_USER_ID,
            username = CUSTOMER_USERNAME,
            nickname = customerDisplayName,
            usertx = CUSTOMER_ICON_URL,
            content = WELCOME_MESSAGE,
            is_customer_session = 0,
            unread_quantity = (base?.unread_quantity ?: 0) + localWelcomeUnreadCount,
        )
    }

    // 合并服务端未读数量
    fun withLocalWelcomeUnread(remoteCount: Int): Int {
        // Negative server counts are clamped to 0 before adding, so -3 with an unread welcome
        // gives 1.
        val safeRemoteCount = remoteCount.coerceAtLeast(0)
        return safeRemoteCount + localWelcomeUnreadCount
    }

    fun markLocalWelcomeRead() {
        // Does nothing when the welcome is hidden (logged out or the support account), so the flag
        // stays unset.
        if (shouldShowLocalWelcome) {
            preferences.edit { putBoolean(KEY_WELCOME_MESSAGE_READ, true) }
        }
    }

    fun saveUnreadCount(count: Int) {
        setUnreadCount(count)
        setUnreadUpdateTime(System.currentTimeMillis())
    }

    /**
     * Wipes the display name, read flag and unread cache together, so the welcome shows as unread
     * again for the next logged-in user.
     */
    fun clear() {
        preferences.edit { clear() }
    }

    // 用户是否客服
    fun isCustomerAdmin(session: ChaChaSession = ChaChaSessionStore.session): Boolean {
        return session.userId == CUSTOMER_USER_ID || session.username.equals(CUSTOMER_USERNAME, true)
    }

    private fun setCustomerDisplayName(value: String) {
        preferences.edit { putString(KEY_CUSTOMER_DISPLAY_NAME, value.ifBlank { CUSTOMER_DISPLAY_NAME }) }
    }

    private fun setUnreadCount(value: Int) {
        preferences.edit { putInt(KEY_UNREAD_COUNT, value.coerceAtLeast(0)) }
    }

    private fun setUnreadUpdateTime(value: Long) {
        preferences.edit { putLong(KEY_UNREAD_UPDATE_TIME, value) }
    }
}
