/*
 * Shows a one-to-one chat with the user whose id arrives as the "receiverId" extra, building every
 * bubble by hand inside `chatContainer`. The screen first shows a cached copy of the conversation
 * from ChaChaChatCacheStore, then fetches pages through ChaChaApi.getMsgLog. Each successful fetch
 * replaces or extends `messages`, writes a copy back to the cache and redraws everything through
 * renderMessages. `isLoading` lets only one fetch run at a time. Sending text is handed to
 * ChatSendAction. Sending an image compresses the file, uploads it, then calls sendMessage, which
 * reloads the newest page. The user with id 32 gets extra handling through
 * ChaChaCustomerServiceStore.
 */
package io.legado.app.ui.main.community

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaChatCacheStore
import io.legado.app.chacha.ChaChaChatLogEntry
import io.legado.app.chacha.ChaChaCustomerServiceStore
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.databinding.ActivityCommunityChatBinding
import io.legado.app.help.config.AppConfig
import io.legado.app.help.glide.ImageLoader
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.ui.widget.image.CircleImageView
import io.legado.app.utils.ImageCompressorUtils
import io.legado.app.utils.applyInsetListener
import io.legado.app.utils.toastOnUi
import io.legado.app.utils.viewbindingdelegate.viewBinding
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import theme.ThemeColorHelper

class CommunityChatActivity : BaseActivity<ActivityCommunityChatBinding>() {

    public override val binding by viewBinding(ActivityCommunityChatBinding::inflate)
    /**
     * A missing extra yields 0, and loadChatPage then shows "会话不存在" instead of making a request.
     */
    internal val targetUserId by lazy { intent.getLongExtra("receiverId", 0L) }
    /**
     * A blank or missing name becomes null, so the title bar falls back to "私聊".
     */
    private val chatTitle by lazy {
        intent.getStringExtra("receiverName")?.takeIf { it.isNotBlank() }
    }
    /**
     * Holds the loaded entries in the order pages return them; renderMessages reverses the list
     * when drawing. Only a successful fetch replaces or extends it.
     */
    private val messages = ArrayList<ChaChaChatLogEntry>()
    /**
     * Set while a getMsgLog request is in flight. A second load started meanwhile is dropped, not
     * queued, so a send's follow-up reload can be skipped this way.
     */
    private var isLoading = false
    private var hasMore = false
    /**
     * Counts how many pages from the newest are in `messages`. A reset or a latest-page reload
     * sets it back to 1, and it grows by one only when an older page succeeds.
     */
    private var page = 1
    internal var isSending = false

