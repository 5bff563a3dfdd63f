/*
 * Extracts values from loosely shaped Gson JSON trees: strings, booleans, display names, image
 * URLs, tag lists and an e-mail registration flag. When findString, findBoolean or
 * hasEmailRegisterFlag meets a string primitive, it parses that text as JSON and searches the
 * result, so a document stored inside a string is reached too. The `takeUnless { it == element }`
 * guard stops that recursion when parsing yields an equal element. Each internal extractor wraps
 * its work in runCatching, so malformed input gives null, false or an empty list instead of
 * throwing. Blank strings count as absent.
 */
package io.legado.app.chacha

import com.google.gson.JsonElement
import io.legado.app.utils.GsonUtils

/**
 * Reads only a direct key of an object, not nested objects. For example, the primitive
 * "{\"token\":\"abc\"}" is parsed and yields "abc". A numeric value at the key comes back as its
 * text, so 5 gives "5".
 */
internal fun findString(element: JsonElement?, key: String): String? {
    if (element == null) return null
    return runCatching {
        when {
            element.isJsonObject -> element.asJsonObject.get(key)?.takeUnless { it.isJsonNull }?.asString
            // If parsing throws, the outer runCatching turns the result into null.
            element.isJsonPrimitive && element.asJsonPrimitive.isString -> GsonUtils.gson.fromJson(element.asString, JsonElement::class.java)
                ?.takeUnless { it == element }?.let { findString(it, key) }

            else -> null
        }
    }.getOrNull()?.takeIf { it.isNotBlank() }
}

internal fun findBoolean(element: JsonElement?, key: String): Boolean? {
    if (element == null) return null
    return runCatching {
        when {
            element.isJsonObject -> {
                // Because runCatching is inline, this return leaves findBoolean, so a missing or
                // JSON-null key gives null.
                val value = element.asJsonObject.get(key)?.takeUnless { it.isJsonNull } ?: return null
                when {
                    value.isJsonPrimitive && value.asJsonPrimitive.isBoolean -> value.asBoolean
                    // Any non-zero integer counts as true, so 2 gives true and 0 gives false.
                    value.isJsonPrimitive && value.asJsonPrimitive.isNumber -> value.asInt != 0
                    // Other primitives go through toBooleanFlag, so "yes" gives true and
                    // unrecognised text gives null.
                    value.isJsonPrimitive -> value.asString.toBooleanFlag()
                    else -> null
                }
            }

            element.isJsonPrimitive && element.asJsonPrimitive.isString -> {
                runCatching {
                    GsonUtils.gson.fromJson(element.asString, JsonElement::class.java)
                }.getOrNull()?.takeUnless { it == element }?.let { findBoolean(it, key) }
            }

            else -> null
        }
    }.getOrNull()
}

/**
 * A primitive is returned as its text. An object yields its first non-blank value among the listed
 * keys, tried in order. An array joins its parts with spaces, so ["a", {"title":"b"}] gives "a b".
 */
internal fun findDisplayText(element: JsonElement?): String? {
    if (element == null) return null
    return runCatching {
        when {
            element.isJsonPrimitive -> element.asString
            element.isJsonObject -> {
                val obj = element.asJsonObject
                arrayOf("name", "title", "badge_name", "medal_name", "chenghao")
                    .asSequence()
                    .mapNotNull { obj.get(it)?.takeUnless { value -> value.isJsonNull }?.asString }
                    .firstOrNull { it.isNotBlank() }
            }

            element.isJsonArray -> element.asJsonArray
                .mapNotNull(::findDisplayText)
                .joinToString(" ")
                .takeIf { it.isNotBlank() }

            else -> null
        }
    }.getOrNull()?.takeIf { it.isNotBlank() }
}

/**
 * Follows the same key-priority pattern as findDisplayText. For an array, several URLs are joined
 * with single spaces.
 */
internal fun findImageUrl(element: JsonElement?): String? {
    if (element == null) return null
    return runCatching {
        when {
            element.isJsonPrimitive -> element.asString
            element.isJsonObject -> {
                val obj = element.asJsonObject
                arrayOf("url", "image", "img", "icon", "pic", "picture", "badge_url", "medal_url")
                    .asSequence()
                    .mapNotNull { obj.get(it)?.takeUnless { value -> value.isJsonNull }?.asString }
                    .firstOrNull { it.isNotBlank() }
            }

            element.isJsonArray -> element.asJsonArray
                .mapNotNull(::findImageUrl)
                .joinToString(" ")
                .takeIf { it.isNotBlank() }

            else -> null
        }
    }.getOrNull()?.takeIf { it.isNotBlank() }
}

