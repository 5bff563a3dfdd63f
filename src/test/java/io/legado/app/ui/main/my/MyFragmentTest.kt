package io.legado.app.ui.main.my

import android.view.View
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.stubs.ChaChaStubServer
import io.legado.app.ui.asApiLine
import io.legado.app.ui.main.MainActivity
import io.legado.app.ui.settle
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyFragmentTest {

    private lateinit var server: ChaChaStubServer

    @Before
    fun start() {
        server = ChaChaStubServer().asApiLine()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun myPageShowsTheAccountSignsInAndOpensTheEntries() {
        runBlocking {
            ChaChaApi.register("reader", "pw")
            ChaChaApi.modifyUserInfo("Reader One", 0, null, null, null, "hello")
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.menu_my)!!.performClick()
        val page = activity.supportFragmentManager.fragments.first { it is MyFragment } as MyFragment
        val binding = page.binding
        settle { binding.tvAccountSummary.text.toString() == "hello" }
        assertEquals("Reader One", binding.tvAccountName.text.toString())

        binding.tvSignAction.performClick()
        settle { binding.tvSignAction.text.toString() == activity.getString(R.string.my_signed) }
        assertEquals("签到成功，已连续签到1天", ShadowToast.getTextOfLatestToast())
        binding.tvSignAction.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("今日已签到", ShadowToast.getTextOfLatestToast())

        // An entry opens its screen by class name.
        val entries = page.childFragmentManager.fragments.first() as PreferenceFragmentCompat
        entries.findPreference<androidx.preference.Preference>("storageManage")!!.performClick()
        assertEquals(
            "io.legado.app.ui.book.storage.StorageManageActivity",
            shadowOf(activity).nextStartedActivity.component!!.className
        )

        // A session the server no longer accepts: the refresh falls back to the guest header.
        server.expireTokens("reader")
        binding.tvRefreshAction.performClick()
        settle { binding.tvAccountName.text.toString() == activity.getString(R.string.my_guest) }
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast())
    }
}
