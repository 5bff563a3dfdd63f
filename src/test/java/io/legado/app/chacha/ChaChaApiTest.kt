/*
 * Runs ChaChaApi's account calls against a local ChaChaStubServer. Before each test a new server
 * starts, its base URL is written as the API lines setting, and any session is cleared. After each
 * test the server stops. failure runs a suspending call to completion and returns the message of
 * whatever it threw, or null, so that tests compare error texts. ChaChaSessionStore shows whether
 * a session was kept or dropped.
 */
package io.legado.app.chacha

import android.preference.PreferenceManager
import io.legado.app.stubs.ChaChaStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import splitties.init.appCtx
import java.io.File

/** The account jobs of ChaChaApi against the stand-in server, and the client's error paths. */
@RunWith(RobolectricTestRunner::class)
class ChaChaApiTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        server = ChaChaStubServer()
        setLines(server.baseUrl())
        // Clears any session left by an earlier test before this one starts.
        ChaChaApi.logout()
    }

    @After
    fun stop() = server.stop()

    private fun setLines(lines: String) {
        // commit writes synchronously, so the next call already sees the new lines.
        PreferenceManager.getDefaultSharedPreferences(appCtx).edit().putString(ChaChaApi.PREF_API_LINES, lines).commit()
    }

    private fun failure(block: suspend () -> Unit): String? =
        runCatching { runBlocking { block() } }.exceptionOrNull()?.localizedMessage

    @Test
    fun logIn() = runBlocking {
        ChaChaApi.register("reader", "secret1")
        ChaChaApi.logout()
        // A wrong password fails with the server's message and keeps no session.
        assertEquals("账号或密码错误", failure { ChaChaApi.login("reader", "wrong") })
        assertFalse(ChaChaSessionStore.isLogin)
        ChaChaApi.login("reader", "secret1")
        assertTrue(ChaChaSessionStore.isLogin)
        assertEquals("reader", ChaChaApi.userInfo().username)
        assertEquals("reader", ChaChaSessionStore.userInfo?.username)
    }

    @Test
    fun registerWithCodes() = runBlocking {
        server.registerMode = "1"
        // Register mode "1" maps to IMAGE_CODE through the mode field that registrySet returns.
        assertEquals(ChaChaRegisterMode.IMAGE_CODE, ChaChaRegisterMode.fromValue(ChaChaApi.registrySet().mode))
        val imgid = ChaChaApi.imageCodeInfo().imgid!!
        assertTrue(ChaChaApi.imageCodeUrl(imgid)!!.startsWith(server.baseUrl()))
        assertEquals("验证码错误", failure { ChaChaApi.register("a", "p", image = "x", imgid = imgid) })
        val second = ChaChaApi.imageCodeInfo().imgid
        ChaChaApi.register("a", "p", image = server.imageCode(second), imgid = second)
        assertEquals("a", ChaChaApi.userInfo().username)

        server.registerMode = "2"
        ChaChaApi.sendEmailCode("b@example.org")
        ChaChaApi.register("b", "p", email = "b@example.org", code = server.lastCode("b@example.org"))
        assertEquals("b@example.org", ChaChaApi.userInfo().email)

        server.registerMode = "3"
        ChaChaApi.sendMobileCode("13800000000")
        val code = server.lastCode("13800000000")
        // Mode "3" passes the same mobile code in both code fields.
        ChaChaApi.register("c", "p", mobile = "13800000000", code = code, mobileCode = code)
        assertEquals("c", ChaChaSessionStore.session.username)
    }

    @Test
    fun resetPassword() = runBlocking {
        ChaChaApi.register("d", "old")
        ChaChaApi.logout()
        ChaChaApi.sendRetrieveCode("d")
        // A wrong code is refused before the real one is used.
        assertEquals("验证码错误", failure { ChaChaApi.retrievePassword("d", "new", "000") })
        ChaChaApi.retrievePassword(username = "d", code = server.lastCode("d"), newPassword = "new", confirmPassword = "new")
        // After the reset, the old password no longer logs in.
        assertEquals("账号或密码错误", failure { ChaChaApi.login("d", "old") })
        ChaChaApi.login("d", "new")
        assertTrue(ChaChaSessionStore.isLogin)
    }

    @Test
    fun editProfileAndUploadAvatar() = runBlocking {
        ChaChaApi.register("e", "p")
        // Four known bytes let the test compare the served avatar byte for byte.
        val file = File(appCtx.cacheDir, "avatar.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val result = ChaChaApi.uploadAvatar(file)
        ChaChaApi.modifyUserInfo("Eve", 1, "12345", result.url, null, "hello")
        val info = ChaChaApi.userInfo()
        assertEquals("Eve", info.nickname)
        assertEquals(1, info.sex)
        assertEquals("hello", info.signature)
        val url = ChaChaApi.fullResourceUrl(info.displayAvatar)!!
        assertTrue(url.startsWith(server.baseUrl()))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), java.net.URL(url).readBytes())
    }

    @Test
    fun logOut() = runBlocking {
        ChaChaApi.register("f", "p")
        ChaChaApi.logout()
        assertFalse(ChaChaSessionStore.isLogin)
        // Once logged out, a call that needs a session fails with this message.
        assertEquals("请先登录", failure { ChaChaApi.userInfo() })
    }

    @Test
    fun changePassword() = runBlocking {
        ChaChaApi.register("g", "p1")
        assertEquals("原密码错误", failure { ChaChaApi.changePassword("bad", "p2") })
        ChaChaApi.changePassword("p1", "p2")
        ChaChaApi.login("g", "p2")
        assertTrue(ChaChaSessionStore.isLogin)
    }

    @Test
    fun codeOtherThanOneThrowsItsMessage() {
        // Code 0 throws its msg. Code 2 without a msg throws a generic text that carries the code.
        // With the second argument true, a code 1 reply whose sign does not match fails.
        assertEquals("boom", failure { ChaChaApi.parseResponse("{\"code\":0,\"msg\":\"boom\"}") })
        assertEquals("请求失败(2)", failure { ChaChaApi.parseResponse("{\"code\":2}") })
        assertEquals("接口返回签名错误", failure { ChaChaApi.parseResponse("{\"code\":1,\"data\":1,\"sign\":\"x\"}", true) })
    }

    @Test
    fun lineFailsOver() = runBlocking {
        // A server that is started and then stopped gives a dead address to list first.
        val dead = ChaChaStubServer().apply { stop() }
        setLines("${dead.baseUrl()}, ${server.baseUrl()}")
        ChaChaApi.register("h", "p")
        // After the first line fails, the client uses the second and reports it as its base URL.
        assertEquals(server.baseUrl(), ChaChaApi.baseUrl())
        assertEquals("h", ChaChaApi.userInfo().username)
    }

    @Test
    fun expiredTokenDropsSession() = runBlocking {
        ChaChaApi.register("i", "p")
        ChaChaTokenValidator.validateOnAppStart()
        assertTrue(ChaChaSessionStore.isLogin)
        server.expireTokens("i")
        ChaChaTokenValidator.validateOnAppStart()
        assertFalse(ChaChaSessionStore.isLogin)
    }
}