/**
 * Recursively looks for a setting that marks registration as requiring an e-mail
 * (an enabled e-mail + register/code flag, or a register type whose value mentions e-mail).
 */
internal fun hasEmailRegisterFlag(element: JsonElement?): Boolean {
    if (element == null) return false
    return runCatching {
        when {
            // An entry matches in three ways. A register-type key can have a value mentioning
            // mail, as {"register_type":"email"} does. A truthy value can sit under a key with
            // both a mail word and a register or code word, as {"email_verify_code":"1"} does.
            // Otherwise the value is searched recursively.
            element.isJsonObject -> element.asJsonObject.entrySet().any { (key, value) ->
                val normalizedKey = key.lowercase()
                // Objects and arrays become their JSON text here, so nested mentions of e-mail
                // also count.
                val text = value.toPlainText().lowercase()
                // This is null for objects and arrays, so only primitives can satisfy the boolean
                // branch.
                val bool = value.asBooleanFlag()
                val emailFlag = normalizedKey.contains("email") || normalizedKey.contains("mail") || key.contains("邮箱")
                val registerFlag = normalizedKey.contains("register") || normalizedKey.contains("reg") || key.contains("注册")
                val codeFlag = normalizedKey.contains("code") || normalizedKey.contains("captcha") || normalizedKey.contains("verification") || key.contains("验证码")
                (
                    normalizedKey in setOf(
                        "register_type",
                        "reg_type",
                        "register_mode",
                        "reg_mode",
                        "register_method",
                        "reg_method",
                        "registration_type",
                        "registration_mode"
                    ) && (text.contains("email") || text.contains("mail") || text.contains("邮箱"))
                ) || (bool == true && emailFlag && (registerFlag || codeFlag)) || hasEmailRegisterFlag(value)
            }
            element.isJsonArray -> element.asJsonArray.any(::hasEmailRegisterFlag)
            element.isJsonPrimitive && element.asJsonPrimitive.isString -> GsonUtils.gson.fromJson(element.asString, JsonElement::class.java)
                ?.takeUnless { it == element }?.let(::hasEmailRegisterFlag) ?: false
            else -> false
        }
    }.getOrDefault(false)
}

/**
 * Array items are only checked for blankness and are not passed through cleanTagText. Nested
 * arrays are skipped.
 */
internal fun findTextList(element: JsonElement?): List<String> {
    if (element == null) return emptyList()
    return runCatching {
        when {
            element.isJsonArray -> element.asJsonArray.mapNotNull { item ->
                when {
                    item.isJsonPrimitive -> item.asString
                    item.isJsonObject -> findDisplayText(item)
                    else -> null
                }?.takeIf { it.isNotBlank() }
            }
            // The text is split on ASCII comma, full-width comma, pipe and space. For example,
            // "[a]，b|null" gives ["a", "b"].
            element.isJsonPrimitive -> element.asString
                .split(*arrayOf(",", "，", "|", " "))
                .mapNotNull { it.cleanTagText() }
            // If no display text is found, the null is removed by filterNotNull and the list is
            // empty.
            element.isJsonObject -> listOf(findDisplayText(element)?.cleanTagText())
            else -> emptyList()
        }
    }.getOrDefault(emptyList()).filterNotNull().toList()
}

/**
 * Strips brackets and quotes from both ends, so "【奇幻】" gives "奇幻". The literal "null" in any case
 * is dropped.
 */
private fun String.cleanTagText(): String? {
    return trim()
        .trim('[', ']', '【', '】', '"', '\'')
        .trim()
        .takeIf { it.isNotBlank() && !it.equals("null", ignoreCase = true) }
}

private fun JsonElement.asBooleanFlag(): Boolean? {
    return runCatching {
        when {
            isJsonPrimitive && asJsonPrimitive.isBoolean -> asBoolean
            isJsonPrimitive && asJsonPrimitive.isNumber -> asInt != 0
            isJsonPrimitive -> asString.toBooleanFlag()
            else -> null
        }
    }.getOrNull()
}

private fun JsonElement.toPlainText(): String {
    return runCatching {
        if (isJsonPrimitive) asString else toString()
    }.getOrDefault("")
}

/**
 * Mail-related words also map to true, so a value such as "email" reads as enabled.
 */
private fun String.toBooleanFlag(): Boolean? {
    return when (trim().lowercase()) {
        "1", "true", "yes", "on", "enabled", "enable", "open", "开启", "打开" -> true
        "0", "false", "no", "off", "disabled", "disable", "close", "关闭" -> false
        "邮箱", "email", "mail", "邮箱验证码", "邮箱注册" -> true
        else -> null
    }
}
