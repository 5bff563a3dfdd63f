/*
 * Routes a click to one of many unrelated screens and widgets: clickType picks a branch, and
 * target is cast to the type that branch expects. One listener class therefore serves reloading
 * lists, dialogs that reset their search, camera views, an animated checkbox and a load-more
 * footer. Both values are fixed at construction, so a target of the wrong type for its clickType
 * throws ClassCastException on the first click, not at creation.
 */
package io.legado.app.ui.main.community

import android.animation.ValueAnimator
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import checkbox.CheckBoxDelayedAction
import checkbox.CheckBoxUpdateListener
import com.king.camera.scan.BaseCameraScanActivity
import com.king.camera.scan.BaseCameraScanFragment
import dialog.Dialogs
import io.legado.app.R
import io.legado.app.help.gsyVideo.FloatingPlayer
import io.legado.app.model.FloatingWindowHelper
import io.legado.app.service.BaseReadAloudService
import io.legado.app.ui.main.rss.RssFragment
import io.legado.app.ui.replace.edit.ReplaceEditActivity
import io.legado.app.ui.rss.article.RssArticlesFragment
import io.legado.app.ui.rss.source.manage.GroupManageDialog
import io.legado.app.ui.rss.subscription.RuleSubActivity
import io.legado.app.ui.source.BaseContentSearchDialog
import io.legado.app.ui.widget.FloatingPopup
import io.legado.app.ui.widget.checkbox.SmoothCheckBox
import io.legado.app.ui.widget.dialog.HelpSearchDialog
import io.legado.app.ui.widget.recycler.LoadMoreView
import io.legado.app.utils.StatusBarHelper
import recycler.LoadMoreAction

/**
 * target is held as Any, so every branch relies on the caller pairing it with the matching
 * clickType; any number outside 0 to 12 falls to the LoadMoreView branch.
 */
class ViewClickHandler(val target: Any, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickType) {
            // Both list screens reload with false here, while clearNotifications calls
            // loadMessages(true) after a successful server-side clear.
            0 -> (target as CommunitySystemMessageActivity).loadMessages(false)
            1 -> (target as CommunityUserListActivity).loadUsers(false)
            2 -> {
                val fragment = target as RssFragment
                fragment.startActivity(Intent(fragment.requireContext(), RuleSubActivity::class.java))
            }
            3 -> StatusBarHelper.showHelp(target as ReplaceEditActivity, "regexHelp")
            4 -> {
                val fragment = target as RssArticlesFragment
                // Skips the request while a load is in flight, so repeated taps don't start
                // overlapping loadArticles(true) calls.
                if (!fragment.getLoadState().isLoading) {
                    fragment.loadArticles(true)
                }
            }
            5 -> (target as GroupManageDialog).dismissAllowingStateLoss()
            6 -> {
                val dialog = target as BaseContentSearchDialog
                // Input text, clear-button visibility and results are reset together to restore
                // the empty state; branch 8 repeats these steps for HelpSearchDialog.
                dialog.getBinding().searchInput.text.clear()
                dialog.getBinding().clearButton.visibility = View.GONE
                dialog.clearResults()
            }
            7 -> {
                val floatingPopup = target as FloatingPopup
                val activity = floatingPopup.activity
                // The floating window follows whether BaseReadAloudService is running at click
                // time.
                if (BaseReadAloudService.isRunning) {
                    FloatingWindowHelper.show(activity)
                } else {
                    FloatingWindowHelper.hide(activity)
                }
            }
            8 -> {
                val dialog = target as HelpSearchDialog
                dialog.getBinding().searchInput.text.clear()
                dialog.getBinding().clearButton.visibility = View.GONE
                dialog.clearResults()
            }
            9 -> (target as FloatingPlayer).clickStartIcon()
            10 -> {
                val activity = target as BaseCameraScanActivity
                // Negates E() from c, passes the result to D and mirrors it into b's selected
                // state; a null c makes the click a no-op. Branch 11 does the same with the
                // fragment's d and c.
                if (activity.c != null) {
                    val isTorchEnabled = !activity.c!!.E()
                    activity.c!!.D(isTorchEnabled)
                    activity.b?.isSelected = isTorchEnabled
                }
            }
            11 -> {
                val fragment = target as BaseCameraScanFragment
                val cameraScan = fragment.d
                if (cameraScan != null) {
                    val isTorchEnabled = !cameraScan.E()
                    cameraScan.D(isTorchEnabled)
                    fragment.c?.isSelected = isTorchEnabled
                }
            }
            12 -> {
                val checkBox = target as SmoothCheckBox

                checkBox.toggle()

                val currentDuration = checkBox.animDuration
                // Clearing the flag and progress after toggle makes the animators below start from
                // zero rather than from a previous run's position.
                checkBox.isAnimating = false
                checkBox.progress = 0f

                // checkedState is read after toggle. Example: animDuration 300 runs the first
                // animator from 1 to 0 over 200 ms, the 1-0.8-1 animator over 300 ms, and the
                // delayed action at 300 ms.
                if (checkBox.checkedState) {
                    val animator = ValueAnimator.ofFloat(1f, 0f)
                    animator.duration = (currentDuration / 3 * 2).toLong()
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(CheckBoxUpdateListener(checkBox, 0))
                    animator.start()

                    val animator2 = ValueAnimator.ofFloat(1f, 0.8f, 1f)
                    animator2.duration = currentDuration.toLong()
                    animator2.interpolator = LinearInterpolator()
                    animator2.addUpdateListener(CheckBoxUpdateListener(checkBox, 1))
                    animator2.start()

                    checkBox.postDelayed(CheckBoxDelayedAction(checkBox, 0), currentDuration.toLong())
                } else {
                    // Unchecking runs both animators over the full duration and posts no delayed
                    // action; listener modes 2 and 3 set them apart from modes 0 and 1.
                    val animator = ValueAnimator.ofFloat(0f, 1f)
                    animator.duration = currentDuration.toLong()
                    animator.interpolator = LinearInterpolator()
                    animator.addUpdateListener(CheckBoxUpdateListener(checkBox, 2))
                    animator.start()

                    val animator2 = ValueAnimator.ofFloat(1f, 0.8f, 1f)
                    animator2.duration = currentDuration.toLong()
                    animator2.interpolator = LinearInterpolator()
                    animator2.addUpdateListener(CheckBoxUpdateListener(checkBox, 3))
                    animator2.start()
                }
            }
            else -> {
                val view = target as LoadMoreView
                // With no error text the tap retries through retryListener, if one is set;
                // otherwise an error alert is shown, built with LoadMoreAction holding the view
                // and the clicked View.
                if (view.errorMsg.isNullOrEmpty()) {
                    view.retryListener?.onClick(v)
                } else {
                    val context = view.context
                    Dialogs.alert(context, R.string.error, null, LoadMoreAction(view, v, 0))
                }
            }
        }
    }
}
