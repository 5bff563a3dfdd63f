/*
 * Builds the account screen's view binding by hand. It inflates activity_chacha_account with no
 * parent, looks up each required child by ID, and passes them in a fixed order to the
 * ActivityChachaAccountBinding constructor. Each lookup throws a NullPointerException naming the
 * missing ID, so a layout that lacks any listed view fails before anything is shown. The class is
 * itself a zero-argument function returning ViewBinding, so an instance can be passed wherever
 * such a function is expected, and calling it runs invoke. The setContentView flag decides whether
 * the new root also becomes the activity's content or is only returned.
 */
package io.legado.app.ui.chacha

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ComponentActivity
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import io.legado.app.R
import io.legado.app.databinding.ActivityChachaAccountBinding
import io.legado.app.ui.widget.TitleBar
import io.legado.app.ui.widget.image.CircleImageView

/**
 * Holds the activity whose layoutInflater is used and, when setContentView is true, whose content
 * is replaced. Each invoke inflates a fresh view tree, so two calls yield two separate bindings.
 */
class ChaChaAccountBindingFactory(
    private val activity: ComponentActivity,
    private val setContentView: Boolean,
) : () -> ViewBinding {

    override fun invoke(): ViewBinding {
        val inflater = activity.layoutInflater
        // Passing null as parent with attachToRoot false leaves the root detached. With no parent,
        // no layout parameters are built from the root's XML attributes, and the tree joins the
        // window only if setContentView runs below.
        val root = inflater.inflate(R.layout.activity_chacha_account, null, false)

        // Looks up a required child view, failing on the first one that is missing.
        fun <T : View> requireView(id: Int): T =
            ViewBindings.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(id)
                )

        // Lookups run one after another, so a missing view stops the method at that point and the
        // later IDs are never checked.
        val backgroundRow = requireView<LinearLayout>(R.id.background_row)
        val btnApplyCard = requireView<TextView>(R.id.btn_apply_card)
        val btnAuthSubmit = requireView<TextView>(R.id.btn_auth_submit)
        val btnChangePassword = requireView<LinearLayout>(R.id.btn_change_password)
        val btnEmailCode = requireView<TextView>(R.id.btn_email_code)
        val btnForgotPassword = requireView<TextView>(R.id.btn_forgot_password)
        val btnLogin = requireView<TextView>(R.id.btn_login)
        val btnLoginMode = requireView<TextView>(R.id.btn_login_mode)
        val btnLogout = requireView<TextView>(R.id.btn_logout)
        val btnMobileCode = requireView<TextView>(R.id.btn_mobile_code)
        val btnRefresh = requireView<TextView>(R.id.btn_refresh)
        val btnRetrieveCode = requireView<TextView>(R.id.btn_retrieve_code)
        val btnSaveUser = requireView<TextView>(R.id.btn_save_user)
        val btnSign = requireView<TextView>(R.id.btn_sign)
        val emailCodePanel = requireView<LinearLayout>(R.id.email_code_panel)
        // Checked for presence only; the binding does not hold it.
        requireView<EditText>(R.id.et_card)
        val etEmail = requireView<EditText>(R.id.et_email)
        val etEmailCode = requireView<EditText>(R.id.et_email_code)
        val etImageCode = requireView<EditText>(R.id.et_image_code)
        val etInviteCode = requireView<EditText>(R.id.et_invite_code)
        val etMobile = requireView<EditText>(R.id.et_mobile)
        val etMobileCode = requireView<EditText>(R.id.et_mobile_code)
        val etNewPassword = requireView<EditText>(R.id.et_new_password)
        val etNickname = requireView<EditText>(R.id.et_nickname)
        val etPassword = requireView<EditText>(R.id.et_password)
        val etQq = requireView<EditText>(R.id.et_qq)
        val etRetrieveCode = requireView<EditText>(R.id.et_retrieve_code)
        val etRetrieveConfirmPassword = requireView<EditText>(R.id.et_retrieve_confirm_password)
        val etSignature = requireView<EditText>(R.id.et_signature)
        val etUsername = requireView<EditText>(R.id.et_username)
        val imageCodePanel = requireView<LinearLayout>(R.id.image_code_panel)
        val ivImageCode = requireView<ImageView>(R.id.iv_image_code)
        val ivUserAvatar = requireView<CircleImageView>(R.id.iv_user_avatar)
        val ivUserBackground = requireView<ImageView>(R.id.iv_user_background)
        val loadingPanel = requireView<LinearLayout>(R.id.loading_panel)
        val loginPanel = requireView<LinearLayout>(R.id.login_panel)
        val mobileCodePanel = requireView<LinearLayout>(R.id.mobile_code_panel)
        val retrieveCodePanel = requireView<LinearLayout>(R.id.retrieve_code_panel)
        val sexRow = requireView<LinearLayout>(R.id.sex_row)
        val titleBar = requireView<TitleBar>(R.id.title_bar)
        val tvAvatarHint = requireView<TextView>(R.id.tv_avatar_hint)
        val tvBackgroundHint = requireView<TextView>(R.id.tv_background_hint)
        val tvLoginSummary = requireView<TextView>(R.id.tv_login_summary)
        val tvLoginTitle = requireView<TextView>(R.id.tv_login_title)
        val tvMemberSummary = requireView<TextView>(R.id.tv_member_summary)
        val tvRegisterHint = requireView<TextView>(R.id.tv_register_hint)
        val tvSex = requireView<TextView>(R.id.tv_sex)
        val tvSignSummary = requireView<TextView>(R.id.tv_sign_summary)
        val tvUserName = requireView<TextView>(R.id.tv_user_name)
        val tvUserSummary = requireView<TextView>(R.id.tv_user_summary)
        val userPanel = requireView<LinearLayout>(R.id.user_panel)
        // Arguments are positional and must follow the constructor's parameter order exactly. Many
        // share a type such as TextView or EditText, so swapping two would still compile but bind
        // the wrong views. The cast of root throws ClassCastException if the layout's top element
        // is not a LinearLayout.
        val viewBinding = ActivityChachaAccountBinding(
            root as LinearLayout,
            backgroundRow,
            btnApplyCard,
            btnAuthSubmit,
            btnChangePassword,
            btnEmailCode,
            btnForgotPassword,
            btnLogin,
            btnLoginMode,
            btnLogout,
            btnMobileCode,
            btnRefresh,
            btnRetrieveCode,
            btnSaveUser,
            btnSign,
            emailCodePanel,
            etEmail,
            etEmailCode,
            etImageCode,
            etInviteCode,
            etMobile,
            etMobileCode,
            etNewPassword,
            etNickname,
            etPassword,
            etQq,
            etRetrieveCode,
            etRetrieveConfirmPassword,
            etSignature,
            etUsername,
            imageCodePanel,
            ivImageCode,
            ivUserAvatar,
            ivUserBackground,
            loadingPanel,
            loginPanel,
            mobileCodePanel,
            retrieveCodePanel,
            sexRow,
            titleBar,
            tvAvatarHint,
            tvBackgroundHint,
            tvLoginSummary,
            tvLoginTitle,
            tvMemberSummary,
            tvRegisterHint,
            tvSex,
            tvSignSummary,
            tvUserName,
            tvUserSummary,
            userPanel,
        )
        // Runs only after every lookup and the cast have succeeded, so a failed check throws
        // before the activity's content is replaced. When the flag is false, this method never
        // attaches the root, and the caller gets it back only through the binding.
        if (setContentView) {
            activity.setContentView(root)
        }
        // The declared return type is ViewBinding, so the ActivityChachaAccountBinding fields can
        // be reached only after a cast.
        return viewBinding
    }
}
