/*
 * Uploads text as a file to an HTTP endpoint described by a rule and reads a link back from the
 * JSON reply. upload splits the rule's URL from its JSON options and optionally zips the content.
 * It then builds a multipart form from the options' body fields and sends it with okHttpClient.
 * getRule and removeRuleCache read and clear a rule saved as JSON in the default preferences, and
 * getRule gives null when that JSON does not parse.
 */
package io.legado.app.help

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jayway.jsonpath.JsonPath
import io.legado.app.help.http.newCallStrResponse
import io.legado.app.help.http.okHttpClient
import io.legado.app.utils.defaultSharedPreferences
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import splitties.init.appCtx
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object DirectLinkUploadHelper {

    private const val RULE_CACHE_KEY = "directLinkUploadRule"

    /** The built-in rules that "import default rules" puts into an empty rule table. */
    val defaultRules = listOf(
        DirectLinkUpload.Rule(
            "https://upload.example/api.php," +
                """{"method":"POST","body":{"file":"fileRequest"},"type":"multipart/form-data"}""",
            "$.downurl", "示例网盘①"
        ),
        DirectLinkUpload.Rule(
            "https://files.example/upload," +
                """{"method":"POST","body":{"file":"fileRequest"},"type":"multipart/form-data"}""",
            "$.data.url", "示例网盘②"
        )
    )

    /** A rule kept in the settings by an older version (JSON), or null. */
    fun getRule(): DirectLinkUpload.Rule? =
        appCtx.defaultSharedPreferences.getString(RULE_CACHE_KEY, null)
            ?.let { runCatching { Gson().fromJson(it, DirectLinkUpload.Rule::class.java) }.getOrNull() }

    fun removeRuleCache() = appCtx.defaultSharedPreferences.edit().remove(RULE_CACHE_KEY).apply()

    /**
     * Posts [content] as the file [fileName] of type [contentType] to the rule's upload URL and
     * returns the link that the rule's JSON path finds in the reply.
     */
    suspend fun upload(fileName: String, content: String, contentType: String, rule: DirectLinkUpload.Rule): String {
        val comma = rule.uploadUrl.indexOf(",{")
        val url = if (comma < 0) rule.uploadUrl else rule.uploadUrl.substring(0, comma)
        val options = if (comma < 0) JsonObject() else Gson().fromJson(rule.uploadUrl.substring(comma + 1), JsonObject::class.java)
        var name = fileName
        var bytes = content.toByteArray()
        var type = contentType
        if (rule.compress) {
            // The zip holds one entry named after the original file. use closes the
            // ZipOutputStream, which finishes the archive before toByteArray reads the buffer.
            bytes = ByteArrayOutputStream().also { out ->
                ZipOutputStream(out).use { it.putNextEntry(ZipEntry(fileName)); it.write(bytes) }
            }.toByteArray()
            name = "$fileName.zip"
            type = "application/zip"
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        val fields = options.getAsJsonObject("body") ?: JsonObject().apply { addProperty("file", "fileRequest") }
        fields.entrySet().forEach { (key, value) ->
            val text = if (value.isJsonPrimitive) value.asString else value.toString()
            // Every field whose value is "fileRequest" gets the bytes, so two such fields upload
            // the file twice. Other values are sent as text, and non-primitive JSON values are
            // sent as their JSON text.
            if (text == "fileRequest") body.addFormDataPart(key, name, bytes.toRequestBody(type.toMediaTypeOrNull()))
            else body.addFormDataPart(key, text)
        }
        // The method name is upper-cased, so "post" works, and an absent method means POST.
        val method = options.get("method")?.asString?.uppercase() ?: "POST"
        val response = okHttpClient.newCallStrResponse {
            url(url)
            method(method, body.build())
        }
        if (!response.isSuccessful) throw IOException("HTTP ${response.code()} ${response.message()}")
        // A bad JSON path or a non-JSON reply makes read throw, which runCatching turns into null.
        // That case then ends in the same IOException as a missing or blank link.
        val link = runCatching { JsonPath.read<Any?>(response.body, rule.downloadUrlRule)?.toString() }.getOrNull()
        if (link.isNullOrBlank()) throw IOException("上传失败: ${response.body}")
        return link
    }
}
