package io.legado.app.chacha

import android.preference.PreferenceManager
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import io.legado.app.help.http.HttpClientProvider
import io.legado.app.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import splitties.init.appCtx
import java.io.File
import java.io.IOException

/**
 * The app's own backend. Every call is a form POST to `<line>/api/<name>`; the lines (base URLs)
 * come from the setting [PREF_API_LINES]. A line that cannot be reached or answers a non-2xx
 * status is left for the next one, and the line that answered is used first from then on.
 */
object ChaChaApi {

    /** Setting: the API lines, base URLs separated by commas, spaces or new lines. */
    const val PREF_API_LINES = "chachaApiLines"

    /**
     * This is an IOException, which is why a non-2xx reply lets onLines try the next line.
     */
    class ApiLineHttpException(val code: Int, message: String) : IOException("HTTP $code $message")

    data class MultipartFile(val fieldName: String, val file: File, val contentType: String)

    data class ImageCodeInfo(val imgid: String? = null)

    data class RegistrySet(val mode: String? = null)

    data class UploadResult(val url: String? = null, val pendingReview: Boolean = false, val message: String? = null)

    /**
     * Index of the line that last answered. It is taken modulo the list size, so it stays in range
     * when the setting lists fewer lines.
     */
    @Volatile
    private var currentLine = 0

    /** appInfo() with the lines it came from. */
    @Volatile
    private var cachedAppInfo: Pair<List<String>, ChaChaAppInfo>? = null

    private fun lines(): List<String> {
        val setting = PreferenceManager.getDefaultSharedPreferences(appCtx).getString(PREF_API_LINES, null)
        // Empty pieces are dropped and trailing slashes trimmed, so "x/ ,y" gives the two lines
        // "x" and "y". No line at all throws.
        return setting.orEmpty().split(',', ' ', '\n').map { it.trim().trimEnd('/') }.filter { it.isNotEmpty() }
            .ifEmpty { throw IOException("未设置接口线路") }
    }

    /** The line in use now. */
    fun baseUrl(): String {
        val lines = lines()
        // If index 3 is remembered and two lines are set, index 1 is used.
        return lines[currentLine % lines.size]
    }

    /** Runs [block] on each line from the current one on, until one answers. */
    private suspend fun <T> onLines(block: suspend (String) -> T): T {
        val lines = lines()
        var error: IOException? = null
        // The loop starts at the line that last answered and wraps round, so with three lines and
        // current 2 the order is 2, 0, 1.
        for (i in lines.indices) {
            val index = (currentLine + i) % lines.size
            try {
                // Only a success moves the current line. Exceptions other than IOException leave
                // the loop at once without trying more lines.
                return block(lines[index]).also { currentLine = index }
            } catch (e: IOException) {
                error = e
            }
        }
        // lines() never returns an empty list, so the loop ran at least once and every failed pass
        // set error.
        throw error!!
    }

