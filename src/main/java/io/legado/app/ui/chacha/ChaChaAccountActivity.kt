/*
 * Runs login, registration, password retrieval and profile editing against ChaChaApi from one
 * screen. Two flags, isRegisterMode and isRetrievePasswordMode, combine with the server-supplied
 * ChaChaRegisterMode to pick the mode. updateLoginMode re-derives every label, input filter and
 * visibility from that state, and updatePanels chooses between the sign-in and profile panels from
 * ChaChaSessionStore.isLogin. Each action checks its input on the main thread and then passes a
 * suspend block to runAccountAction, which launches it in lifecycleScope. Picked images go through
 * UCrop into a cache file and are uploaded; the profile is then reloaded by
 * refreshUserInfoInternal, which binds the result on the main thread.
 */
package io.legado.app.ui.chacha

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.yalantis.ucrop.UCrop
import io.legado.app.R
import io.legado.app.base.BaseActivity
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaRegisterMode
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.databinding.ActivityChachaAccountBinding
import io.legado.app.utils.KeyboardUtils
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.viewbindingdelegate.viewBindingActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.legado.app.help.glide.ImageLoader
import java.io.File

class ChaChaAccountActivity : BaseActivity<ActivityChachaAccountBinding>() {

    override val binding by viewBindingActivity(ActivityChachaAccountBinding::inflate)

    /**
     * The click handlers in initClick never set both flags to true, so the screen is in login,
     * register or retrieve mode, with retrieve checked first wherever both are tested.
     */
    internal var isRegisterMode = false
    internal var isRetrievePasswordMode = false
    /**
     * Stays DEFAULT until loadRegisterConfig succeeds. updateLoginMode reads it through
     * effectiveRegisterMode, while register and registerAccount read it directly.
     */
    internal var registerMode: ChaChaRegisterMode = ChaChaRegisterMode.DEFAULT
    /**
     * Set on both success and failure of the config fetch, so effectiveRegisterMode stops forcing
     * DEFAULT even when the fetch failed.
     */
    private var registerConfigLoaded = false
    /**
     * Records that a captcha image has already been fetched for this display; clearRegisterInputs
     * resets it so the next updateLoginMode fetches a new one.
     */
    internal var imageCodeLoaded = false
    /**
     * Prevents overlapping captcha fetches when updateLoginMode, loadRegisterConfig and the manual
     * refresh click all call loadImageCode.
     */
    private var imageCodeLoading = false
    /**
     * Always 0 or 1 after setSelectedSex; it is both the value sent to the server and the checked
     * index in the sex dialog.
     */
    private var selectedSexValue = 0
    /**
     * Each countdown job is kept so that starting a new countdown for the same button first
     * cancels the one already running.
     */
    private var emailCodeJob: Job? = null
    private var mobileCodeJob: Job? = null
    private var retrieveCodeJob: Job? = null

    /**
     * Returning null keeps the typed text; returning a string replaces it with only its ASCII
     * letters and digits. Typing "ab_1" gives "ab1", while "ab1" is left as is. Non-ASCII letters
     * fail the code < 128 test and are dropped.
     */
    private val registerUsernameFilter = InputFilter { source, _, _, _, _, _ ->
        if (source.isNullOrEmpty()) {
            return@InputFilter null
        }
        val filtered = buildString {
            for (char in source) {
                if (char.isLetterOrDigit() && char.code < 128) {
                    append(char)
                }
            }
        }
        // A result of the same length means nothing was removed, so null is returned and the input
        // is accepted unchanged.
        filtered.takeIf { it.length != source.length }
    }