    /**
     * Receives the picked image URI; a null URI means the picker was cancelled.
     */
    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        lifecycleScope.launch {
            val compressed = withContext(IO) {
                // Compression runs on IO, with 1440 and 85 passed as the size and quality
                // arguments. A null result means the image could not be read.
                ImageCompressorUtils.createCompressedImageFile(this@CommunityChatActivity, uri, 1440, 85)
            }
            if (compressed == null) {
                toastOnUi("无法读取图片，请重新选择")
                return@launch
            }
            // A failed upload is turned into a toast and does not escape the coroutine, so the
            // temporary compressed file is deleted whether the upload succeeded or not.
            runCatching {
                val result = withContext(IO) { ChaChaApi.uploadImage(compressed.file) }
                // The message is sent with empty text and the uploaded URL as its image path;
                // sendMessage accepts this because the image path is not blank.
                sendMessage("", result.url)
            }.onFailure {
                toastOnUi(it.localizedMessage ?: "图片发送失败")
            }
            compressed.delete()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.titleBar.title = chatTitle ?: "私聊"
        binding.root.applyInsetListener { insets ->
            padding = insets
        }
        applyTheme()
        // A guest is sent to the account screen and this activity closes before any chat request
        // is made.
        if (!ChaChaSessionStore.isLogin) {
            val intent = Intent(this, ChaChaAccountActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
            return
        }
        markWelcomeRead()
        // Any cached entry is drawn straight away so the screen is not empty while the network
        // answers.
        val chatCache = ChaChaChatCacheStore.get(targetUserId)
        if (chatCache != null) {
            messages.clear()
            messages.addAll(chatCache.messages)
            page = chatCache.page
            hasMore = chatCache.hasMore
            renderMessages(scrollToBottom = true)
            // When getValid also returns an entry, only the newest page is fetched quietly.
            // Otherwise a full reset load runs, and it shows the loading status only when nothing
            // was cached.
            if (ChaChaChatCacheStore.getValid(targetUserId) != null) {
                loadLatestChat(showLoading = false, keepPosition = false)
                return
            }
        }
        loadChatPage(reset = true, showLoading = chatCache == null)
    }

    /**
     * Only has an effect for user 32 while the local welcome entry is still flagged. It clears
     * that flag and the unread count and marks the cached chat as read.
     */
    private fun markWelcomeRead() {
        if (targetUserId != 32L) return
        if (ChaChaCustomerServiceStore.shouldShowLocalWelcome) {
            ChaChaCustomerServiceStore.markLocalWelcomeRead()
            ChaChaCustomerServiceStore.saveUnreadCount(0)
            ChaChaChatCacheStore.markMessageChatRead(targetUserId)
        }
    }

    private fun applyTheme() {
        val isDark = AppConfig.isNightTheme
        // Night theme uses the community page colour as the background; day theme uses the theme's
        // primary colour.
        val accentColor = if (isDark) {
            androidx.core.content.ContextCompat.getColor(this, R.color.community_page_bg)
        } else {
            ThemeColorHelper.primaryColor(this)
        }
        // The same colour fills the root, refresh layout, scroll view and list. The root's last
        // child gets the card colour at night and white by day.
        binding.root.setBackgroundColor(accentColor)
        binding.refreshLayout.setBackgroundColor(accentColor)
        binding.scrollView.setBackgroundColor(accentColor)
        binding.chatContainer.setBackgroundColor(accentColor)
        (binding.root.getChildAt(binding.root.childCount - 1))
            .setBackgroundColor(if (AppConfig.isNightTheme) androidx.core.content.ContextCompat.getColor(this, R.color.community_card) else Color.WHITE)
        binding.inputMessage.setTextColor(ThemeColorHelper.textColor(this))
        binding.inputMessage.setHintTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.community_muted))
        binding.refreshLayout.setColorSchemeColors(ThemeColorHelper.accentColor(this))
        // Pull-to-refresh is turned off, so reloading only happens through the toolbar refresh
        // item or after a send.
        binding.refreshLayout.isEnabled = false