    /** The values with the common fields: the session token, a timestamp and the form's sign. */
    fun commonForm(values: Map<String, Any?>): LinkedHashMap<String, Any?> {
        // A copy, so the caller's map is left unchanged and its order kept.
        val form = LinkedHashMap<String, Any?>(values)
        ChaChaSessionStore.userToken?.takeIf { it.isNotBlank() }?.let { form["usertoken"] = it }
        // Seconds since the epoch.
        form["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        // The sign is added last so the token and timestamp are covered by it. The sign itself is
        // left out of its own input.
        form["sign"] = sign(form)
        return form
    }

    /** md5 of the non-null text values sorted by name as `name=value` joined by `&`. */
    fun sign(form: Map<String, Any?>): String {
        // Null and File values are skipped, just as rawPost sends no null. For example, {b=2, a=1}
        // is signed as the md5 of "a=1&b=2".
        return ChaChaCrypto.md5(
            form.filter { it.key != "sign" && it.value != null && it.value !is File }.toSortedMap()
                .entries.joinToString("&") { "${it.key}=${it.value}" }
        )
    }

    suspend fun rawPost(urlString: String, values: Map<String, Any?>): String = withContext(Dispatchers.IO) {
        val body = FormBody.Builder().apply {
            // Null values are left out of the body, matching what sign() covers.
            commonForm(values).forEach { (name, value) -> if (value != null) add(name, value.toString()) }
        }.build()
        val request = Request.Builder().url(urlString).post(body).build()
        HttpClientProvider.okHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw ApiLineHttpException(response.code, response.message)
            }
            // An empty body gives "", which parseResponse rejects as a format error.
            response.body?.string().orEmpty()
        }
    }

    /**
     * The reply's data; a code other than 1 throws with the reply's message. With
     * [verifyResponseSign] the reply's sign must be the md5 of its timestamp and data.
     */
    fun parseResponse(text: String, verifyResponseSign: Boolean = false): JsonElement? {
        // A reply that is empty or cannot be parsed becomes an IOException.
        val response = runCatching {
            GsonUtils.gson.fromJson<ChaChaResponse<JsonElement>>(
                text, object : TypeToken<ChaChaResponse<JsonElement>>() {}.type
            )
        }.getOrNull() ?: throw IOException("接口返回格式错误")
        if (!response.isSuccess) {
            throw IllegalStateException(response.msg?.takeIf { it.isNotBlank() } ?: "请求失败(${response.code})")
        }
        // The data's JSON text is appended to the timestamp, so timestamp 100 with data {"a":1}
        // must be signed with md5 of 100{"a":1}.
        if (verifyResponseSign && response.sign != ChaChaCrypto.md5("${response.timestamp}${response.data}")) {
            throw IllegalStateException("接口返回签名错误")
        }
        return response.data
    }

    private suspend fun request(name: String, values: Map<String, Any?> = emptyMap()): JsonElement? {
        // Only the HTTP exchange is tried on other lines. A reply carrying a failure code is
        // parsed here and thrown without trying another line.
        val text = onLines { line -> rawPost("$line/api/$name", values) }
        return parseResponse(text)
    }

    private suspend inline fun <reified T> call(name: String, values: Map<String, Any?> = emptyMap()): T {
        val data = request(name, values)
        // Reified so the generic type reaches Gson intact. Missing data throws.
        return GsonUtils.gson.fromJson<T>(data, object : TypeToken<T>() {}.type)
            ?: throw IOException("接口返回数据为空")
    }

    private suspend fun upload(name: String, fieldName: String, file: File, values: Map<String, String?> = emptyMap()): UploadResult {
        val data = onLines { line ->
            multipartFiles("$line/api/$name", values, listOf(MultipartFile(fieldName, file, "image/*")))
        }
        // A reply with no data gives an empty UploadResult.
        return GsonUtils.gson.fromJson(data as JsonElement?, UploadResult::class.java) ?: UploadResult()
    }

    /** [path] made absolute against the current line; absolute URLs stay, blank gives null. */
    fun fullResourceUrl(path: String?): String? {
        val value = path?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        // Absolute http and https URLs are kept as they are, matched case-insensitively.
        if (value.startsWith("http://", true) || value.startsWith("https://", true)) return value
        // Lines lose their trailing slash, so a path not starting with / replaces the line's last
        // segment. For example, img/a.png against a line ending in /app ends in /img/a.png. With
        // no line set the result is null.
        return runCatching { baseUrl().toHttpUrl().resolve(value)?.toString() }.getOrNull()
    }

    fun normalizeResourceUrl(raw: String?): String? = fullResourceUrl(raw)

    /** The app's settings, fetched once and then cached while the lines stay the same. */
    suspend fun appInfo(): ChaChaAppInfo {
        val lines = lines()
        // The cache is keyed on the whole line list, so changing the setting fetches again.
        cachedAppInfo?.takeIf { it.first == lines }?.let { return it.second }
        return call<ChaChaAppInfo>("appInfo").also { cachedAppInfo = lines to it }
    }

    suspend fun login(username: String, password: String): ChaChaLoginUser {
        val user = call<ChaChaLoginUser>("login", mapOf("username" to username, "password" to password))
        // Saved only after the reply parsed, so a failed login leaves the old session in place.
        ChaChaSessionStore.saveLogin(user)
        return user
    }

    suspend fun register(
        username: String,
        password: String,
        mobile: String? = null,
        email: String? = null,
        image: String? = null,
        imgid: String? = null,
        code: String? = null,
        mobileCode: String? = null,
    ): ChaChaLoginUser {
        val user = call<ChaChaLoginUser>(
            "register", mapOf(
                "username" to username, "password" to password, "mobile" to mobile, "email" to email,
                "image" to image, "imgid" to imgid, "code" to code, "mobile_code" to mobileCode
            )
        )
        // A reply without a token saves no session.
        if (!user.usertoken.isNullOrBlank()) ChaChaSessionStore.saveLogin(user)
        return user
    }

    /** The logged-in user's info (kept in the session store), or another user's by [userId]. */
    suspend fun userInfo(userId: Long? = null): ChaChaUserInfo {
        // A null userId is not sent at all.
        val info = call<ChaChaUserInfo>("userInfo", mapOf("userid" to userId))
        // Only my own info replaces the stored one.
        if (userId == null) ChaChaSessionStore.userInfo = info
        return info
    }

    fun logout() {
        ChaChaSessionStore.clear()
    }

    suspend fun sendEmailCode(email: String) {
        request("sendEmailCode", mapOf("email" to email))
    }

    suspend fun emailRegisterCode(email: String) = sendEmailCode(email)

    suspend fun sendMobileCode(mobile: String) {
        request("sendMobileCode", mapOf("mobile" to mobile))
    }

    suspend fun mobileRegisterCode(mobile: String) = sendMobileCode(mobile)

    /** Sends a password reset code to the address the username registered with. */
    suspend fun sendRetrieveCode(username: String) {
        request("sendRetrieveCode", mapOf("username" to username))
    }

    suspend fun emailRetrievePasswordCode(username: String) = sendRetrieveCode(username)

    suspend fun imageCodeInfo(): ImageCodeInfo = call("imageCodeInfo")

    suspend fun imageRegisterCode(): ImageCodeInfo = imageCodeInfo()

    /** The picture of the image code [imgid]. */
    fun imageCodeUrl(imgid: String?): String? {
        // A blank id, or no line set, gives null.
        imgid?.takeIf { it.isNotBlank() } ?: return null
        // The id goes in as a query parameter, URL-encoded by the builder.
        return runCatching {
            "${baseUrl()}/api/imageCode".toHttpUrl().newBuilder().addQueryParameter("imgid", imgid).build().toString()
        }.getOrNull()
    }

    suspend fun registrySet(): RegistrySet = call("registrySet")

    suspend fun retrievePassword(username: String, newPassword: String, code: String, confirmPassword: String = newPassword) {
        request(
            "retrievePassword",
            mapOf("username" to username, "password" to newPassword, "password2" to confirmPassword, "code" to code)
        )
    }

    suspend fun changePassword(oldPassword: String, newPassword: String) {
        request("changePassword", mapOf("oldpassword" to oldPassword, "password" to newPassword))
    }

    suspend fun modifyUserInfo(
        nickname: String?,
        sex: Int,
        qq: String?,
        usertx: String?,
        userbg: String?,
        signature: String?,
    ) {
        // Null fields are not sent at all, rather than sent as empty values.
        request(
            "modifyUserInfo", mapOf(
                "nickname" to nickname, "sex" to sex, "qq" to qq, "usertx" to usertx,
                "userbg" to userbg, "signature" to signature
            )
        )
    }

    suspend fun uploadAvatar(file: File): UploadResult = upload("uploadAvatar", "file", file)

    suspend fun uploadBackgroundImage(file: File): UploadResult = upload("uploadBackgroundImage", "file", file)

    // Community posts: sections, posts, comments, likes and follows, reports, rewards, reviews.
    suspend fun communitySections(): List<ChaChaCommunitySection> = call("communitySections")

    suspend fun communitySectionInfo(sectionId: Long): ChaChaCommunitySection =
        call("communitySectionInfo", mapOf("id" to sectionId))

    /** Approved posts, newest first; by section (and sub-section), by [search] keyword, or by [sort] ("square": by likes). */
    suspend fun communityPosts(
        sectionId: Long? = null,
        subSection: Long? = null,
        search: String? = null,
        sort: String? = null,
        page: Int = 1,
        pageSize: Int = 20,
    ): ChaChaPage<ChaChaCommunityPost> = call(
        "communityPosts", mapOf(
            "section" to sectionId, "sub_section" to subSection, "search" to search, "sort" to sort,
            "page" to page, "limit" to pageSize
        )
    )

    private suspend fun postPage(name: String, page: Int, pagesize: Int): ChaChaPage<ChaChaCommunityPost> =
        call(name, mapOf("page" to page, "limit" to pagesize))

    suspend fun followUserPosts(page: Int, pagesize: Int) = postPage("followUserPosts", page, pagesize)

    suspend fun likedPostRecords(page: Int, pagesize: Int) = postPage("likedPostRecords", page, pagesize)

    suspend fun collectionRecords(page: Int, pagesize: Int) = postPage("collectionRecords", page, pagesize)

    suspend fun browseHistory(page: Int, pagesize: Int) = postPage("browseHistory", page, pagesize)

    suspend fun myFollowingPosts(page: Int, pagesize: Int) = postPage("myFollowingPosts", page, pagesize)

    suspend fun pendingReviewPosts(page: Int, pagesize: Int) = postPage("pendingReviewPosts", page, pagesize)

    suspend fun communityPostInfo(postId: Long): ChaChaCommunityPost = call("communityPostInfo", mapOf("id" to postId))

    suspend fun communityComments(postId: Long, page: Int = 1, pageSize: Int = 50): ChaChaPage<ChaChaCommunityComment> =
        call("communityComments", mapOf("postid" to postId, "page" to page, "limit" to pageSize))

    /** Each toggle answers the text to show ("点赞成功", "已取消收藏", ...). */
    suspend fun toggleLikePost(postId: Long): String = call("toggleLikePost", mapOf("id" to postId))

    suspend fun toggleCollectPost(postId: Long): String = call("toggleCollectPost", mapOf("id" to postId))

    suspend fun followStatus(userId: Long): ChaChaFollowStatus = call("followStatus", mapOf("userid" to userId))

    /** Follows [userId], or unfollows when I follow them already; answers the server's message. */
    suspend fun toggleFollowUser(userId: Long): String = call("toggleFollowUser", mapOf("userid" to userId))

    /** A reply when [replyTo] is a comment's id (0: a comment on the post). */
    suspend fun postComment(postId: Long, content: String, replyTo: Long = 0) {
        // A parentid of 0 marks a top-level comment.
        request("postComment", mapOf("postid" to postId, "content" to content, "parentid" to replyTo))
    }

    suspend fun deleteComment(commentId: Long) {
        request("deleteComment", mapOf("id" to commentId))
    }

    suspend fun deletePost(postId: Long) {
        request("deletePost", mapOf("id" to postId))
    }

    /** [type] 1 a post, 2 a comment. */
    suspend fun reportLabels(type: Int): List<ChaChaReportLabel> = call("reportLabels", mapOf("type" to type))

    suspend fun reportTarget(type: Int, targetId: Long, tag: String, content: String) {
        request("reportTarget", mapOf("type" to type, "target_id" to targetId, "tag" to tag, "content" to content))
    }

    suspend fun userReporting(page: Int, limit: Int): ChaChaPage<ChaChaReportRecord> =
        call("userReporting", mapOf("page" to page, "limit" to limit))

    /** [payment] 0 coins (money), 1 points (integral). */
    suspend fun rewardPost(postId: Long, money: Long, payment: Int) {
        request("rewardPost", mapOf("id" to postId, "money" to money, "payment" to payment))
    }

    suspend fun rewardComment(commentId: Long, money: Long, payment: Int) {
        request("rewardComment", mapOf("id" to commentId, "money" to money, "payment" to payment))
    }

    /** Pays a paid post's reading price; answers the text to show. */
    suspend fun unlockPost(postId: Long): String = call("unlockPost", mapOf("id" to postId))

    /** Moderators: [type] 1 sticky, 2 popular, 3 featured; [status] 1 set, 0 cancel. */
    suspend fun modifyPostStatus(postId: Long, type: Int, status: Int) {
        request("modifyPostStatus", mapOf("id" to postId, "type" to type, "status" to status))
    }

    /** Moderators: [status] 1 approve, 2 reject. */
    suspend fun reviewPost(postId: Long, status: Int, reason: String) {
        request("reviewPost", mapOf("id" to postId, "status" to status, "reason" to reason))
    }

    suspend fun reviewComment(commentId: Long, status: Int, reason: String) {
        request("reviewComment", mapOf("id" to commentId, "status" to status, "reason" to reason))
    }

    suspend fun pendingReviewComments(): List<ChaChaCommunityComment> = call("pendingReviewComments")

    suspend fun editCommentTop(commentId: Long, isTop: Boolean) {
        // Sent as 1 or 0.
        request("editCommentTop", mapOf("id" to commentId, "top" to if (isTop) 1 else 0))
    }

    /** Multipart: the fields and the pictures as parts `file0`, `file1`, ... */
    suspend fun publishPost(title: String, content: String, section: Long, files: List<File>): UploadResult =
        postWithFiles("publishPost", mapOf("title" to title, "content" to content, "section" to section.toString()), files)

    /** [imageString]: the pictures the post keeps, comma separated. */
    suspend fun editPost(id: Long, title: String, content: String, section: Long, files: List<File>, imageString: String?): UploadResult =
        postWithFiles(
            "editPost", mapOf(
                "id" to id.toString(), "title" to title, "content" to content, "section" to section.toString(),
                "image" to imageString
            ), files
        )

    private suspend fun postWithFiles(name: String, values: Map<String, String?>, files: List<File>): UploadResult {
        // Null values are removed, and the pictures become parts file0, file1, ... in list order.
        val data = onLines { line ->
            multipartFiles("$line/api/$name", values.filterValues { it != null }, files.mapIndexed { i, file -> MultipartFile("file$i", file, "image/*") })
        }
        return GsonUtils.gson.fromJson(data as JsonElement?, UploadResult::class.java) ?: UploadResult()
    }
    // Community people and messages
    /** A page of a chat, newest first, and whether older pages follow. */
    data class MsgLog(val list: List<ChaChaChatLogEntry>, val hasMore: Boolean)

    /** Page [page] of my chat with [userId]; the server marks the messages I got there read. */
    suspend fun getMsgLog(userId: Long, page: Int = 1, limit: Int = 30): MsgLog {
        val result = call<ChaChaPage<ChaChaChatLogEntry>>("getMsgLog", mapOf("userid" to userId, "page" to page, "limit" to limit))
        /**
         * Page 2 of 3 has more to follow, while page 3 of 3 does not.
         */
        return MsgLog(result.list, page < result.pagecount)
    }

    /** Sends [userId] a message: text, or an uploaded image's path. */
    suspend fun sendMsg(userId: Long, content: String, imagePath: String?) {
        request("sendMsg", mapOf("receiverid" to userId, "content" to content, "image_path" to imagePath))
    }

    suspend fun uploadImage(file: File): UploadResult = upload("uploadImage", "file", file)

    /** My chat sessions, the latest first, with their unread counts. */
    suspend fun chatSessions(page: Int, limit: Int): List<ChaChaChatSession> =
        call("chatSessions", mapOf("page" to page, "limit" to limit))

    suspend fun messageNotifications(page: Int = 1, limit: Int = 20): ChaChaPage<ChaChaMessageNotification> =
        call("messageNotifications", mapOf("page" to page, "limit" to limit))

    /** My system messages as text, one page. */
    suspend fun getSystemMessages(page: Int): List<String> = call("getSystemMessages", mapOf("page" to page))

    suspend fun onlineUsersPage(page: Int, limit: Int): ChaChaPage<ChaChaUserInfo> =
        call("onlineUsersPage", mapOf("page" to page, "limit" to limit))

    suspend fun followListPage(page: Int, limit: Int): ChaChaPage<ChaChaUserInfo> =
        call("followListPage", mapOf("page" to page, "limit" to limit))

    suspend fun fanList(page: Int, limit: Int): ChaChaPage<ChaChaUserInfo> =
        call("fanList", mapOf("page" to page, "limit" to limit))

    suspend fun searchUserPage(keyword: String, page: Int, limit: Int): ChaChaPage<ChaChaUserInfo> =
        call("searchUserPage", mapOf("keyword" to keyword, "page" to page, "limit" to limit))

    /** A user's approved posts, newest first (their profile). */
    suspend fun communityPosts(user: Long?, page: Int, limit: Int): ChaChaPage<ChaChaCommunityPost> =
        call("communityPosts", mapOf("userid" to user, "page" to page, "limit" to limit))

    /** Page [page] of my chat with [chatId] as the server pages it; the messages I got become read. */
    suspend fun chatLog(chatId: Long, page: Int, limit: Int): ChaChaPage<ChaChaChatLogEntry> =
        call("chatLog", mapOf("userid" to chatId, "page" to page, "limit" to limit))

    /** Sends [chatId] text, or the picture [image] as the multipart part `file`; [type] 0 is a user's message. */
    suspend fun sendMessage(chatId: Long, content: String?, image: File? = null, type: Int = 0) {
        // All values are sent as text, and a null content goes as an empty string.
        val values = mapOf("receiverid" to chatId.toString(), "content" to content.orEmpty(), "type" to type.toString())
        // With an image the message goes as multipart through upload, in the part named file.
        if (image == null) request("sendMessage", values) else upload("sendMessage", "file", image, values)
    }

    /** Deletes all my notices. */
    suspend fun clearMessageNotification() {
        request("clearMessageNotification")
    }

    /** How many of my notices are unread (reading the system messages reads them). */
    suspend fun unreadMessageNotifications(): Long = call("unreadMessageNotifications")

    // Shop and VIP: products and orders. Paying is the billing side's; the app marks no order paid.
    suspend fun shopProducts(): List<ChaChaProduct> = call("shopProducts")

    /** Orders product [productId]; the reply tells whether it is paid, and may name a page to pay on. */
    suspend fun buyProduct(productId: Long): ChaChaBuyResult = call("buyProduct", mapOf("id" to productId))

    suspend fun shopOrders(page: Int, limit: Int): ChaChaPage<ChaChaOrder> =
        call("shopOrders", mapOf("page" to page, "limit" to limit))


    /** The daily sign-in of the logged-in user. */
    suspend fun signIn(): ChaChaSignInfo = call("signIn")
}
