/*
 * Turns a fragment's already-inflated view into one of many view-binding objects, with the integer
 * kind fixed at construction choosing which layout to bind. Most branches take the fragment's view
 * and look up every child id that layout needs. If any id is absent they throw through rid at
 * once; otherwise they build the binding from the root, cast to its layout type, plus the found
 * children. Some kinds instead pass the fragment to AlertUtils.checkFragment, or pass its view to
 * a binding's own bind method, and return that result. Nothing is cached between calls, so each
 * invoke repeats every lookup against the fragment's current view.
 */
package app.binding

import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import io.legado.app.R
import io.legado.app.databinding.DialogAddToBookshelfBinding
import io.legado.app.databinding.DialogAutoReadBinding
import io.legado.app.databinding.DialogBookChangeSourceBinding
import io.legado.app.databinding.DialogBookGroupEditBinding
import io.legado.app.databinding.DialogBookGroupPickerBinding
import io.legado.app.databinding.DialogBookmarkBinding
import io.legado.app.databinding.DialogChangeCoverBinding
import io.legado.app.databinding.DialogChapterChangeSourceBinding
import io.legado.app.databinding.DialogContentEditBinding
import io.legado.app.databinding.DialogEditChangeThemeBinding
import io.legado.app.databinding.DialogEditSettingsBinding
import io.legado.app.databinding.DialogMangaColorFilterBinding
import io.legado.app.databinding.DialogMangaEpaperBinding
import io.legado.app.databinding.DialogMangaFooterSettingBinding
import io.legado.app.databinding.DialogOpenUrlConfirmBinding
import io.legado.app.databinding.DialogReadBgTextBinding
import io.legado.app.databinding.DialogSourcePickerBinding
import io.legado.app.databinding.DialogUpdateBinding
import io.legado.app.databinding.DialogVerificationCodeViewBinding
import io.legado.app.lib.theme.view.ThemeCheckBox
import io.legado.app.lib.theme.view.ThemeEditText
import io.legado.app.lib.theme.view.ThemeRadioButton
import io.legado.app.lib.theme.view.ThemeSeekBar
import io.legado.app.lib.theme.view.ThemeSwitch
import io.legado.app.ui.widget.DetailSeekBar
import io.legado.app.ui.widget.TitleBar
import io.legado.app.ui.widget.anima.RefreshProgressBar
import io.legado.app.ui.widget.anima.RotateLoading
import io.legado.app.ui.widget.image.CoverImageView
import io.legado.app.ui.widget.text.AccentTextView
import io.legado.app.ui.widget.text.ScrollTextView
import io.legado.app.ui.widget.text.StrokeTextView
import io.legado.app.ui.widget.text.TextInputLayout

import vectorpath.AlertUtils

/**
 * Being a function from Any to Any, an instance can be handed to code that expects such a
 * function, but the caller gets back Any and must cast it to the binding class that matches kind.
 * Because kind is a val, one instance always takes the same branch of invoke for its whole life.
 */
