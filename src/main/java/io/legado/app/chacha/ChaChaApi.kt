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

    class ApiLineHttpException(val code: Int, message: String) : IOException("HTTP $code $message")

    data class MultipartFile(val fieldName: String, val file: File, val contentType: String)

    data class ImageCodeInfo(val imgid: String? = null)

    data class RegistrySet(val mode: String? = null)

    data class UploadResult(val url: String? = null, val pendingReview: Boolean = false, val message: String? = null)

    @Volatile
    private var currentLine = 0

    /** appInfo() with the lines it came from. */
    @Volatile
    private var cachedAppInfo: Pair<List<String>, ChaChaAppInfo>? = null

    private fun lines(): List<String> {
        val setting = PreferenceManager.getDefaultSharedPreferences(appCtx).getString(PREF_API_LINES, null)
        return setting.orEmpty().split(',', ' ', '\n').map { it.trim().trimEnd('/') }.filter { it.isNotEmpty() }
            .ifEmpty { throw IOException("未设置接口线路") }
    }

    /** The line in use now. */
    fun baseUrl(): String {
        val lines = lines()
        return lines[currentLine % lines.size]
    }

    /** Runs [block] on each line from the current one on, until one answers. */
    private suspend fun <T> onLines(block: suspend (String) -> T): T {
        val lines = lines()
        var error: IOException? = null
        for (i in lines.indices) {
            val index = (currentLine + i) % lines.size
            try {
                return block(lines[index]).also { currentLine = index }
            } catch (e: IOException) {
                error = e
            }
        }
        throw error!!
    }

    /** The values with the common fields: the session token, a timestamp and the form's sign. */
    fun commonForm(values: Map<String, Any?>): LinkedHashMap<String, Any?> {
        val form = LinkedHashMap<String, Any?>(values)
        ChaChaSessionStore.userToken?.takeIf { it.isNotBlank() }?.let { form["usertoken"] = it }
        form["timestamp"] = (System.currentTimeMillis() / 1000).toString()
        form["sign"] = sign(form)
        return form
    }

    /** md5 of the non-null text values sorted by name as `name=value` joined by `&`. */
    fun sign(form: Map<String, Any?>): String {
        return ChaChaCrypto.md5(
            form.filter { it.key != "sign" && it.value != null && it.value !is File }.toSortedMap()
                .entries.joinToString("&") { "${it.key}=${it.value}" }
        )
    }

    suspend fun rawPost(urlString: String, values: Map<String, Any?>): String = withContext(Dispatchers.IO) {
        val body = FormBody.Builder().apply {
            commonForm(values).forEach { (name, value) -> if (value != null) add(name, value.toString()) }
        }.build()
        val request = Request.Builder().url(urlString).post(body).build()
        HttpClientProvider.okHttpClient().newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                throw ApiLineHttpException(response.code, response.message)
            }
            response.body?.string().orEmpty()
        }
    }

    /**
     * The reply's data; a code other than 1 throws with the reply's message. With
     * [verifyResponseSign] the reply's sign must be the md5 of its timestamp and data.
     */
    fun parseResponse(text: String, verifyResponseSign: Boolean = false): JsonElement? {
        val response = runCatching {
            GsonUtils.gson.fromJson<ChaChaResponse<JsonElement>>(
                text, object : TypeToken<ChaChaResponse<JsonElement>>() {}.type
            )
        }.getOrNull() ?: throw IOException("接口返回格式错误")
        if (!response.isSuccess) {
            throw IllegalStateException(response.msg?.takeIf { it.isNotBlank() } ?: "请求失败(${response.code})")
        }
        if (verifyResponseSign && response.sign != ChaChaCrypto.md5("${response.timestamp}${response.data}")) {
            throw IllegalStateException("接口返回签名错误")
        }
        return response.data
    }

    private suspend fun request(name: String, values: Map<String, Any?> = emptyMap()): JsonElement? {
        val text = onLines { line -> rawPost("$line/api/$name", values) }
        return parseResponse(text)
    }

    private suspend inline fun <reified T> call(name: String, values: Map<String, Any?> = emptyMap()): T {
        val data = request(name, values)
        return GsonUtils.gson.fromJson<T>(data, object : TypeToken<T>() {}.type)
            ?: throw IOException("接口返回数据为空")
    }

    private suspend fun upload(name: String, fieldName: String, file: File, values: Map<String, String?> = emptyMap()): UploadResult {
        val data = onLines { line ->
            multipartFiles("$line/api/$name", values, listOf(MultipartFile(fieldName, file, "image/*")))
        }
        return GsonUtils.gson.fromJson(data as JsonElement?, UploadResult::class.java) ?: UploadResult()
    }

    /** [path] made absolute against the current line; absolute URLs stay, blank gives null. */
    fun fullResourceUrl(path: String?): String? {
        val value = path?.trim()?.takeIf { it.isNotEmpty() } ?: return null
        if (value.startsWith("http://", true) || value.startsWith("https://", true)) return value
        return runCatching { baseUrl().toHttpUrl().resolve(value)?.toString() }.getOrNull()
    }

    fun normalizeResourceUrl(raw: String?): String? = fullResourceUrl(raw)

    /** The app's settings, fetched once and then cached while the lines stay the same. */
    suspend fun appInfo(): ChaChaAppInfo {
        val lines = lines()
        cachedAppInfo?.takeIf { it.first == lines }?.let { return it.second }
        return call<ChaChaAppInfo>("appInfo").also { cachedAppInfo = lines to it }
    }

    suspend fun login(username: String, password: String): ChaChaLoginUser {
        val user = call<ChaChaLoginUser>("login", mapOf("username" to username, "password" to password))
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
        if (!user.usertoken.isNullOrBlank()) ChaChaSessionStore.saveLogin(user)
        return user
    }

    /** The logged-in user's info (kept in the session store), or another user's by [userId]. */
    suspend fun userInfo(userId: Long? = null): ChaChaUserInfo {
        val info = call<ChaChaUserInfo>("userInfo", mapOf("userid" to userId))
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
        imgid?.takeIf { it.isNotBlank() } ?: return null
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
        request(
            "modifyUserInfo", mapOf(
                "nickname" to nickname, "sex" to sex, "qq" to qq, "usertx" to usertx,
                "userbg" to userbg, "signature" to signature
            )
        )
    }

    suspend fun uploadAvatar(file: File): UploadResult = upload("uploadAvatar", "file", file)

    suspend fun uploadBackgroundImage(file: File): UploadResult = upload("uploadBackgroundImage", "file", file)

    /** The daily sign-in of the logged-in user. */
    suspend fun signIn(): ChaChaSignInfo = call("signIn")
}