    /**
     * The picker returns null when the user cancels, and then nothing is cropped.
     */
    private val selectAvatar = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { cropAvatar(it) }
    }

    private val selectBackground = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { cropBackground(it) }
    }

    /**
     * RESULT_OK with an output URI starts the upload, and UCrop.RESULT_ERROR shows the crop error
     * or a fallback toast. Any other code, such as a cancelled crop, is ignored.
     */
    private val cropAvatarResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        when {
            result.resultCode == Activity.RESULT_OK && data != null -> {
                val output = UCrop.getOutput(data) ?: return@registerForActivityResult
                uploadAvatar(output)
            }
            result.resultCode == UCrop.RESULT_ERROR && data != null -> {
                val error = UCrop.getError(data)?.localizedMessage ?: "头像裁剪失败"
                ToastUtils.show(this, error)
            }
        }
    }

    /**
     * Same handling as cropAvatarResult, except that a successful crop leads to uploadBackground.
     */
    private val cropBackgroundResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        when {
            result.resultCode == Activity.RESULT_OK && data != null -> {
                val output = UCrop.getOutput(data) ?: return@registerForActivityResult
                uploadBackground(output)
            }
            result.resultCode == UCrop.RESULT_ERROR && data != null -> {
                val error = UCrop.getError(data)?.localizedMessage ?: "背景图裁剪失败"
                ToastUtils.show(this, error)
            }
        }
    }

    /**
     * The listeners and mode labels are set before any network call. A logged-in session reloads
     * the profile without a toast. Otherwise the registration config is fetched, and it is fetched
     * only at this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        initClick()
        updateLoginMode()
        updatePanels()
        if (ChaChaSessionStore.isLogin) {
            showLoading(true)
            refreshUserInfo(showToast = false)
        } else {
            loadRegisterConfig()
        }
    }

    private fun initClick() {
        binding.h.setOnClickListener {
            isRegisterMode = false
            isRetrievePasswordMode = false
            updateLoginMode()
        }
        binding.i.setOnClickListener {
            isRegisterMode = true
            isRetrievePasswordMode = false
            updateLoginMode()
        }
        // Dispatches by mode: retrieve is checked first, then register, and login is the fallback.
        binding.d.setOnClickListener {
            when {
                isRetrievePasswordMode -> retrievePassword()
                isRegisterMode -> register()
                else -> login()
            }
        }
        binding.f.setOnClickListener { requestEmailCode() }
        binding.k.setOnClickListener { requestMobileCode() }
        binding.m.setOnClickListener { requestRetrieveCode() }
        binding.g.setOnClickListener {
            isRegisterMode = false
            isRetrievePasswordMode = true
            updateLoginMode()
        }
        binding.F.setOnClickListener { loadImageCode(showToast = true) }
        binding.G.setOnClickListener { selectAvatar.launch("image/*") }
        binding.O.setOnClickListener { selectAvatar.launch("image/*") }
        binding.b.setOnClickListener { selectBackground.launch("image/*") }
        binding.H.setOnClickListener { selectBackground.launch("image/*") }
        binding.P.setOnClickListener { selectBackground.launch("image/*") }
        binding.l.setOnClickListener { refreshUserInfo(showToast = true) }
        binding.o.setOnClickListener { }
        binding.c.setOnClickListener { }
        binding.n.setOnClickListener { saveUserInfo() }
        binding.M.setOnClickListener { showSexDialog() }
        binding.U.setOnClickListener { showSexDialog() }
        binding.e.setOnClickListener {
            val intent = Intent(this, ChaChaChangePasswordActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // The also block keeps logoutAndClearInput's return value as the action's result, and
        // after it returns it resets both flags and redraws the mode and panels on the main
        // thread.
        binding.j.setOnClickListener {
            runAccountAction("退出中") {
                logoutAndClearInput().also {
                    withContext(Dispatchers.Main) {
                        isRegisterMode = false
                        isRetrievePasswordMode = false
                        updateLoginMode()
                        updatePanels()
                    }
                }
            }
        }
    }

    /**
     * The fetch runs on IO and its result is applied on the main thread. If the user is already in
     * register mode with IMAGE_CODE when it arrives, a captcha is fetched at once.
     */
    private fun loadRegisterConfig() {
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    loadRegisterConfigResult()
                }
            }.onSuccess {
                registerMode = it
                registerConfigLoaded = true
                updateLoginMode()
                if (isRegisterMode && registerMode == ChaChaRegisterMode.IMAGE_CODE) {
                    loadImageCode(showToast = false)
                }
            }.onFailure {
                // After a failure registerMode keeps its current value, DEFAULT at startup, and
                // the UI uses it from now on.
                registerConfigLoaded = true
                updateLoginMode()
            }
        }
    }

    /**
     * Returns early unless register mode uses IMAGE_CODE and no fetch is in progress. Only the
     * manual refresh passes showToast = true, so automatic fetches fail without a message.
     */
    internal fun loadImageCode(showToast: Boolean) {
        if (!isRegisterMode || registerMode != ChaChaRegisterMode.IMAGE_CODE || imageCodeLoading) return
        imageCodeLoading = true
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    loadImageCodeUrl()
                }
            }.onSuccess { url ->
                imageCodeLoaded = true
                ImageLoader.load(this@ChaChaAccountActivity, url)
                    .error(R.drawable.ic_refresh_black_24dp)
                    .into(binding.F)
                if (showToast) {
                    ToastUtils.show(this@ChaChaAccountActivity, "验证码已刷新")
                }
            }.onFailure {
                if (showToast) {
                    ToastUtils.show(this@ChaChaAccountActivity, it.localizedMessage ?: "验证码加载失败")
                }
            }
            // runCatching catches any failure, so this line runs after both outcomes and the guard
            // is always released.
            imageCodeLoading = false
        }
    }

    /**
     * Until the config has been answered, the screen is laid out as DEFAULT whatever registerMode
     * holds.
     */
    private fun effectiveRegisterMode(): ChaChaRegisterMode {
        return if (registerConfigLoaded) registerMode else ChaChaRegisterMode.DEFAULT
    }

    /**
     * Every caller can call this repeatedly because it recomputes all texts, colours, filters and
     * visibilities from the current flags and mode.
     */
    internal fun updateLoginMode() {
        val mode = effectiveRegisterMode()
        binding.R.text = when {
            isRetrievePasswordMode -> "找回密码"
            isRegisterMode -> "创建账号"
            else -> "欢迎回来"
        }
        binding.Q.text = when {
            isRetrievePasswordMode -> "通过邮箱验证码重置账号密码"
            isRegisterMode -> when (mode) {
                ChaChaRegisterMode.EMAIL_CODE -> "当前已开启邮箱注册，请填写邮箱完成注册"
                ChaChaRegisterMode.IMAGE_CODE -> "当前已开启图片验证码注册，请输入验证码"
                ChaChaRegisterMode.MOBILE_CODE -> "当前已开启手机注册，请填写短信验证码"
                ChaChaRegisterMode.DEFAULT -> "填写用户名和密码，其他资料可选"
            }
            else -> "登录后可修改个人资料"
        }
        binding.h.text = "登录"
        binding.i.text = "注册"
        binding.d.text = when {
            isRetrievePasswordMode -> "重置密码"
            isRegisterMode -> "注册"
            else -> "登录"
        }
        binding.h.setTextColor(ContextCompat.getColor(this, if (isRegisterMode || isRetrievePasswordMode) R.color.secondaryText else R.color.primaryText))
        binding.i.setTextColor(ContextCompat.getColor(this, if (isRegisterMode) R.color.primaryText else R.color.secondaryText))
        binding.h.typeface = if (isRegisterMode || isRetrievePasswordMode) null else android.graphics.Typeface.DEFAULT_BOLD
        binding.i.typeface = if (isRegisterMode) android.graphics.Typeface.DEFAULT_BOLD else null
        // The ASCII filter applies only while registering, so login and retrieve accept any
        // characters in D.
        binding.D.filters = if (isRegisterMode) arrayOf(registerUsernameFilter) else emptyArray()
        if (isRegisterMode) {
            // This runs on every call made while in register mode, including the one after the
            // config arrives, not just when the mode is entered.
            binding.D.setText("")
        }
        val safetyVisible = isRegisterMode
        val recoveryVisible = isRetrievePasswordMode
        binding.y.visibility = if (recoveryVisible) View.GONE else View.VISIBLE
        binding.w.visibility = if (recoveryVisible) View.VISIBLE else View.GONE
        binding.B.visibility = if (recoveryVisible) View.VISIBLE else View.GONE
        binding.L.visibility = if (recoveryVisible) View.VISIBLE else View.GONE
        binding.T.visibility = if (safetyVisible) View.VISIBLE else View.GONE
        binding.T.text = when (mode) {
            ChaChaRegisterMode.EMAIL_CODE -> "邮箱注册"
            ChaChaRegisterMode.IMAGE_CODE -> "图片验证码"
            ChaChaRegisterMode.MOBILE_CODE -> "手机注册"
            ChaChaRegisterMode.DEFAULT -> "可选资料"
        }
        binding.q.visibility = if (safetyVisible) View.VISIBLE else View.GONE
        // Only the row for the active mode is shown; for example, register mode with MOBILE_CODE
        // shows K and hides p and E.
        binding.p.visibility = if (safetyVisible && mode == ChaChaRegisterMode.EMAIL_CODE) View.VISIBLE else View.GONE
        binding.E.visibility = if (safetyVisible && mode == ChaChaRegisterMode.IMAGE_CODE) View.VISIBLE else View.GONE
        binding.K.visibility = if (safetyVisible && mode == ChaChaRegisterMode.MOBILE_CODE) View.VISIBLE else View.GONE
        binding.q.hint = if (mode == ChaChaRegisterMode.EMAIL_CODE) "请输入邮箱" else "邮箱（可选）"
        binding.u.visibility = if (safetyVisible) View.VISIBLE else View.GONE
        binding.u.hint = if (mode == ChaChaRegisterMode.MOBILE_CODE) "请输入手机号" else "手机号（可选）"
        binding.t.visibility = if (safetyVisible) View.VISIBLE else View.GONE
        binding.g.visibility = if (safetyVisible || recoveryVisible) View.GONE else View.VISIBLE
        // With imageCodeLoaded, the captcha is fetched once per display rather than on every
        // redraw.
        if (isRegisterMode && mode == ChaChaRegisterMode.IMAGE_CODE && !imageCodeLoaded) {
            loadImageCode(showToast = false)
        }
    }

    internal fun updatePanels() {
        val loggedIn = ChaChaSessionStore.isLogin
        binding.N.title = if (loggedIn) "修改资料" else "登录注册"
        binding.J.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding.Y.visibility = if (loggedIn) View.VISIBLE else View.GONE
    }

    /**
     * The dialog index maps straight to the sex value: 0 for the first item and 1 for the second.
     */
    private fun showSexDialog() {
        val items = arrayOf<CharSequence>("男", "女")
        AlertDialog.Builder(this)
            .setTitle("选择性别")
            .setSingleChoiceItems(items, selectedSexValue) { di, which ->
                setSelectedSex(which)
                di.dismiss()
            }
            .show()
    }

    /**
     * Login is required before cropping. The output file name carries the current millisecond, so
     * every crop gets its own cache file. The crop is 1:1 and capped at 512 by 512.
     */
    private fun cropAvatar(uri: Uri) {
        if (!ChaChaSessionStore.isLogin) {
            ToastUtils.show(this, "请先登录")
            return
        }
        val destination = Uri.fromFile(
            File(cacheDir, "chacha_avatar_crop_${System.currentTimeMillis()}.jpg")
        )
        val intent = UCrop.of(uri, destination)
            .withAspectRatio(1F, 1F)
            .withMaxResultSize(512, 512)
            .getIntent(this)
        // Lets UCrop read the picked source URI and write the destination.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cropAvatarResult.launch(intent)
    }

    /**
     * Same flow as cropAvatar, but with a 16:9 crop capped at 1280 by 720.
     */
    private fun cropBackground(uri: Uri) {
        if (!ChaChaSessionStore.isLogin) {
            ToastUtils.show(this, "请先登录")
            return
        }
        val destination = Uri.fromFile(
            File(cacheDir, "chacha_background_crop_${System.currentTimeMillis()}.jpg")
        )
        val intent = UCrop.of(uri, destination)
            .withAspectRatio(16F, 9F)
            .withMaxResultSize(1280, 720)
            .getIntent(this)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        cropBackgroundResult.launch(intent)
    }

    /**
     * Email and mobile are optional and become null when blank, except in EMAIL_CODE and
     * MOBILE_CODE mode, where the matching field is required. The username check repeats the input
     * filter's ASCII rule on the final text.
     */
    private fun register() {
        val username = binding.D.text?.toString().orEmpty()
        val password = binding.y.text?.toString().orEmpty()
        if (username.isBlank() || password.isBlank()) {
            ToastUtils.show(this, "请输入用户名和密码")
            return
        }
        if (!isAsciiLetterOrDigit(username)) {
            ToastUtils.show(this, "用户名只能输入英文和数字")
            return
        }
        val email = binding.q.text?.toString()?.trim()?.takeIf { it.isNotBlank() }
        if (registerMode == ChaChaRegisterMode.EMAIL_CODE && email == null) {
            ToastUtils.show(this, "请输入邮箱")
            return
        }
        val mobile = binding.u.text?.toString()?.trim()?.takeIf { it.isNotBlank() }
        if (registerMode == ChaChaRegisterMode.MOBILE_CODE && mobile == null) {
            ToastUtils.show(this, "请输入手机号")
            return
        }
        // The code is read from the field that belongs to the mode. In IMAGE_CODE mode " 12ab " in
        // s becomes "12ab", and a blank field becomes null. DEFAULT has no code.
        val code = when (registerMode) {
            ChaChaRegisterMode.EMAIL_CODE -> binding.r.text?.toString()?.trim()
            ChaChaRegisterMode.IMAGE_CODE -> binding.s.text?.toString()?.trim()
            ChaChaRegisterMode.MOBILE_CODE -> binding.v.text?.toString()?.trim()
            ChaChaRegisterMode.DEFAULT -> null
        }?.takeIf { it.isNotBlank() }
        if (registerMode == ChaChaRegisterMode.EMAIL_CODE && code == null) {
            ToastUtils.show(this, "请输入邮箱验证码")
            return
        }
        if (registerMode == ChaChaRegisterMode.IMAGE_CODE && code == null) {
            ToastUtils.show(this, "请输入图片验证码")
            return
        }
        if (registerMode == ChaChaRegisterMode.MOBILE_CODE && code == null) {
            ToastUtils.show(this, "请输入短信验证码")
            return
        }
        runAccountAction("注册中") {
            registerAccount(username, password, mobile, email, code)
        }
    }

    private fun login() {
        val username = binding.D.text?.toString().orEmpty()
        val password = binding.y.text?.toString().orEmpty()
        if (username.isBlank() || password.isBlank()) {
            ToastUtils.show(this, "请输入用户名和密码")
            return
        }
        runAccountAction("登录中") {
            loginAccount(username, password)
        }
    }

    /**
     * Rejects blank values and anything containing a non-ASCII letter or digit: "abc123" passes,
     * while "abc 1" fails on the space.
     */
    private fun isAsciiLetterOrDigit(value: String): Boolean {
        return value.isNotBlank() && value.all { it.isLetterOrDigit() && it.code < 128 }
    }

    /**
     * The email must match Patterns.EMAIL_ADDRESS. Button f is disabled before the request starts,
     * and startEmailCodeCountdown is what enables it again.
     */
    private fun requestEmailCode() {
        val email = binding.q.text?.toString()?.trim().orEmpty()
        if (email.isBlank()) {
            ToastUtils.show(this, "请输入邮箱")
            return
        }
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastUtils.show(this, "邮箱格式不正确")
            return
        }
        binding.f.isEnabled = false
        lifecycleScope.launch {
            requestEmailCode(email, binding)
        }
    }

    /**
     * Only checks for a blank number; no format check is done before the request.
     */
    private fun requestMobileCode() {
        val mobile = binding.u.text?.toString()?.trim().orEmpty()
        if (mobile.isBlank()) {
            ToastUtils.show(this, "请输入手机号")
            return
        }
        binding.k.isEnabled = false
        lifecycleScope.launch {
            requestMobileCode(mobile, binding)
        }
    }

    /**
     * The retrieval code is requested by the trimmed username in D, not by an email address.
     */
    private fun requestRetrieveCode() {
        val username = binding.D.text?.toString()?.trim().orEmpty()
        if (username.isBlank()) {
            ToastUtils.show(this, "请输入用户名")
            return
        }
        binding.m.isEnabled = false
        lifecycleScope.launch {
            requestRetrieveCode(username, binding)
        }
    }

    /**
     * Username and code are trimmed but passwords are not, so the two passwords must match
     * character for character, including spaces.
     */
    private fun retrievePassword() {
        val username = binding.D.text?.toString()?.trim().orEmpty()
        val password = binding.w.text?.toString().orEmpty()
        val confirmPassword = binding.B.text?.toString().orEmpty()
        val code = binding.A.text?.toString()?.trim().orEmpty()
        if (username.isBlank()) {
            ToastUtils.show(this, "请输入用户名")
            return
        }
        if (password.isBlank()) {
            ToastUtils.show(this, "请输入新密码")
            return
        }
        if (password != confirmPassword) {
            ToastUtils.show(this, "两次新密码不一致")
            return
        }
        if (code.isBlank()) {
            ToastUtils.show(this, "请输入邮箱验证码")
            return
        }
        runAccountAction("重置中") {
            retrievePassword(username, password, code, binding)
        }
    }

    /**
     * Blank text fields are sent as null, and the sex value is always sent.
     */
    private fun saveUserInfo() {
        val nickname = binding.x.text?.toString()?.takeIf { it.isNotBlank() }
        val qq = binding.z.text?.toString()?.takeIf { it.isNotBlank() }
        val signature = binding.C.text?.toString()?.takeIf { it.isNotBlank() }
        val sex = selectedSex()
        runAccountAction("保存中") {
            saveUserInfoRequest(nickname, sex, qq, signature)
        }
    }

    /**
     * Counts 60 one-second ticks, from "60s" down to "1s", keeping f disabled, and then re-enables
     * it. The job belongs to lifecycleScope, so it stops when the activity is destroyed.
     */
    internal fun startEmailCodeCountdown() {
        emailCodeJob?.cancel()
        emailCodeJob = lifecycleScope.launch {
            for (index in 60 downTo 1) {
                binding.f.text = "${index}s"
                binding.f.isEnabled = false
                delay(1000)
            }
            binding.f.text = "重新获取"
            binding.f.isEnabled = true
        }
    }

    internal fun startMobileCodeCountdown() {
        mobileCodeJob?.cancel()
        mobileCodeJob = lifecycleScope.launch {
            for (index in 60 downTo 1) {
                binding.k.text = "${index}s"
                binding.k.isEnabled = false
                delay(1000)
            }
            binding.k.text = "重新获取"
            binding.k.isEnabled = true
        }
    }

    internal fun startRetrieveCodeCountdown() {
        retrieveCodeJob?.cancel()
        retrieveCodeJob = lifecycleScope.launch {
            for (index in 60 downTo 1) {
                binding.m.text = "${index}s"
                binding.m.isEnabled = false
                delay(1000)
            }
            binding.m.text = "重新获取"
            binding.m.isEnabled = true
        }
    }

    /**
     * Resets the profile form to empty fields, sex 0 and the default avatar and background images.
     */
    internal fun clearUserInput() {
        binding.x.setText(null)
        binding.C.setText(null)
        binding.z.setText(null)
        setSelectedSex(0)
        bindAvatar(null)
        bindBackground(null)
    }

    /**
     * Also clears imageCodeLoaded, so the next updateLoginMode in IMAGE_CODE register mode fetches
     * a new captcha.
     */
    private fun clearRegisterInputs() {
        binding.s.setText("")
        binding.r.setText("")
        binding.v.setText("")
        binding.t.setText("")
        imageCodeLoaded = false
    }

    /**
     * Silent at startup: with showToast false there is no loading toast and the block returns null
     * instead of a success message.
     */
    private fun refreshUserInfo(showToast: Boolean) {
        runAccountAction(if (showToast) "刷新中" else null) {
            refreshUserInfoInternal()
            if (showToast) "刷新成功" else null
        }
    }

    /**
     * The API call runs in the caller's context and only the binding moves to Main. The info is
     * returned for callers that need it.
     */
    internal suspend fun refreshUserInfoInternal(): ChaChaUserInfo {
        val info = ChaChaApi.userInfo()
        withContext(Dispatchers.Main) {
            bindUserInfo(info)
        }
        return info
    }

    private fun bindUserInfo(info: ChaChaUserInfo) {
        // Falls back from a non-blank nickname to the username and then to fixed text; a blank
        // nickname with username "bob" shows "bob".
        binding.W.text = info.nickname?.takeIf { it.isNotBlank() } ?: info.username ?: "已登录"
        binding.X.text = ""
        binding.S.text = ""
        binding.V.text = ""
        binding.x.setText(info.nickname?.takeIf { it.isNotBlank() } ?: info.username.orEmpty())
        binding.C.setText(info.signature.orEmpty())
        binding.z.setText(info.qq.orEmpty())
        setSelectedSex(info.sex)
        bindAvatar(info.displayAvatar)
        bindBackground(info.userbg)
        // updatePanels runs here so that the panel switches as soon as a login or registration has
        // loaded the profile.
        updatePanels()
    }

    private fun selectedSex(): Int {
        return selectedSexValue
    }

    /**
     * Any value other than 1, such as 2 or -1, is stored as 0.
     */
    private fun setSelectedSex(sex: Int) {
        selectedSexValue = if (sex == 1) 1 else 0
        binding.U.text = if (selectedSexValue == 1) "女" else "男"
    }

    /**
     * Hides the keyboard of the focused view and shows the loading toast if one is given, then
     * launches the block in lifecycleScope through the suspend overload.
     */
    private fun runAccountAction(
        loadingMessage: String?,
        action: suspend () -> String?,
    ) {
        currentFocus?.let { KeyboardUtils.hideKeyboard(it) }
        loadingMessage?.let { ToastUtils.show(this, it) }
        lifecycleScope.launch {
            runAccountAction(action)
        }
    }

    /**
     * One entered code is mapped to the API parameters by mode. IMAGE_CODE sends it as image with
     * the imgid stored on E.tag. EMAIL_CODE sends it as code only, and MOBILE_CODE sends it as
     * both code and mobileCode. If register throws, the inputs are not cleared and no refresh
     * happens.
     */
    private suspend fun registerAccount(
        username: String,
        password: String,
        mobile: String?,
        email: String?,
        code: String?,
    ): String {
        ChaChaApi.register(
            username = username,
            password = password,
            mobile = mobile,
            email = email,
            image = if (registerMode == ChaChaRegisterMode.IMAGE_CODE) code else null,
            imgid = if (registerMode == ChaChaRegisterMode.IMAGE_CODE) binding.E.tag?.toString() else null,
            code = code.takeIf { registerMode == ChaChaRegisterMode.EMAIL_CODE || registerMode == ChaChaRegisterMode.MOBILE_CODE },
            mobileCode = code.takeIf { registerMode == ChaChaRegisterMode.MOBILE_CODE },
        )
        withContext(Dispatchers.Main) {
            clearRegisterInputs()
        }
        refreshUserInfoInternal()
        return "注册成功"
    }

    private suspend fun loginAccount(username: String, password: String): String {
        ChaChaApi.login(username, password)
        refreshUserInfoInternal()
        return "登录成功"
    }

    /**
     * The imgid is stored on E.tag, where registerAccount reads it back. A null URL throws, and
     * loadImageCode's runCatching catches it.
     */
    private suspend fun loadImageCodeUrl(): String {
        val info = loadImageCodeResult()
        binding.E.tag = info.imgid
        return ChaChaApi.imageCodeUrl(info.imgid)
            ?: throw IllegalStateException("图片验证码地址格式错误")
    }

    private suspend fun loadRegisterConfigResult(): ChaChaRegisterMode {
        val result = ChaChaApi.registrySet()
        return ChaChaRegisterMode.fromValue(result.mode)
    }

    /**
     * Field values are read here on the main thread before the block is launched, so
     * modifyUserInfo resends the profile as it stood when the crop finished.
     */
    private fun uploadAvatar(uri: Uri) {
        if (!ChaChaSessionStore.isLogin) {
            ToastUtils.show(this, "请先登录")
            return
        }
        val nickname = binding.x.text?.toString()?.takeIf { it.isNotBlank() }
        val qq = binding.z.text?.toString()?.takeIf { it.isNotBlank() }
        val signature = binding.C.text?.toString()?.takeIf { it.isNotBlank() }
        val sex = selectedSex()
        runAccountAction("头像上传中") {
            val file = copyImageToCache(uri, "chacha_avatar")
            val result = ChaChaApi.uploadAvatar(file)
            val path = result.url
            // When the upload is held for review or returns no URL, the profile is reloaded and
            // the server message is shown instead of rewriting the profile.
            if (result.pendingReview || path.isNullOrBlank()) {
                refreshUserInfoInternal()
                return@runAccountAction result.message ?: "头像已提交审核"
            }
            withContext(Dispatchers.Main) {
                bindUploadedAvatar(path)
            }
            // Passes the new avatar path with a null background, so only the avatar changes.
            ChaChaApi.modifyUserInfo(nickname, sex, qq, path, null, signature)
            refreshUserInfoInternal()
            "头像已更新"
        }
    }

    /**
     * Same flow as uploadAvatar, but the uploaded path goes to the background argument of
     * modifyUserInfo.
     */
    private fun uploadBackground(uri: Uri) {
        if (!ChaChaSessionStore.isLogin) {
            ToastUtils.show(this, "请先登录")
            return
        }
        val nickname = binding.x.text?.toString()?.takeIf { it.isNotBlank() }
        val qq = binding.z.text?.toString()?.takeIf { it.isNotBlank() }
        val signature = binding.C.text?.toString()?.takeIf { it.isNotBlank() }
        val sex = selectedSex()
        runAccountAction("背景图上传中") {
            val file = copyImageToCache(uri, "chacha_background")
            val result = ChaChaApi.uploadBackgroundImage(file)
            val path = result.url
            if (result.pendingReview || path.isNullOrBlank()) {
                refreshUserInfoInternal()
                return@runAccountAction result.message ?: "背景图已提交审核"
            }
            withContext(Dispatchers.Main) {
                bindUploadedBackground(path)
            }
            ChaChaApi.modifyUserInfo(nickname, sex, qq, null, path, signature)
            refreshUserInfoInternal()
            "背景图已更新"
        }
    }

    /**
     * A null or blank path shows the guest image. Otherwise the path is resolved to a full URL and
     * loaded with a cache-busting query so a replaced image is not served from cache.
     */
    internal fun bindAvatar(path: String?) {
        val resolvedPath = path?.takeIf { it.isNotBlank() }?.let(::avatarUrl)
        if (resolvedPath == null) {
            binding.G.setImageResource(R.drawable.ic_profile_guest_gray)
            return
        }
        ImageLoader.load(this, withImageCacheBust(resolvedPath))
            .placeholder(R.drawable.ic_profile_guest_gray)
            .error(R.drawable.ic_profile_guest_gray)
            .into(binding.G)
    }

    internal fun bindBackground(path: String?) {
        val resolvedPath = path?.takeIf { it.isNotBlank() }?.let(::avatarUrl)
        if (resolvedPath == null) {
            binding.H.setImageResource(R.drawable.community_userbg_default)
            return
        }
        ImageLoader.load(this, withImageCacheBust(resolvedPath))
            .placeholder(R.drawable.community_userbg_default)
            .error(R.drawable.community_userbg_default)
            .into(binding.H)
    }

    /**
     * Only http and https URLs, in any letter case, are changed. A URL without '?' gains "?t="
     * plus the current millisecond, and one that already has a query gains "&t=" instead.
     */
    private fun withImageCacheBust(url: String): String {
        return if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            val separator = if (url.contains("?")) "&" else "?"
            "$url${separator}t=${System.currentTimeMillis()}"
        } else {
            url
        }
    }

    /**
     * Uses the path unchanged when fullResourceUrl returns null.
     */
    private fun avatarUrl(path: String): String {
        return ChaChaApi.fullResourceUrl(path) ?: path
    }

    /**
     * A file URI, such as UCrop's output, is returned as is when it exists and is not empty.
     * Anything else is copied into cacheDir, and a null stream throws an IllegalStateException
     * from error().
     */
    private fun copyImageToCache(uri: Uri, prefix: String): File {
        if (uri.scheme == "file") {
            val source = uri.path?.let(::File)
            if (source?.exists() == true && source.length() > 0) {
                return source
            }
        }
        val fileName = "${prefix}_${System.currentTimeMillis()}.${imageExtension(uri)}"
        val file = File(cacheDir, fileName)
        contentResolver.openInputStream(uri)?.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        } ?: error("无法读取图片")
        return file
    }

    /**
     * Uses the MIME subtype when it is 2 to 5 characters long: "image/png" gives "png", while
     * "image/svg+xml" or an unknown type gives "jpg". A MIME string without a slash is used whole.
     */
    private fun imageExtension(uri: Uri): String {
        val mime = contentResolver.getType(uri).orEmpty()
        return mime.substringAfterLast('/', mime).takeIf { it.length in 2..5 } ?: "jpg"
    }

    internal fun showLoading(show: Boolean) {
        binding.I.isVisible = show
    }
}
