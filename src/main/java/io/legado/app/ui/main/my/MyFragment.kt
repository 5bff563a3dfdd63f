/*
 * Fills the my tab's account header from ChaChaSessionStore and keeps it current. onResume shows
 * the stored user at once, then refreshUserInfo asks the server through UserInfoRefresher.
 * isRefreshing lets only one refresh run, and a logged-out session shows the guest header and
 * skips the request. Clicks on the header parts go to MyClickListener, and sign-in reports its
 * streak and then refreshes. The nested MyPreferenceFragment handles the entry list, the web
 * service switch and customer service.
 */
package io.legado.app.ui.main.my

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import io.legado.app.R
import io.legado.app.chacha.ChaChaApi
import io.legado.app.chacha.ChaChaSessionStore
import io.legado.app.chacha.ChaChaUserInfo
import io.legado.app.databinding.FragmentMyConfigBinding
import io.legado.app.help.glide.ImageLoader
import io.legado.app.lib.prefs.SwitchPreference
import io.legado.app.service.WebService
import io.legado.app.utils.ToastUtils
import io.legado.app.utils.observeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The my page of MainActivity: the ChaCha account (as the session store holds it, refreshed from
 * the server), the VIP card and sign-in, and the entry list [MyPreferenceFragment].
 */
class MyFragment : Fragment(R.layout.fragment_my_config) {

    lateinit var binding: FragmentMyConfigBinding
        private set

    /** Set while a user-info refresh runs; [UserInfoRefresher] clears it. */
    var isRefreshing = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentMyConfigBinding.bind(view)
        binding.ivAvatar.setOnClickListener(MyClickListener(0, this))
        binding.tvAccountName.setOnClickListener(MyClickListener(1, this))
        binding.tvProfileAction.setOnClickListener(MyClickListener(2, this))
        binding.vipCard.setOnClickListener(MyClickListener(3, this))
        binding.tvSvipButton.setOnClickListener(MyClickListener(4, this))
        binding.tvSignAction.setOnClickListener(MyClickListener(5, this))
        binding.tvRefreshAction.setOnClickListener(MyClickListener(6, this))
        // The child is added only when absent, so a fragment recreated with its child already
        // restored does not stack a second list.
        if (childFragmentManager.findFragmentById(R.id.pre_fragment) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.pre_fragment, MyPreferenceFragment())
                .commit()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the account screen the session may have changed: show what the store holds,
        // then ask the server.
        ChaChaSessionStore.userInfo?.takeIf { ChaChaSessionStore.isLogin }
            ?.let { showUserInfo(it) } ?: clearUserInfo()
        // This refresh shows no toast; the refresh action passes true.
        refreshUserInfo(false)
    }

    fun refreshUserInfo(showToast: Boolean) {
        // Without a session, the header is reset and no request is made.
        if (!ChaChaSessionStore.isLogin) {
            clearUserInfo()
            return
        }
        // While a refresh is in flight, further calls return at once.
        if (isRefreshing) return
        isRefreshing = true
        viewLifecycleOwner.lifecycleScope.launch {
            UserInfoRefresher(this@MyFragment, showToast)()
        }
    }

    /** The refresh action (MyClickListener's other types). */
    fun onOtherClick() = refreshUserInfo(true)

    fun showUserInfo(info: ChaChaUserInfo) {
        // The name falls back from a non-blank nickname to the username, then to "已登录". The
        // summary falls back from the signature to the id, such as "ID: 42".
        binding.tvAccountName.text = info.nickname?.takeIf { it.isNotBlank() } ?: info.username ?: "已登录"
        binding.tvAccountSummary.text = info.signature?.takeIf { it.isNotBlank() } ?: "ID: ${info.id}"
        binding.tvAvatarBadge.text = info.hierarchy.orEmpty()
        binding.tvAvatarBadge.isVisible = !info.hierarchy.isNullOrBlank()
        binding.tvVipBadge.isVisible = info.vip
        binding.tvBalanceValue.text = info.money.toString()
        binding.tvPointsValue.text = info.integral.toString()
        binding.tvSignAction.setText(if (info.sign_today) R.string.my_signed else R.string.my_sign)
        // A displayAvatar that fullResourceUrl cannot turn into a full url is used as it is; no
        // avatar shows the guest picture.
        val avatar = info.displayAvatar?.let { ChaChaApi.fullResourceUrl(it) ?: it }
        if (avatar == null) {
            binding.ivAvatar.setImageResource(R.drawable.ic_profile_guest_gray)
        } else {
            ImageLoader.load(requireContext(), avatar)
                .placeholder(R.drawable.ic_profile_guest_gray)
                .error(R.drawable.ic_profile_guest_gray)
                .into(binding.ivAvatar)
        }
    }

    /** The guest header: no account, or the account's info could not be had. */
    fun clearUserInfo() {
        binding.tvAccountName.setText(R.string.my_guest)
        binding.tvAccountSummary.setText(R.string.my_guest_summary)
        binding.tvAvatarBadge.isVisible = false
        binding.tvVipBadge.isVisible = false
        binding.tvBalanceValue.text = "0"
        binding.tvPointsValue.text = "0"
        binding.tvSignAction.setText(R.string.my_sign)
        binding.ivAvatar.setImageResource(R.drawable.ic_profile_guest_gray)
    }

    suspend fun dailySignIn() {
        val result = runCatching { withContext(Dispatchers.IO) { ChaChaApi.signIn() } }
        // The fragment may have been detached during the call; then nothing is shown.
        val context = context ?: return
        result.onSuccess {
            ToastUtils.showToast(context, "签到成功，已连续签到${it.continuity_days}天")
            // Refreshing afterwards brings the header's sign state and figures up to date.
            refreshUserInfo(false)
        }.onFailure {
            ToastUtils.showToast(context, it.localizedMessage ?: "签到失败")
        }
    }

    /**
     * The my page's entries (res/xml/pref_main): the web service switch (a long click on it while
     * the service runs offers its address), the app's screens and customer service.
     */
    class MyPreferenceFragment : PreferenceFragmentCompat() {

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.pref_main, rootKey)
            // A long click on the switch returns WebServiceSwitchListener's result, cast to
            // Boolean.
            findPreference<SwitchPreference>("webService")?.onLongClick {
                WebServiceSwitchListener(0, this)(it) as Boolean
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Web service events and each resume go through the same listener; the resume passes
            // null.
            viewLifecycleOwner.observeEvent<String>(WebService.EVENT) { WebServiceSwitchListener(1, this)(it) }
        }

        override fun onResume() {
            super.onResume()
            WebServiceSwitchListener(1, this)(null)
        }

        override fun onPreferenceTreeClick(preference: Preference): Boolean {
            if (preference is SwitchPreference && preference.key == "webService") {
                // The web service switch starts or stops the service to match the switch's checked
                // state.
                if (preference.isChecked) WebService.start(requireContext()) else WebService.stop(requireContext())
                return true
            }
            val myFragment = parentFragment as? MyFragment
            // Customer service needs the parent MyFragment, whose view lifecycle scope runs the
            // chat coroutine. Without it, the click falls through to the default handling.
            if (preference.key == "customerService" && myFragment != null) {
                myFragment.viewLifecycleOwner.lifecycleScope.launch {
                    CustomerServiceChatCoroutine(myFragment)()
                }
                return true
            }
            return super.onPreferenceTreeClick(preference)
        }
    }
}