class FragmentBindingFactory(@JvmField val kind: Int) : (Any) -> Any {
    /**
     * Preconditions: param must be a Fragment, or the cast throws ClassCastException. Its view
     * must also exist, because requireView throws IllegalStateException before the view is created
     * or after it is destroyed. Each call builds a new binding from the view present at that
     * moment.
     */
    override fun invoke(param: Any): Any {
        // Kinds 0 to 28 have their own branches. Every other value, including negative ones and 29
        // or more, falls to the else branch, which builds DialogReadBgTextBinding.
        when (kind) {
            0 -> {
                // The root comes from the fragment, and every lookup in this branch searches
                // beneath that root.
                val view = (param as Fragment).requireView()
                // If dsb_a is absent, rid throws before any binding is built. Because rid returns
                // Nothing, dsbA keeps the non-null DetailSeekBar type and needs no further null
                // check.
                val dsbA = ViewBindings.findChildViewById<DetailSeekBar>(view, R.id.dsb_a) ?: rid(R.id.dsb_a, view)
                val dsbB = ViewBindings.findChildViewById<DetailSeekBar>(view, R.id.dsb_b) ?: rid(R.id.dsb_b, view)
                val dsbBrightness = ViewBindings.findChildViewById<DetailSeekBar>(view, R.id.dsb_brightness) ?: rid(R.id.dsb_brightness, view)
                val dsbG = ViewBindings.findChildViewById<DetailSeekBar>(view, R.id.dsb_g) ?: rid(R.id.dsb_g, view)
                val dsbR = ViewBindings.findChildViewById<DetailSeekBar>(view, R.id.dsb_r) ?: rid(R.id.dsb_r, view)
                // The root must be a NestedScrollView, or this cast throws ClassCastException,
                // which happens only after all five child lookups have passed. The arguments must
                // stay in the binding constructor's order.
                return DialogMangaColorFilterBinding(view as NestedScrollView, dsbA, dsbB, dsbBrightness, dsbG, dsbR)
            }
            1 -> {
                val view = (param as Fragment).requireView()
                val dsbEpaper = ViewBindings.findChildViewById<DetailSeekBar>(view, R.id.dsb_epaper) ?: rid(R.id.dsb_epaper, view)
                // Kind 1 needs only one child, the dsb_epaper seek bar, under a NestedScrollView
                // root.
                return DialogMangaEpaperBinding(view as NestedScrollView, dsbEpaper)
            }
            2 -> {
                val view = (param as Fragment).requireView()
                // All eight footer check boxes are required as ThemeCheckBox and are kept in the
                // order the constructor takes them.
                val cbBattery = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_battery) ?: rid(R.id.cb_battery, view)
                val cbChapter = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_chapter) ?: rid(R.id.cb_chapter, view)
                val cbChapterLabel = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_chapter_label) ?: rid(R.id.cb_chapter_label, view)
                val cbChapterName = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_chapter_name) ?: rid(R.id.cb_chapter_name, view)
                val cbPageNumber = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_page_number) ?: rid(R.id.cb_page_number, view)
                val cbPageNumberLabel = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_page_number_label) ?: rid(R.id.cb_page_number_label, view)
                val cbProgressRatio = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_progress_ratio) ?: rid(R.id.cb_progress_ratio, view)
                val cbProgressRatioLabel = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_progress_ratio_label) ?: rid(R.id.cb_progress_ratio_label, view)
                // The four radio buttons are looked up but not stored. The lookups still make this
                // branch throw if any of them is missing, while only the two radio groups reach
                // the binding.
                ViewBindings.findChildViewById<ThemeRadioButton>(view, R.id.rb_center) ?: rid(R.id.rb_center, view)
                ViewBindings.findChildViewById<ThemeRadioButton>(view, R.id.rb_hide) ?: rid(R.id.rb_hide, view)
                ViewBindings.findChildViewById<ThemeRadioButton>(view, R.id.rb_left) ?: rid(R.id.rb_left, view)
                ViewBindings.findChildViewById<ThemeRadioButton>(view, R.id.rb_show) ?: rid(R.id.rb_show, view)
                val rgFooter = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rg_footer) ?: rid(R.id.rg_footer, view)
                val rgFooterOrientation = ViewBindings.findChildViewById<RadioGroup>(view, R.id.rg_footer_orientation) ?: rid(R.id.rg_footer_orientation, view)
                // Ten children go into the constructor: eight check boxes followed by the two
                // radio groups.
                return DialogMangaFooterSettingBinding(view as NestedScrollView, cbBattery, cbChapter, cbChapterLabel, cbChapterName, cbPageNumber, cbPageNumberLabel, cbProgressRatio, cbProgressRatioLabel, rgFooter, rgFooterOrientation)
            }
            3 -> {
                val view = (param as Fragment).requireView()
                // Both theme choices are held as RadioGroup values, and the platform Switch
                // decides the system-auto option.
                val chThemeL = ViewBindings.findChildViewById<RadioGroup>(view, R.id.ch_theme_l) ?: rid(R.id.ch_theme_l, view)
                val chThemeR = ViewBindings.findChildViewById<RadioGroup>(view, R.id.ch_theme_r) ?: rid(R.id.ch_theme_r, view)
                val switchSystemAuto = ViewBindings.findChildViewById<Switch>(view, R.id.switch_system_auto) ?: rid(R.id.switch_system_auto, view)
                return DialogEditChangeThemeBinding(view as NestedScrollView, chThemeL, chThemeR, switchSystemAuto)
            }
            4 -> {
                val view = (param as Fragment).requireView()
                // A single mutable id is reassigned before each lookup, so the lookup and its rid
                // fallback always use the same value. If a reassignment were moved after its
                // lookup, a missing view would be reported under the name of the previous id.
                var id = R.id.FLAG_DRAW_LINE_SEPARATOR
                val lineSeparator = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                id = R.id.FLAG_DRAW_WHITESPACE_FOR_EMPTY_LINE
                val whitespaceForEmptyLine = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                id = R.id.FLAG_DRAW_WHITESPACE_INNER
                val whitespaceInner = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                id = R.id.FLAG_DRAW_WHITESPACE_IN_SELECTION
                val whitespaceInSelection = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                id = R.id.FLAG_DRAW_WHITESPACE_LEADING
                val whitespaceLeading = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                id = R.id.FLAG_DRAW_WHITESPACE_TRAILING
                val whitespaceTrailing = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                // cb_auto_complete and tv_font_size follow the same pattern as the FLAG_ ids, with
                // tv_font_size requested as a TextView rather than a CheckBox.
                id = R.id.cb_auto_complete
                val cbAutoComplete = ViewBindings.findChildViewById<CheckBox>(view, id) ?: rid(id, view)
                id = R.id.tv_font_size
                val tvFontSize = ViewBindings.findChildViewById<TextView>(view, id) ?: rid(id, view)
                // The six FLAG_ check boxes go in first, in the order they were looked up,
                // followed by the auto-complete box and the font-size text.
                return DialogEditSettingsBinding(view as NestedScrollView, lineSeparator, whitespaceForEmptyLine, whitespaceInner, whitespaceInSelection, whitespaceLeading, whitespaceTrailing, cbAutoComplete, tvFontSize)
            }
            // Kind 5 does not touch the view here. It returns whatever AlertUtils.checkFragment
            // gives for this fragment and the literal name "fragment".
            5 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            // Kind 6 makes the same call as kind 5, so the two kinds cannot be told apart by their
            // result.
            6 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            7 -> {
                val view = (param as Fragment).requireView()
                val textView = ViewBindings.findChildViewById<ScrollTextView>(view, R.id.text_view) ?: rid(R.id.text_view, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                // The root must be a LinearLayout, holding a ScrollTextView for the text and a
                // Toolbar.
                return DialogUpdateBinding(view as LinearLayout, textView, toolBar)
            }
            8 -> {
                val view = (param as Fragment).requireView()
                // Only rotate_loading and tv_cancel are kept for the binding. The other nine
                // lookups in this branch exist only to require their views, so removing one of
                // those views from the layout still makes this kind throw.
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.book_info) ?: rid(R.id.book_info, view)
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_author) ?: rid(R.id.iv_author, view)
                ViewBindings.findChildViewById<ImageView>(view, R.id.iv_origin) ?: rid(R.id.iv_origin, view)
                val rotateLoading = ViewBindings.findChildViewById<RotateLoading>(view, R.id.rotate_loading) ?: rid(R.id.rotate_loading, view)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_author) ?: rid(R.id.tv_author, view)
                val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel) ?: rid(R.id.tv_cancel, view)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_name) ?: rid(R.id.tv_name, view)
                // tv_ok and tv_read are requested as AccentTextView, while the other text ids here
                // are requested as plain TextView.
                ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_ok) ?: rid(R.id.tv_ok, view)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_origin) ?: rid(R.id.tv_origin, view)
                ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_read) ?: rid(R.id.tv_read, view)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_title) ?: rid(R.id.tv_title, view)
                // The root here is a ConstraintLayout. A different root type throws
                // ClassCastException after all eleven lookups have succeeded.
                return DialogAddToBookshelfBinding(view as ConstraintLayout, rotateLoading, tvCancel)
            }
            // Kinds 9 through 15 make the same AlertUtils.checkFragment call as kinds 5 and 6,
            // each with the name "fragment".
            9 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            10 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            11 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            12 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            13 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            14 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            15 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            16 -> {
                val view = (param as Fragment).requireView()
                // Both buttons are required as AccentTextView, and the message is a plain
                // TextView.
                val btnNegative = ViewBindings.findChildViewById<AccentTextView>(view, R.id.btn_negative) ?: rid(R.id.btn_negative, view)
                val btnPositive = ViewBindings.findChildViewById<AccentTextView>(view, R.id.btn_positive) ?: rid(R.id.btn_positive, view)
                val message = ViewBindings.findChildViewById<TextView>(view, R.id.message) ?: rid(R.id.message, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                // The arguments follow the constructor: root, negative button, positive button,
                // message, toolbar.
                return DialogOpenUrlConfirmBinding(view as LinearLayout, btnNegative, btnPositive, message, toolBar)
            }
            17 -> {
                val view = (param as Fragment).requireView()
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                // The code entry is a ThemeEditText, and the image beside it is an
                // AppCompatImageView.
                val verificationCode = ViewBindings.findChildViewById<ThemeEditText>(view, R.id.verification_code) ?: rid(R.id.verification_code, view)
                val verificationCodeImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.verification_code_image_view) ?: rid(R.id.verification_code_image_view, view)
                return DialogVerificationCodeViewBinding(view as LinearLayout, toolBar, verificationCode, verificationCodeImageView)
            }
            18 -> {
                val view = (param as Fragment).requireView()
                val editBookText = ViewBindings.findChildViewById<ThemeEditText>(view, R.id.edit_book_text) ?: rid(R.id.edit_book_text, view)
                val editContent = ViewBindings.findChildViewById<ThemeEditText>(view, R.id.edit_content) ?: rid(R.id.edit_content, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                // Here tv_cancel is requested as AccentTextView, while kind 8 requests the same id
                // as TextView. The requested type follows each layout, not the id.
                val tvCancel = ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_cancel) ?: rid(R.id.tv_cancel, view)
                val tvChapterName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_chapter_name) ?: rid(R.id.tv_chapter_name, view)
                val tvFooterLeft = ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_footer_left) ?: rid(R.id.tv_footer_left, view)
                val tvOk = ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_ok) ?: rid(R.id.tv_ok, view)
                // vw_bg is required but not kept, and this layout's root is a FrameLayout rather
                // than a LinearLayout.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.vw_bg) ?: rid(R.id.vw_bg, view)
                return DialogBookmarkBinding(view as FrameLayout, editBookText, editContent, toolBar, tvCancel, tvChapterName, tvFooterLeft, tvOk)
            }
            19 -> {
                val view = (param as Fragment).requireView()
                // The cover list needs a recycler view, a refresh bar and a toolbar, all under a
                // LinearLayout root.
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: rid(R.id.recycler_view, view)
                val refreshProgressBar = ViewBindings.findChildViewById<RefreshProgressBar>(view, R.id.refresh_progress_bar) ?: rid(R.id.refresh_progress_bar, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                return DialogChangeCoverBinding(view as LinearLayout, recyclerView, refreshProgressBar, toolBar)
            }
            20 -> {
                val view = (param as Fragment).requireView()
                val ivBottom = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bottom) ?: rid(R.id.iv_bottom, view)
                val ivTop = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_top) ?: rid(R.id.iv_top, view)
                // ll_bottom_bar must exist, but the binding keeps only the two arrow images inside
                // this group of lookups.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bottom_bar) ?: rid(R.id.ll_bottom_bar, view)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: rid(R.id.recycler_view, view)
                val refreshProgressBar = ViewBindings.findChildViewById<RefreshProgressBar>(view, R.id.refresh_progress_bar) ?: rid(R.id.refresh_progress_bar, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                val tvDur = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dur) ?: rid(R.id.tv_dur, view)
                // The ConstraintLayout root is passed along with six of the seven children found
                // above.
                return DialogBookChangeSourceBinding(view as ConstraintLayout, ivBottom, ivTop, recyclerView, refreshProgressBar, toolBar, tvDur)
            }
            21 -> {
                val view = (param as Fragment).requireView()
                // Kind 21 extends the kind 20 lookups with a table-of-contents area: its
                // container, a hide toggle, a loading spinner and a second recycler view.
                val clToc = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.cl_toc) ?: rid(R.id.cl_toc, view)
                val flHideToc = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_hide_toc) ?: rid(R.id.fl_hide_toc, view)
                val ivBottom = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_bottom) ?: rid(R.id.iv_bottom, view)
                val ivHideToc = ViewBindings.findChildViewById<ImageFilterView>(view, R.id.iv_hide_toc) ?: rid(R.id.iv_hide_toc, view)
                val ivTop = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_top) ?: rid(R.id.iv_top, view)
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bottom_bar) ?: rid(R.id.ll_bottom_bar, view)
                val loadingToc = ViewBindings.findChildViewById<RotateLoading>(view, R.id.loading_toc) ?: rid(R.id.loading_toc, view)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: rid(R.id.recycler_view, view)
                val recyclerViewToc = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view_toc) ?: rid(R.id.recycler_view_toc, view)
                val refreshProgressBar = ViewBindings.findChildViewById<RefreshProgressBar>(view, R.id.refresh_progress_bar) ?: rid(R.id.refresh_progress_bar, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                val tvDur = ViewBindings.findChildViewById<TextView>(view, R.id.tv_dur) ?: rid(R.id.tv_dur, view)
                // Twelve values go into the constructor. Both recycler views are RecyclerView, so
                // swapping recyclerView and recyclerViewToc here would still compile but would
                // bind the wrong lists.
                return DialogChapterChangeSourceBinding(view as ConstraintLayout, clToc, flHideToc, ivBottom, ivHideToc, ivTop, loadingToc, recyclerView, recyclerViewToc, refreshProgressBar, toolBar, tvDur)
            }
            22 -> {
                val view = (param as Fragment).requireView()
                // All three action buttons are required as AccentTextView.
                val btnCancel = ViewBindings.findChildViewById<AccentTextView>(view, R.id.btn_cancel) ?: rid(R.id.btn_cancel, view)
                val btnDelete = ViewBindings.findChildViewById<AccentTextView>(view, R.id.btn_delete) ?: rid(R.id.btn_delete, view)
                val btnOk = ViewBindings.findChildViewById<AccentTextView>(view, R.id.btn_ok) ?: rid(R.id.btn_ok, view)
                val cbEnableOnlyRead = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_enable_only_read) ?: rid(R.id.cb_enable_only_read, view)
                val cbEnableRefresh = ViewBindings.findChildViewById<ThemeCheckBox>(view, R.id.cb_enable_refresh) ?: rid(R.id.cb_enable_refresh, view)
                val ivCover = ViewBindings.findChildViewById<CoverImageView>(view, R.id.iv_cover) ?: rid(R.id.iv_cover, view)
                // sp_sort is an AppCompatSpinner, while its label tv_sort further down is only
                // checked for presence.
                val spSort = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.sp_sort) ?: rid(R.id.sp_sort, view)
                val tieGroupName = ViewBindings.findChildViewById<ThemeEditText>(view, R.id.tie_group_name) ?: rid(R.id.tie_group_name, view)
                // The TextInputLayout around tie_group_name must exist, but only the inner edit
                // text is kept.
                ViewBindings.findChildViewById<TextInputLayout>(view, R.id.til_group_name) ?: rid(R.id.til_group_name, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_sort) ?: rid(R.id.tv_sort, view)
                // Ten values go to the constructor, with the LinearLayout root first.
                return DialogBookGroupEditBinding(view as LinearLayout, btnCancel, btnDelete, btnOk, cbEnableOnlyRead, cbEnableRefresh, ivCover, spSort, tieGroupName, toolBar)
            }
            // Kind 23 is another AlertUtils.checkFragment branch with the name "fragment".
            23 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            24 -> {
                val view = (param as Fragment).requireView()
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: rid(R.id.recycler_view, view)
                val toolBar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                // In this layout tv_cancel and tv_ok are requested as plain TextView.
                val tvCancel = ViewBindings.findChildViewById<TextView>(view, R.id.tv_cancel) ?: rid(R.id.tv_cancel, view)
                val tvOk = ViewBindings.findChildViewById<TextView>(view, R.id.tv_ok) ?: rid(R.id.tv_ok, view)
                return DialogBookGroupPickerBinding(view as LinearLayout, recyclerView, toolBar, tvCancel, tvOk)
            }
            25 -> {
                val view = (param as Fragment).requireView()
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: rid(R.id.recycler_view, view)
                // Five lookups in this branch only require their views. Only the recycler view and
                // the title bar reach the binding.
                ViewBindings.findChildViewById<RotateLoading>(view, R.id.rotate_loading) ?: rid(R.id.rotate_loading, view)
                // tool_bar is requested here as TitleBar, while every other branch requests that
                // id as Toolbar.
                val toolBar = ViewBindings.findChildViewById<TitleBar>(view, R.id.tool_bar) ?: rid(R.id.tool_bar, view)
                ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_cancel) ?: rid(R.id.tv_cancel, view)
                ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_footer_left) ?: rid(R.id.tv_footer_left, view)
                ViewBindings.findChildViewById<TextView>(view, R.id.tv_msg) ?: rid(R.id.tv_msg, view)
                ViewBindings.findChildViewById<AccentTextView>(view, R.id.tv_ok) ?: rid(R.id.tv_ok, view)
                return DialogSourcePickerBinding(view as LinearLayout, recyclerView, toolBar)
            }
            // Kind 26 skips the lookups written here and passes the fragment's view to the
            // binding's own bind method. That method then decides which ids are required and what
            // happens when one is missing.
            26 -> return DialogContentEditBinding.bind((param as Fragment).requireView())
            // Kind 27 is another AlertUtils.checkFragment branch with the name "fragment".
            27 -> return AlertUtils.checkFragment(param as Fragment, "fragment")
            28 -> {
                val view = (param as Fragment).requireView()
                // Each of the four menu entries has an image, a container and a label, and all
                // twelve views are kept.
                val ivAutoPageStop = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_auto_page_stop) ?: rid(R.id.iv_auto_page_stop, view)
                val ivCatalog = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_catalog) ?: rid(R.id.iv_catalog, view)
                val ivMainMenu = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_main_menu) ?: rid(R.id.iv_main_menu, view)
                val ivSetting = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_setting) ?: rid(R.id.iv_setting, view)
                val llAutoPageStop = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_auto_page_stop) ?: rid(R.id.ll_auto_page_stop, view)
                val llCatalog = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_catalog) ?: rid(R.id.ll_catalog, view)
                val llMainMenu = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_main_menu) ?: rid(R.id.ll_main_menu, view)
                val llSetting = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_setting) ?: rid(R.id.ll_setting, view)
                // ll_tts_SpeechRate, spelled with mixed case, must exist but is not passed to the
                // binding.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_tts_SpeechRate) ?: rid(R.id.ll_tts_SpeechRate, view)
                val seekAutoRead = ViewBindings.findChildViewById<ThemeSeekBar>(view, R.id.seek_auto_read) ?: rid(R.id.seek_auto_read, view)
                val tvAutoPageStop = ViewBindings.findChildViewById<TextView>(view, R.id.tv_auto_page_stop) ?: rid(R.id.tv_auto_page_stop, view)
                val tvCatalog = ViewBindings.findChildViewById<TextView>(view, R.id.tv_catalog) ?: rid(R.id.tv_catalog, view)
                val tvMainMenu = ViewBindings.findChildViewById<TextView>(view, R.id.tv_main_menu) ?: rid(R.id.tv_main_menu, view)
                val tvReadSpeed = ViewBindings.findChildViewById<TextView>(view, R.id.tv_read_speed) ?: rid(R.id.tv_read_speed, view)
                val tvReadSpeedTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_read_speed_title) ?: rid(R.id.tv_read_speed_title, view)
                val tvSetting = ViewBindings.findChildViewById<TextView>(view, R.id.tv_setting) ?: rid(R.id.tv_setting, view)
                // Sixteen child views follow the LinearLayout root, in the constructor's order.
                return DialogAutoReadBinding(view as LinearLayout, ivAutoPageStop, ivCatalog, ivMainMenu, ivSetting, llAutoPageStop, llCatalog, llMainMenu, llSetting, seekAutoRead, tvAutoPageStop, tvCatalog, tvMainMenu, tvReadSpeed, tvReadSpeedTitle, tvSetting)
            }
            else -> {
                // This branch handles every kind not listed above.
                val view = (param as Fragment).requireView()
                val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_delete) ?: rid(R.id.iv_delete, view)
                val ivEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_edit) ?: rid(R.id.iv_edit, view)
                val ivExport = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_export) ?: rid(R.id.iv_export, view)
                val ivImport = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_import) ?: rid(R.id.iv_import, view)
                val ivUnderlineSetting = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_underline_setting) ?: rid(R.id.iv_underline_setting, view)
                val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recycler_view) ?: rid(R.id.recycler_view, view)
                // The cast to LinearLayout comes after six lookups. So if an iv_ image or
                // recycler_view is missing, rid reports it before a wrong root type can throw
                // ClassCastException.
                val layout = view as LinearLayout
                val sbBgAlpha = ViewBindings.findChildViewById<ThemeSeekBar>(view, R.id.sb_bg_alpha) ?: rid(R.id.sb_bg_alpha, view)
                val spUnderline = ViewBindings.findChildViewById<AppCompatSpinner>(view, R.id.sp_underline) ?: rid(R.id.sp_underline, view)
                // The dark status icon switch is a ThemeSwitch, and the four colour swatches below
                // are StrokeTextView.
                val swDarkStatusIcon = ViewBindings.findChildViewById<ThemeSwitch>(view, R.id.sw_dark_status_icon) ?: rid(R.id.sw_dark_status_icon, view)
                val tvBgAlpha = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bg_alpha) ?: rid(R.id.tv_bg_alpha, view)
                val tvBgColor = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.tv_bg_color) ?: rid(R.id.tv_bg_color, view)
                val tvBgImage = ViewBindings.findChildViewById<TextView>(view, R.id.tv_bg_image) ?: rid(R.id.tv_bg_image, view)
                val tvName = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name) ?: rid(R.id.tv_name, view)
                val tvNameTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_name_title) ?: rid(R.id.tv_name_title, view)
                val tvRestore = ViewBindings.findChildViewById<TextView>(view, R.id.tv_restore) ?: rid(R.id.tv_restore, view)
                val tvTextAccentColor = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.tv_text_accent_color) ?: rid(R.id.tv_text_accent_color, view)
                val tvTextColor = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.tv_text_color) ?: rid(R.id.tv_text_color, view)
                val tvUnderlineColor = ViewBindings.findChildViewById<StrokeTextView>(view, R.id.tv_underline_color) ?: rid(R.id.tv_underline_color, view)
                // layout is passed twice, first as the root and again as the eighth argument, so
                // both slots refer to the same view object.
                return DialogReadBgTextBinding(layout, ivDelete, ivEdit, ivExport, ivImport, ivUnderlineSetting, recyclerView, layout, sbBgAlpha, spUnderline, swDarkStatusIcon, tvBgAlpha, tvBgColor, tvBgImage, tvName, tvNameTitle, tvRestore, tvTextAccentColor, tvTextColor, tvUnderlineColor)
            }
        }
    }

    // Throws for a required view id that is missing from the inflated layout.
    private fun rid(id: Int, view: View): Nothing {
        // getResourceName turns the numeric id into its full package:type/entry name. If the id is
        // not found in these resources, it throws Resources.NotFoundException instead of the
        // exception below.
        val resourceName = view.resources.getResourceName(id)
        // For a missing tv_cancel, the message is the fixed prefix followed by that full resource
        // name, ending in id/tv_cancel.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