        binding.btnPickImage.setOnClickListener {
            imagePicker.launch("image/*")
        }
        // Blank input is ignored. `isSending` is set before the coroutine starts, so a second tap
        // is rejected while a send is in progress.
        binding.btnSend.setOnClickListener {
            val content = binding.inputMessage.text?.toString()?.trim().orEmpty()
            if (content.isBlank() || isSending) return@setOnClickListener
            isSending = true
            lifecycleScope.launch { ChatSendAction(this@CommunityChatActivity, content).execute() }
        }
    }

    /**
     * With reset it asks for page 1 and replaces `messages`. Without reset it asks for the page
     * after `page` and appends the result.
     */
    private fun loadChatPage(reset: Boolean, showLoading: Boolean) {
        if (isLoading) return
        if (targetUserId <= 0L) {
            showStatus("会话不存在")
            return
        }
        isLoading = true
        if (reset) {
            page = 1
            // A silent reset keeps the old list visible until the answer arrives; only a shown
            // load clears it and shows the status text.
            if (showLoading) {
                messages.clear()
                showStatus("正在加载聊天记录...")
            }
        }
        lifecycleScope.launch {
            runCatching {
                // page is the last page loaded, so "load earlier" asks for the one after it.
                ChaChaApi.getMsgLog(targetUserId, page = if (reset) page else page + 1)
            }.onSuccess { result ->
                if (reset) {
                    messages.clear()
                } else {
                    // The page counter only advances after the older page has actually arrived, so
                    // a failed request can be retried with the same number.
                    page++
                }
                // Pages come newest first, so an older page goes after what is already held, and
                // the combined list is cached as a copy so later edits to messages do not alter
                // the stored entry.
                messages.addAll(result.list)
                hasMore = result.hasMore
                ChaChaChatCacheStore.save(targetUserId, messages.toList(), page, hasMore)
                renderMessages(scrollToBottom = true)
                // Opening user 32's chat counts as reading it, so its unread count and read
                // markers are cleared after every successful load.
                if (targetUserId.toLong() == 32L) {
                    ChaChaCustomerServiceStore.saveUnreadCount(0)
                    markWelcomeRead()
                    ChaChaChatCacheStore.markMessageChatRead(targetUserId)
                }
            }.onFailure {
                // A failure over an empty list replaces the screen with the error; if messages are
                // already shown they stay and the error is only toasted.
                if (messages.isEmpty()) {
                    showStatus(it.localizedMessage ?: "聊天记录加载失败")
                } else {
                    toastOnUi(it.localizedMessage ?: "聊天记录加载失败")
                }
            }
            // Cleared after success and after failure alike, because runCatching absorbs the
            // exception.
            isLoading = false
        }
    }

    /**
     * Always refetches page 1 and replaces the whole list, so earlier pages loaded with "加载更早消息"
     * are dropped and `page` returns to 1. `showLoading` only decides how a failure is reported;
     * no loading status is shown first.
     */
    internal fun loadLatestChat(showLoading: Boolean, keepPosition: Boolean) {
        if (isLoading) return
        isLoading = true
        lifecycleScope.launch {
            runCatching {
                ChaChaApi.getMsgLog(targetUserId, page = 1)
            }.onSuccess { result ->
                messages.clear()
                messages.addAll(result.list)
                page = 1
                hasMore = result.hasMore
                ChaChaChatCacheStore.save(targetUserId, messages.toList(), page, hasMore)
                // `keepPosition` only suppresses the scroll to the bottom; the list is rebuilt
                // either way.
                renderMessages(scrollToBottom = !keepPosition)
            }.onFailure {
                if (showLoading || messages.isEmpty()) {
                    showStatus(it.localizedMessage ?: "聊天记录加载失败")
                } else {
                    toastOnUi(it.localizedMessage ?: "刷新聊天记录失败")
                }
            }
            isLoading = false
        }
    }

    private fun sendMessage(content: String, imagePath: String?) {
        // A message needs either text or an image path; with neither, or with no valid receiver,
        // nothing is sent.
        if (targetUserId <= 0L || (content.isBlank() && imagePath.isNullOrBlank())) return
        lifecycleScope.launch {
            runCatching {
                ChaChaApi.sendMsg(targetUserId, content, imagePath)
            }.onSuccess {
                // After a send the newest page is reloaded instead of inserting the message
                // locally. That reload does nothing if a load is already running.
                loadLatestChat(showLoading = false, keepPosition = false)
            }.onFailure {
                toastOnUi(it.localizedMessage ?: "发送失败")
            }
        }
    }

    /**
     * Discards and rebuilds every view on each call, so its cost grows with the number of loaded
     * messages.
     */
    private fun renderMessages(scrollToBottom: Boolean) {
        binding.chatContainer.removeAllViews()
        // The customer-service chat (user 32) may append a local welcome entry
        val renderedMessages = if (targetUserId.toLong() == 32L && ChaChaCustomerServiceStore.shouldShowLocalWelcome) {
            messages + ChaChaCustomerServiceStore.localWelcomeEntry()
        } else {
            messages
        }
        // An empty chat returns before the "load earlier" link is added, so that link is never
        // shown without messages.
        if (renderedMessages.isEmpty()) {
            binding.chatContainer.addView(
                createTextView(
                    14,
                    ContextCompat.getColor(this, R.color.secondaryText),
                    "暂无聊天记录",
                    false
                ).apply {
                    setPadding(0, dp(12), 0, dp(12))
                }
            )
            return
        }
        // The link sits above all messages and fetches the next older page when tapped.
        if (hasMore) {
            binding.chatContainer.addView(
                createTextView(
                    14,
                    ContextCompat.getColor(this, R.color.community_primary),
                    "加载更早消息",
                    true
                ).apply {
                    gravity = Gravity.CENTER
                    setPadding(0, dp(12), 0, dp(16))
                    setOnClickListener { loadChatPage(reset = false, showLoading = false) }
                }
            )
        }
        // Reversing the newest-first list draws the oldest message at the top and the newest at
        // the bottom.
        renderedMessages.asReversed().forEach { entry ->
            val sender = entry.fromUser
            val message = entry.message
            // A message counts as the user's own when the sender id equals the logged-in session's
            // user id. Own messages are aligned right with the avatar after the bubble.
            val isMine = sender?.id == ChaChaSessionStore.session.userId
            // Name fallback order: nickname, then username, then "我" or "对方" depending on who sent
            // it.
            val senderName = sender?.nickname?.takeIf { it.isNotBlank() }
                ?: sender?.username?.takeIf { it.isNotBlank() }
                ?: if (isMine) "我" else "对方"
            val content = message?.content.orEmpty()
            // Strips markup and non-breaking spaces, e.g. "<p>hi&nbsp;there</p>" becomes "hi
            // there". Other entities are left as they are.
            val displayContent = content.replace(Regex("<[^>]+>"), "").replace("&nbsp;", " ").trim()
            val imageUrl = message?.image_path?.takeIf { it.isNotBlank() }
                ?.let { ChaChaApi.normalizeResourceUrl(it) }
            val createTime = message?.create_time.orEmpty()

            val row = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { bottomMargin = dp(18) }
            }

            // A timestamp line is drawn above a message only when it has a non-blank create time.
            if (createTime.isNotBlank()) {
                row.addView(
                    createTextView(
                        12,
                        ContextCompat.getColor(this, R.color.community_muted),
                        createTime,
                        false
                    ).apply {
                        gravity = Gravity.CENTER
                        setPadding(0, 0, 0, dp(8))
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    }
                )
            }

            val messageRow = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = if (isMine) Gravity.RIGHT or Gravity.TOP else Gravity.LEFT or Gravity.TOP
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            if (!isMine) {
                messageRow.addView(createAvatarView(sender, senderName, isMine))
            }

            val bubbleContainer = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                gravity = if (isMine) Gravity.RIGHT else Gravity.LEFT
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    leftMargin = if (isMine) 0 else dp(8)
                    rightMargin = if (isMine) dp(8) else 0
                }
            }

            if (!imageUrl.isNullOrBlank()) {
                bubbleContainer.addView(
                    ImageView(this).apply {
                        background = createBubbleBackground(isMine)
                        setPadding(dp(6), dp(6), dp(6), dp(6))
                        clipToOutline = true
                        elevation = resources.displayMetrics.density
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        adjustViewBounds = true
                        // Limits the width to the screen minus 140dp. For example, at density 2.75
                        // on a 1080 px screen, dp(140) is 385, so the limit is 695 px.
                        maxWidth = resources.displayMetrics.widthPixels - dp(140)
                        maxHeight = dp(220)
                        // The image is drawn in a fixed 180dp square, cropped to fill it.
                        layoutParams = LinearLayout.LayoutParams(dp(180), dp(180))
                        ImageLoader.load(this@CommunityChatActivity, imageUrl)
                            .placeholder(R.drawable.ic_chat_image_placeholder)
                            .error(R.drawable.ic_chat_image_placeholder)
                            .into(this)
                        setOnClickListener { showImagePreview(imageUrl) }
                        setOnLongClickListener {
                            // The long-press menu passes the image URL with kind 1 and three
                            // items.
                            showMessageMenu(imageUrl, 1, "查看大图", "复制链接", "下载图片")
                            true
                        }
                    }
                )
            }

            // An image-only message gets no text bubble, because its text becomes "". A message
            // with neither text nor image shows "暂无消息内容".
            val text = displayContent.takeIf { it.isNotBlank() }
                ?: if (imageUrl.isNullOrBlank()) "暂无消息内容" else ""
            if (text.isNotBlank()) {
                bubbleContainer.addView(
                    createTextView(
                        16,
                        if (AppConfig.isNightTheme) {
                            Color.WHITE
                        } else {
                            // At night every bubble uses white text. By day own messages use a
                            // fixed dark brown and the other side uses the primary text colour.
                            if (isMine) Color.rgb(76, 47, 42) else ContextCompat.getColor(this, R.color.primaryText)
                        },
                        text,
                        false
                    ).apply {
                        background = createBubbleBackground(isMine)
                        setPadding(dp(16), dp(11), dp(16), dp(11))
                        clipToOutline = true
                        elevation = resources.displayMetrics.density
                        maxWidth = resources.displayMetrics.widthPixels - dp(140)
                        setLineSpacing(dp(2).toFloat(), 1f)
                        setOnLongClickListener {
                            // Text bubbles pass the shown text, with kind 0 and a single "复制"
                            // item.
                            showMessageMenu(text, 0, "复制")
                            true
                        }
                    }
                )
            }

            messageRow.addView(bubbleContainer)
            if (isMine) {
                messageRow.addView(createAvatarView(sender, senderName, isMine))
            }
            row.addView(messageRow)

            binding.chatContainer.addView(row)
        }
        if (scrollToBottom) {
            // Posted so the scroll happens after the new views have been laid out; scrolling at
            // once would measure the old content height.
            binding.scrollView.post { binding.scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /**
     * Shows the default guest icon first and then loads an avatar URL if one can be found. Tapping
     * it opens the sender's profile.
     */
    private fun createAvatarView(
        sender: ChaChaUserInfo?,
        senderName: String,
        isMine: Boolean
    ): CircleImageView {
        return CircleImageView(this, null).apply {
            layoutParams = LinearLayout.LayoutParams(dp(38), dp(38))
            scaleType = ImageView.ScaleType.CENTER_CROP
            setImageResource(R.drawable.ic_profile_guest_gray)
            // URL fallback order: the sender's own avatar; a fixed image for sender 32; the
            // logged-in account's avatar, used only when the sender is that account; otherwise
            // null, which keeps the guest icon.
            val avatarUrl = sender?.displayAvatar?.takeIf { it.isNotBlank() }
                ?.let { ChaChaApi.normalizeResourceUrl(it) }
                ?: if (sender?.id == 32L) {
                    "https://i0.hdslb.com/bfs/article/6b210fcfb85cae04d576d5aa512abec3248940477.jpg"
                } else {
                    ChaChaSessionStore.userInfo?.displayAvatar?.takeIf { it.isNotBlank() }
                        ?.takeIf { sender?.id == ChaChaSessionStore.session.userId }
                        ?.let { ChaChaApi.normalizeResourceUrl(it) }
                }
            if (avatarUrl != null) {
                ImageLoader.load(this@CommunityChatActivity, avatarUrl)
                    .placeholder(R.drawable.ic_profile_guest_gray)
                    .error(R.drawable.ic_profile_guest_gray)
                    .into(this)
            }
            contentDescription = senderName
            setOnClickListener {
                CommunityUserProfileActivity.start(this@CommunityChatActivity, sender, senderName, isMine)
            }
        }
    }

    /**
     * Own bubbles use a warm fill and outline, other bubbles use grey at night or white by day,
     * and each has a 1dp stroke.
     */
    private fun createBubbleBackground(isMine: Boolean): GradientDrawable {
        val isDarkMode = AppConfig.isNightTheme
        val fillColor = when {
            isDarkMode && isMine -> Color.rgb(128, 64, 56)
            isDarkMode -> Color.rgb(51, 52, 58)
            isMine -> Color.rgb(255, 231, 222)
            else -> Color.WHITE
        }
        val strokeColor = when {
            isDarkMode && isMine -> Color.rgb(177, 91, 80)
            isDarkMode -> Color.rgb(78, 79, 86)
            isMine -> Color.rgb(255, 196, 184)
            else -> ContextCompat.getColor(this, R.color.community_card_stroke)
        }
        return GradientDrawable().apply {
            setColor(fillColor)
            setStroke(dp(1), strokeColor)
            // GradientDrawable reads the radii as x,y pairs clockwise from the top-left. Own
            // bubbles get a 4dp bottom-right corner and others a 4dp bottom-left corner, pointing
            // toward the avatar's side.
            cornerRadii = if (isMine) {
                floatArrayOf(
                    dp(18).toFloat(), dp(18).toFloat(),
                    dp(18).toFloat(), dp(18).toFloat(),
                    dp(4).toFloat(), dp(4).toFloat(),
                    dp(18).toFloat(), dp(18).toFloat()
                )
            } else {
                floatArrayOf(
                    dp(18).toFloat(), dp(18).toFloat(),
                    dp(18).toFloat(), dp(18).toFloat(),
                    dp(18).toFloat(), dp(18).toFloat(),
                    dp(4).toFloat(), dp(4).toFloat()
                )
            }
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. For example, at density 2.75, dp(18)
     * is 18 × 2.75 + 0.5 = 50.0, which gives 50, and dp(1) is 3.25, which gives 3.
     */
    private fun dp(value: Int): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    /** The long-press menu of a message: [ChatImageDialogListener] acts on the chosen item. */
    private fun showMessageMenu(value: String, kind: Int, vararg items: String) {
        AlertDialog.Builder(this)
            .setItems(items, ChatImageDialogListener(this, value, kind))
            .show()
    }

    /**
     * Opens the image full screen in a plain Dialog. A tap closes it and a long press copies the
     * URL.
     */
    internal fun showImagePreview(url: String) {
        val dialog = Dialog(this)
        val imageView = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
            setPadding(dp(12), dp(12), dp(12), dp(12))
            ImageLoader.load(this@CommunityChatActivity, url)
                .placeholder(R.drawable.ic_chat_image_placeholder)
                .error(R.drawable.ic_chat_image_placeholder)
                .into(this)
            setOnClickListener { dialog.dismiss() }
            setOnLongClickListener {
                copyMessaged(url)
                true
            }
        }
        dialog.setContentView(
            imageView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        dialog.show()
        // Setting the size after show() makes the dialog window take the full screen instead of
        // wrapping its content.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * If the clipboard service is unavailable, the safe cast gives null and nothing is copied.
     */
    private fun copyMessaged(text: String) {
        (getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("chacha_chat_message", text))
    }

    /**
     * Replaces all list content with a single grey line; renderMessages redraws the list on the
     * next successful load.
     */
    private fun showStatus(text: String) {
        binding.chatContainer.removeAllViews()
        binding.chatContainer.addView(
            createTextView(14, ContextCompat.getColor(this, R.color.secondaryText), text, false).apply {
                setPadding(0, dp(12), 0, dp(12))
            }
        )
    }

    private fun createTextView(
        textSizeSp: Int,
        textColor: Int,
        text: String,
        bold: Boolean
    ): TextView {
        return TextView(this).apply {
            this.text = text
            // This TextView setter takes the size in sp, so callers pass sp values.
            textSize = textSizeSp.toFloat()
            setTextColor(textColor)
            if (bold) {
                setTypeface(Typeface.DEFAULT_BOLD)
            }
        }
    }

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.menu_refresh, 0, "刷新")
            .setIcon(R.drawable.ic_refresh_black_24dp)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_refresh) {
            // A manual refresh reports a failure by replacing the list with the error text, even
            // when messages are already shown.
            loadLatestChat(showLoading = true, keepPosition = false)
            return true
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
