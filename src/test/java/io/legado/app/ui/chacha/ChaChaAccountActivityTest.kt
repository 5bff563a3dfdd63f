/*
 * Tests the account jobs of ChaChaAccountActivity: login, registration with an image code,
 * password reset, profile edit with avatar upload, and logout. Each test runs against its own
 * ChaChaStubServer. start also calls ChaChaApi.logout, so no session from another test is left in
 * ChaChaSessionStore. Tests that need an account register it through ChaChaApi first and log out
 * again when the screen should open on the login form. The helpers act on views by id, and every
 * settle call is given the condition, often the latest toast text, that the next assertion depends
 * on.
 */
package io.legado.app.ui.chacha

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.yalantis.ucrop.UCropActivity
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.startChaChaStandIn
import io.legado.app.stubs.ChaChaStubServer
import io.legado.app.ui.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import splitties.init.appCtx
import java.io.File

/** The account jobs of ChaChaAccountActivity against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ChaChaAccountActivityTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        server = startChaChaStandIn()
        ChaChaApi.logout()
    }

    @After
    fun stop() = server.stop()

    private fun open(): Activity = Robolectric.buildActivity(ChaChaAccountActivity::class.java).setup().get()


    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id)!!.performClick()

    private fun Activity.shown(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Returns a predicate, not a Boolean, so settle can check the toast again while it waits.
     */
    private fun toast(text: String) = { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun logIn() {
        runBlocking { ChaChaApi.register("reader", "secret") }
        // The account exists on the server, but the activity opens logged out.
        ChaChaApi.logout()
        val activity = open()
        settle()
        // Submitting with both fields empty is refused before any request is sent.
        activity.click(R.id.btn_auth_submit)
        settle(toast("请输入用户名和密码"))
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast())
        activity.type(R.id.et_username, "reader")
        activity.type(R.id.et_password, "wrong")
        activity.click(R.id.btn_auth_submit)
        // Right username with the wrong password: the server refuses and the toast says so.
        settle(toast("账号或密码错误"))
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast())
        activity.type(R.id.et_password, "secret")
        activity.click(R.id.btn_auth_submit)
        settle(toast("登录成功"))
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        // A successful login swaps the form for the user panel, which shows the username.
        assertTrue(activity.shown(R.id.user_panel))
        assertEquals("reader", activity.findViewById<TextView>(R.id.tv_user_name)!!.text.toString())
    }

    @Test
    fun registerWithImageCode() {
        // With the server's registerMode set to "1", the register form shows the image code panel.
        server.registerMode = "1"
        val activity = open()
        settle()
        activity.click(R.id.btn_login_mode)
        // The panel's tag carries the image code id once a code has loaded. The wait ends only
        // then, so the id read next is never null.
        settle { activity.findViewById<View>(R.id.image_code_panel)!!.tag != null }
        assertTrue(activity.shown(R.id.image_code_panel))
        val imgid = activity.findViewById<View>(R.id.image_code_panel)!!.tag.toString()
        activity.type(R.id.et_username, "newbie")
        activity.type(R.id.et_password, "pw")
        // Asks the server for the code that belongs to that id, as a user would read it from the
        // image.
        activity.type(R.id.et_image_code, server.imageCode(imgid))
        activity.click(R.id.btn_auth_submit)
        settle(toast("注册成功"))
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        // Registering also logs the new user in, so the session already holds the name.
        assertEquals("newbie", ChaChaSessionStore.session.username)
        assertTrue(activity.shown(R.id.user_panel))
    }

    @Test
    fun resetForgottenPassword() {
        runBlocking { ChaChaApi.register("reader", "old") }
        ChaChaApi.logout()
        val activity = open()
        settle()
        activity.click(R.id.btn_forgot_password)
        // Checked with no settle, so the retrieve panel must appear as the click is handled.
        assertTrue(activity.shown(R.id.retrieve_code_panel))
        activity.type(R.id.et_username, "reader")
        activity.click(R.id.btn_retrieve_code)
        settle(toast("验证码已发送"))
        activity.type(R.id.et_new_password, "new")
        activity.type(R.id.et_retrieve_confirm_password, "new")
        // The server keeps the last code it sent for each user; here it is the one just requested.
        activity.type(R.id.et_retrieve_code, server.lastCode("reader"))
        activity.click(R.id.btn_auth_submit)
        settle(toast("密码已重置，请登录"))
        assertEquals("密码已重置，请登录", ShadowToast.getTextOfLatestToast())
        // back on the plain login form
        assertFalse(activity.shown(R.id.retrieve_code_panel))
        // Logs in with the new password, which shows the reset reached the server.
        runBlocking { ChaChaApi.login("reader", "new") }
    }

    @Test
    fun editProfileAndUploadAvatar() {
        runBlocking { ChaChaApi.register("reader", "pw") }
        val activity = open()
        // Waits until the profile has loaded before typing into its fields.
        settle { activity.shown(R.id.user_panel) && !activity.shown(R.id.loading_panel) }
        activity.type(R.id.et_nickname, "Reader")
        activity.type(R.id.et_qq, "10001")
        activity.type(R.id.et_signature, "hi")
        activity.click(R.id.btn_save_user)
        settle(toast("保存成功"))
        // Reads the nickname back from the server, not from the screen.
        assertEquals("Reader", runBlocking { ChaChaApi.userInfo() }.nickname)

        val picture = File(appCtx.cacheDir, "pick.png")
        // A 300 × 200 picture, not square, so the 1:1 crop shows in the uploaded file.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.click(R.id.iv_user_avatar)
        // Tapping the avatar starts a picker for a result. The test answers it with the picture's
        // file Uri.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The pick leads to a crop activity. Creating it from the same intent lets its result code
        // and result intent be handed back to the account screen.
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).create().get()
        val shadowCropper = shadowOf(cropper)
        shadowOf(activity).receiveResult(crop.intent, shadowCropper.resultCode, shadowCropper.resultIntent)
        settle(toast("头像已更新"))
        assertEquals("头像已更新", ShadowToast.getTextOfLatestToast())
        val info = runBlocking { ChaChaApi.userInfo() }
        // The avatar upload keeps the nickname saved earlier.
        assertEquals("Reader", info.nickname)
        // usertx holds the uploaded avatar's name on the server, and file returns its bytes, or
        // null if nothing was stored.
        val uploaded = server.file(info.usertx)
        assertNotNull(uploaded)
        // cropped to 1:1 by the crop step
        val bitmap = android.graphics.BitmapFactory.decodeByteArray(uploaded, 0, uploaded!!.size)
        assertEquals(bitmap.width, bitmap.height)
    }

    @Test
    fun logOut() {
        runBlocking { ChaChaApi.register("reader", "pw") }
        val activity = open()
        settle { activity.shown(R.id.user_panel) && !activity.shown(R.id.loading_panel) }
        activity.click(R.id.btn_logout)
        settle(toast("已退出登录"))
        // Logout clears the stored session and swaps the user panel back to the login form.
        assertFalse(ChaChaSessionStore.isLogin)
        assertTrue(activity.shown(R.id.login_panel))
        assertFalse(activity.shown(R.id.user_panel))
    }
}
