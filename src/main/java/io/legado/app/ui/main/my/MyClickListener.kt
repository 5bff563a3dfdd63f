/*
 * Maps a row's fixed type code to what tapping it does. Codes 0 to 2 open the account screen, 3
 * and 4 open the shop by class name, and 5 runs the daily sign-in. Any other code goes to the
 * fragment's fallback handler. The listener keeps no state of its own and reads login and sign-in
 * status from the session store on each tap.
 */
package io.legado.app.ui.main.my

import android.content.Intent
import android.view.View

import androidx.lifecycle.lifecycleScope

import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.ui.chacha.ChaChaAccountActivity
import io.legado.app.utils.ToastUtils

import kotlinx.coroutines.launch

class MyClickListener(
    private val type: Int,
    private val fragment: MyFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> fragment.startActivity(Intent(fragment.requireContext(), ChaChaAccountActivity::class.java))
            1 -> fragment.startActivity(Intent(fragment.requireContext(), ChaChaAccountActivity::class.java))
            2 -> fragment.startActivity(Intent(fragment.requireContext(), ChaChaAccountActivity::class.java))
            3 -> fragment.startActivity(Intent().setClassName(fragment.requireContext(), SHOP_ACTIVITY))
            4 -> fragment.startActivity(Intent().setClassName(fragment.requireContext(), SHOP_ACTIVITY))
            5 -> {
                // Signing in needs an account, so a logged-out user is sent to the account screen
                // and nothing else runs.
                if (!ChaChaSessionStore.isLogin) {
                    fragment.startActivity(Intent(fragment.requireContext(), ChaChaAccountActivity::class.java))
                    return
                }
                val user = ChaChaSessionStore.userInfo
                // A null user info falls to the else branch, so sign-in is attempted.
                if (user?.sign_today == true) {
                    ToastUtils.showToast(fragment.requireContext(), "今日已签到")
                } else {
                    ToastUtils.showToast(fragment.requireContext(), "签到中")
                    // dailySignIn suspends, so it runs in the view lifecycle scope and is
                    // cancelled if the view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        fragment.dailySignIn()
                    }
                }
            }
            else -> fragment.onOtherClick()
        }
    }

    private companion object {
        // The shop screen, opened by its class name.
        const val SHOP_ACTIVITY = "io.legado.app.ui.chacha.ChaChaShopActivity"
    }
}
