/*
 * Shows a bottom sheet that lists the preset highlight rules and returns the tapped one through
 * the callback before closing. initView first derives the sheet and text colours from the current
 * theme, then loads the presets into a list that the inner adapter binds. The adapter reads the
 * colour fields of the outer dialog each time a row binds, so applyThemeColors must run before any
 * row is drawn. Each "upConfig" event runs applyThemeColors again.
 */
package io.legado.app.ui.book.read.config

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import io.legado.app.R
import io.legado.app.base.BaseDialogFragment
import io.legado.app.base.adapter.ItemViewHolder
import io.legado.app.base.adapter.RecyclerAdapter
import io.legado.app.databinding.DialogHighlightPresetRuleBinding
import io.legado.app.databinding.ItemHighlightRuleGroupBinding
import io.legado.app.utils.ColorUtils
import io.legado.app.utils.observeEvent
import io.legado.app.utils.setLayout
import io.legado.app.utils.viewbindingdelegate.viewBinding
import theme.ThemeColorHelper

/** Lists the preset highlight rules; the picked one goes to [callback] and the sheet closes. */
class HighlightPresetRuleDialog(
    private val presetName: String?,
    private val callback: (Any?) -> Unit,
) :
    BaseDialogFragment(R.layout.dialog_highlight_preset_rule, false) {
    /**
     * Creates the dialog with no preset name and a callback that does nothing, so the dialog can
     * also be built without arguments; a dialog the system rebuilds this way closes in [onCreate].
     */
    constructor() : this(null, {})
    /**
     * The view binding is only usable once the dialog's view exists, that is from initView on.
     */
    private val binding by viewBinding(DialogHighlightPresetRuleBinding::bind)
    /**
     * These stay 0 until applyThemeColors sets them; rows read them when they bind.
     */
    private var primaryTextColor = 0
    private var secondaryTextColor = 0
    private var accentColor = 0

    /**
     * Lazy, so requireContext is only called after the fragment is attached.
     */
    private val adapter by lazy { PresetRuleAdapter(requireContext()) }
    /**
     * Holds items typed as Any; convert casts each one to HighlightPresetRule, so any other
     * element type throws ClassCastException.
     */
    private val presets by lazy { arrayListOf<Any>() }
    private var highlightBackgroundColor = 0
    private var highlightTextColor = 0
    private var selectedHighlightColor = 0

    /**
     * The event's list payload is ignored; any "upConfig" event just re-derives the colours.
     */
    override fun observeLiveBus() {
        observeEvent<ArrayList<Int>>("upConfig") {
            applyThemeColors()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt after a configuration change, the dialog has lost its preset name and callback.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * The size, gravity and background go on the dialog window when it starts, fitting it to the
     * content height and docking it at the bottom.
     */
    override fun onStart() {
        super.onStart()
        setLayout(0.85f, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.shape_highlight_rule_sheet)
    }

    override fun initView(view: View) {
        applyThemeColors()
        // A tap on the mask dismisses the dialog; the sheet itself takes its taps.
        binding.vMask.setOnClickListener { dismissAllowingStateLoss() }
        binding.llSheet.setOnClickListener { }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The adapter is attached first, then filled with the loaded presets.
        presets.addAll(HighlightPresetRule.load(requireContext()))
        adapter.submit(presets)

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun applyThemeColors() {
        val themeColor = ThemeColorHelper.getThemeColor(requireContext())
        // Lightness of the theme colour decides which text colours and blend partner are used.
        val isLight = ColorUtils.isColorLight(themeColor)
        primaryTextColor = ThemeColorHelper.getPrimaryTextColor(requireContext(), isLight)
        secondaryTextColor = ThemeColorHelper.getSecondaryTextColor(requireContext(), isLight)
        accentColor = ThemeColorHelper.getAccentColor(requireContext())
        // On a light theme the colour is blended with black at 0.08, and on a dark theme with
        // white at 0.06, so the marked row differs slightly from the sheet either way.
        highlightBackgroundColor = if (isLight) ColorUtils.blend(0.08f, themeColor, Color.BLACK)
            else ColorUtils.blend(0.06f, themeColor, Color.WHITE)
        highlightTextColor = if (isLight) ColorUtils.blend(0.88f, Color.BLACK, themeColor)
            else ColorUtils.blend(0.85f, Color.WHITE, themeColor)
        selectedHighlightColor = highlightBackgroundColor

        // 面板背景跟随主题
        binding.llSheet.background?.mutate()?.setTint(themeColor)
        // 关闭按钮
        binding.ivClose.setColorFilter(primaryTextColor, android.graphics.PorterDuff.Mode.SRC_IN)
        // mutate keeps the tint from reaching other users of the same drawable state.
        binding.ivClose.background?.mutate()?.setTint(accentColor)

        // 标题 / 副标题
        binding.tvTitle.setTextColor(primaryTextColor)
        binding.tvSubtitle.setTextColor(secondaryTextColor)
    }

    /** One row a preset: its colour, name and pattern; the preset named [presetName] is marked. */
    private inner class PresetRuleAdapter(context: Context) :
        RecyclerAdapter<Any, ItemHighlightRuleGroupBinding>(context) {

        fun submit(list: List<Any>) = setItems(list)

        override fun getViewBinding(parent: ViewGroup) =
            ItemHighlightRuleGroupBinding.inflate(inflater, parent, false)

        override fun convert(
            holder: ItemViewHolder, binding: ItemHighlightRuleGroupBinding, item: Any, payloads: MutableList<Any>
        ) {
            val rule = item as HighlightPresetRule
            // Color.parseColor throws IllegalArgumentException if the preset's colour string can't
            // be parsed.
            binding.vColor.setBackgroundColor(Color.parseColor(rule.color))
            binding.tvName.text = rule.name
            binding.tvName.setTextColor(primaryTextColor)
            binding.tvPattern.text = rule.pattern
            binding.tvPattern.setTextColor(secondaryTextColor)
            // Rows are recycled, so the transparent branch clears a tint left over from a
            // previously marked rule.
            binding.root.setBackgroundColor(
                if (rule.name == presetName) selectedHighlightColor else Color.TRANSPARENT
            )
        }

        override fun registerListener(holder: ItemViewHolder, binding: ItemHighlightRuleGroupBinding) {
            binding.root.setOnClickListener {
                // The item is looked up by the holder's current position at tap time, then the
                // dialog closes.
                callback(getItems()[holder.bindingAdapterPosition])
                dismissAllowingStateLoss()
            }
        }
    }
}
