/*
 * Caches chat data in two tiers: a message-list snapshot held in memory and mirrored as JSON in
 * private SharedPreferences, and per-receiver chat logs held only in memory. Each write stamps the
 * current time. The getValid variants drop entries older than five minutes, while the plain
 * getters ignore age. Read-marking methods load the snapshot and rewrite it through
 * saveMessageList, which also renews its timestamp.
 */
package io.legado.app.chacha

import splitties.init.appCtx
import io.legado.app.utils.GsonUtils

object ChaChaChatCacheStore {

    private const val PREF_NAME = "chacha_chat_cache"
    private const val KEY_MESSAGE_LIST = "messageList"
    private const val MAX_CACHE_SIZE = 12
    private const val CACHE_TTL = 5 * 60 * 1000L // 5 分钟缓存有效期

    data class ChatCache(
        val messages: List<ChaChaChatLogEntry>,
        val page: Int,
        val hasMore: Boolean,
        val updateTime: Long
    )

    data class MessageListCache(
        val notices: List<ChaChaMessageNotification>,
        val chats: List<ChaChaChatSession>,
        val page: Int,
        val hasMore: Boolean,
        val updateTime: Long
    )

    // 聊天记录缓存：以 receiverId 为 key，按写入顺序淘汰
    private val chatCaches = LinkedHashMap<Long, ChatCache>()

    // 消息列表缓存
    private var messageListCache: MessageListCache? = null
    private val preferences by lazy {
        appCtx.getSharedPreferences(PREF_NAME, android.content.Context.MODE_PRIVATE)
    }

    /**
     * 保存消息列表到缓存
     */
    fun saveMessageList(
        notices: List<ChaChaMessageNotification>,
        chats: List<ChaChaChatSession>,
        page: Int,
        hasMore: Boolean
    ) {
        // Copies the lists so that later changes by the caller do not alter the snapshot.
        messageListCache = MessageListCache(notices.toList(), chats.toList(), page, hasMore, System.currentTimeMillis())
        preferences.edit().putString(KEY_MESSAGE_LIST, GsonUtils.gson.toJson(messageListCache)).apply()
    }

    /**
     * 获取消息列表缓存
     */
    fun getMessageList(): MessageListCache? {
        if (messageListCache == null) {
            // Loaded from preferences only while memory holds nothing; unparsable JSON gives null,
            // so the read is retried on the next call.
            messageListCache = preferences.getString(KEY_MESSAGE_LIST, null)
                ?.let { json -> runCatching { GsonUtils.gson.fromJson(json, MessageListCache::class.java) }.getOrNull() }
        }
        // A snapshot with both lists empty is treated as missing but is still kept.
        return messageListCache?.takeIf {
            it.notices.isNotEmpty() || it.chats.isNotEmpty()
        }
    }

    /**
     * 获取有效的消息列表缓存
     */
    fun getValidMessageList(): MessageListCache? {
        val cache = getMessageList() ?: return null
        val now = System.currentTimeMillis()
        // Example: saved at t=0, reads up to t=299999 ms return it and t=300000 returns null.
        return if (now - cache.updateTime < CACHE_TTL) cache else null
    }

    /**
     * 标记会话为已读（更新缓存）
     */
    fun markMessageChatRead(receiverId: Long): MessageListCache? {
        val current = getMessageList() ?: return null
        val updatedChats = current.chats.map { chat ->
            if (chat.userid == receiverId) chat.copy(unread_quantity = 0) else chat
        }
        // Saving renews updateTime, so marking a chat read also restarts the snapshot's
        // five-minute validity.
        saveMessageList(current.notices, updatedChats, current.page, current.hasMore)
        return messageListCache
    }

    /**
     * 标记系统通知为已读（更新缓存）
     */
    fun markSystemNoticesRead(): MessageListCache? {
        val current = getMessageList() ?: return null
        val updatedNotices = current.notices.map { notice ->
            notice.copy(status = 1)
        }
        saveMessageList(updatedNotices, current.chats, current.page, current.hasMore)
        return messageListCache
    }

    /**
     * 保存聊天记录到缓存
     */
    fun save(receiverId: Long, messages: List<ChaChaChatLogEntry>, page: Int, hasMore: Boolean) {
        // Zero or negative ids are ignored.
        if (receiverId <= 0) return
        // 如果已存在则先移除，确保 put 后位于末尾（最近写入）
        chatCaches.remove(receiverId)
        chatCaches[receiverId] = ChatCache(messages.toList(), page, hasMore, System.currentTimeMillis())
        // 淘汰最早写入的条目
        while (chatCaches.size > MAX_CACHE_SIZE) {
            // Example: saving a thirteenth receiver removes the one written least recently.
            val oldest = chatCaches.keys.firstOrNull() ?: break
            chatCaches.remove(oldest)
        }
    }

    /**
     * 获取缓存的聊天记录
     */
    fun get(receiverId: Long): ChatCache? {
        // An entry with no messages reads as absent.
        return chatCaches[receiverId]?.takeIf { it.messages.isNotEmpty() }
    }

    /**
     * 获取有效的聊天记录缓存（未过期）
     */
    fun getValid(receiverId: Long): ChatCache? {
        val cache = get(receiverId) ?: return null
        val now = System.currentTimeMillis()
        return if (now - cache.updateTime < CACHE_TTL) cache else null
    }

    /**
     * 清除指定用户的缓存
     */
    fun clear(receiverId: Long) {
        // Only the in-memory chat log is dropped; the message-list snapshot stays.
        chatCaches.remove(receiverId)
    }

    /**
     * 清除所有缓存
     */
    fun clearAll() {
        chatCaches.clear()
        messageListCache = null
        // Wipes every key in this preference file, not only the message list.
        preferences.edit().clear().apply()
    }
}
