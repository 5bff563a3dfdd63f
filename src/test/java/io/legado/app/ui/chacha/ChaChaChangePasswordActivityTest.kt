/*
 * Tests ChaChaChangePasswordActivity for an account registered, and so logged in, against its own
 * ChaChaStubServer. A confirmation that differs is refused with a toast. A matching one changes
 * the password, shows success and finishes the activity, and then the new password works for
 * login.
 */
package io.legado.app.ui.chacha

import android.view.View
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.databinding.ActivityChachaChangePasswordBinding
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.startChaChaStandIn
import io.legado.app.stubs.ChaChaStubServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChaChaChangePasswordActivityTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        server = startChaChaStandIn()
        ChaChaApi.logout()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun changePassword() {
        runBlocking { ChaChaApi.register("reader", "old") }
        val activity = Robolectric.buildActivity(ChaChaChangePasswordActivity::class.java).setup().get()
        // Rebuilds the binding from the parent of the title bar, the root that holds the form
        // fields.
        val binding = ActivityChachaChangePasswordBinding.bind(activity.findViewById<View>(R.id.title_bar)!!.parent as View)
        binding.etOldPassword.setText("old")
        binding.etNewPassword.setText("new")
        binding.etConfirmPassword.setText("other")
        binding.btnSubmit.performClick()
        // The mismatch is found without a request, so one idle is enough for the toast.
        ShadowLooper.idleMainLooper()
        assertEquals("两次新密码不一致", ShadowToast.getTextOfLatestToast())
        binding.etConfirmPassword.setText("new")
        binding.btnSubmit.performClick()
        // The change goes to the server, so this polls up to 100 × 20 ms = 2 s until the activity
        // is finishing.
        repeat(100) {
            if (!activity.isFinishing) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // Logging in with the new password leaves the session logged in.
        runBlocking { ChaChaApi.login("reader", "new") }
        assertTrue(ChaChaSessionStore.isLogin)
    }
}
