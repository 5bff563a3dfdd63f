/*
 * Exposes app settings from a server payload, where one setting may arrive under any of several
 * field names. Each computed property checks fixed candidates in priority order: typed constructor
 * fields first, then keys looked up in four JSON extension containers. Titles fall back to a fixed
 * default. Content and store URLs can be null. The register mode comes from a code switch and
 * falls back to the email-registration flags.
 */
package io.legado.app.chacha

import com.google.gson.JsonElement as k

/**
 * Several fields carry the same setting under different names, and the properties below decide
 * which one wins.
 */
data class ChaChaAppInfo(
    val id: Long = 0L,
    val appid: Long = 0L,
    val appname: String? = null,
    val appicon: String? = null,
    val application_introduction: String? = null,
    val developer_contact_info: String? = null,
    val official_group: String? = null,
    val announcement_configuration: ChaChaAnnouncementConfiguration? = null,
    val announcement_title: String? = null,
    val announcement_content: String? = null,
    val notice: String? = null,
    val notice_title: String? = null,
    val notice_content: String? = null,
    val app_notice_title: String? = null,
    val app_notice_content: String? = null,
    val app_notice: String? = null,
    val announcement: String? = null,
    val updates_info: ChaChaUpdateInfo? = null,
    val email_register: Boolean = false,
    val email_reg: Boolean = false,
    val register_email: Boolean = false,
    val register_mail: Boolean = false,
    val mail_register: Boolean = false,
    val registration_code_switch: String? = null,
    val app_exten_info: k? = null,
    val app_extension: k? = null,
    val extension: k? = null,
    val expand: k? = null
) {

    val announcementTitle: String
        get() {
            // Order is priority. sequenceOf evaluates every argument up front, so all extension
            // lookups run even when the first field is usable.
            val candidates = sequenceOf(
                announcement_title,
                notice_title,
                app_notice_title,
                extensionString("notice_title"),
                extensionString("announcement_title"),
                extensionString("app_notice_title"),
                extensionString("gonggao_title")
            )
            // When every candidate is null or blank, a fixed default title is returned, so this
            // property never yields null.
            return candidates.firstNonBlank() ?: "公告"
        }

    val announcementDialogTitle: String
        get() {
            // Same chain as announcementTitle, except a title from announcement_configuration
            // takes precedence over every other source.
            val candidates = sequenceOf(
                announcement_configuration?.title,
                announcement_title,
                notice_title,
                app_notice_title,
                extensionString("notice_title"),
                extensionString("announcement_title"),
                extensionString("app_notice_title"),
                extensionString("gonggao_title")
            )
            return candidates.firstNonBlank() ?: "公告"
        }

    val announcementContent: String?
        get() {
            // Unlike the title properties, there is no default here, so callers must handle null
            // when no source has non-blank text.
            val candidates = sequenceOf(
                announcement_configuration?.content,
                announcement_content,
                notice_content,
                app_notice_content,
                notice,
                app_notice,
                announcement,
                extensionString("notice_content"),
                extensionString("announcement_content"),
                extensionString("app_notice_content"),
                extensionString("notice"),
                extensionString("app_notice"),
                extensionString("announcement"),
                extensionString("gonggao")
            )
            return candidates.firstNonBlank()
        }

    val emailRegisterEnabled: Boolean
        get() {
            // Each extension key is resolved through extensionBoolean, so a key missing from every
            // container counts as false.
            val booleanCandidates = sequenceOf(
                email_register,
                email_reg,
                register_email,
                register_mail,
                mail_register,
                extensionBoolean("email_register"),
                extensionBoolean("email_reg"),
                extensionBoolean("register_email"),
                extensionBoolean("register_mail"),
                extensionBoolean("mail_register"),
                extensionBoolean("is_email_register"),
                extensionBoolean("is_email_reg"),
                extensionBoolean("email_register_status"),
                extensionBoolean("email_register_open"),
                extensionBoolean("open_email_register"),
                extensionBoolean("email_verification"),
                extensionBoolean("mail_verification"),
                extensionBoolean("register_verification_email"),
                extensionBoolean("reg_email_code"),
                extensionBoolean("email_code"),
                extensionBoolean("mail_code"),
                extensionBoolean("邮箱注册"),
                extensionBoolean("邮箱验证码")
            )
            // One true candidate is enough. For example, email_reg = true enables email
            // registration even if every other flag is false.
            if (booleanCandidates.any { it == true }) return true
            // Only reached when no named flag is true. It gives each container, including null
            // ones, to hasEmailRegisterFlag.
            return containers().any { hasEmailRegisterFlag(it) }
        }

    val registerMode: ChaChaRegisterMode
        get() {
            // The typed field overrides the extension key. Trimming lets " 2 " still map to
            // EMAIL_CODE.
            val switch = (registration_code_switch ?: extensionString("registration_code_switch"))
                ?.trim()
            // Values other than "1", "2" or "3", including null, fall through. For example, "0"
            // with email_register = true gives EMAIL_CODE, and with no flags set gives DEFAULT.
            return when (switch) {
                "1" -> ChaChaRegisterMode.IMAGE_CODE
                "2" -> ChaChaRegisterMode.EMAIL_CODE
                "3" -> ChaChaRegisterMode.MOBILE_CODE
                else -> if (emailRegisterEnabled) {
                    ChaChaRegisterMode.EMAIL_CODE
                } else {
                    ChaChaRegisterMode.DEFAULT
                }
            }
        }

    /**
     * The store URL properties read short extension keys only and have no typed-field fallback.
     */
    val bookSourceStoreUrl: String?
        get() = extensionString("syxl")

    val rssSourceStoreUrl: String?
        get() = extensionString("dyxl")

    val ttsStoreUrl: String?
        get() = extensionString("ttsxl")

    val syurl: String?
        get() = containers().firstNotNullOfOrNull { findString(it, "syurl") }

    // Extension objects searched in order for extra settings
    private fun containers(): List<k?> = listOf(
        app_exten_info,
        app_extension,
        extension,
        expand
    )

    /**
     * The first container in which findString finds a non-null value wins, and later containers
     * are not consulted.
     */
    private fun extensionString(key: String): String? =
        containers().firstNotNullOfOrNull { findString(it, key) }

    /**
     * The first container that reports a value decides. If app_exten_info says false and expand
     * says true, the result is false.
     */
    private fun extensionBoolean(key: String): Boolean {
        return containers().firstNotNullOfOrNull { container ->
            findBoolean(container, key)
        } == true
    }

    /**
     * Null, empty and whitespace-only strings all count as absent.
     */
    private fun Sequence<String?>.firstNonBlank(): String? {
        return firstOrNull { !it.isNullOrBlank() }
    }
}
