/*
 * Implements one three-argument function object whose integer index, fixed at construction, picks
 * which body runs when it is invoked. Index 0 builds a DualSurfaceProcessor and index 1 forwards
 * to Operation.TestOperation.a, both from cast arguments. Every other index treats the arguments
 * as a layout scope, a Composer and an Int of change flags, and emits a small fixed piece of
 * Compose UI: a text label, or an icon, spacer and text row. All of these composable cases go
 * through runContent. The index is the only state, so one instance can be invoked any number of
 * times.
 */
package androidx.camera.core.processing.concurrent

import androidx.camera.core.DynamicRange
import androidx.camera.core.LayoutSettings
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.changelist.Operation
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.legado.app.R

/**
 * Lint checks are silenced for the whole class. Because of JvmField, Java callers see index as a
 * plain public field.
 */
@Suppress("ktlint", "detekt", "ktlint:standard:property-naming", "ktlint:standard:max-line-length")
class ComposableSingletonLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments arrive untyped and each branch casts them, so arguments of the wrong type for
     * the chosen index throw before anything is built or drawn. The result is the new object for
     * index 0, whatever the forwarded call returns for index 1, and Unit for every other index.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Indexes are matched exactly, and any value outside 0 to 28, including a negative one,
        // falls to the else branch.
        return when (index) {
            // The first argument must be a DynamicRange and the other two LayoutSettings, and a
            // new object is created on each call.
            0 -> DualSurfaceProcessor((p1 as DynamicRange), (p2 as LayoutSettings), (p3 as LayoutSettings))
            // Only the casts happen here; what is done with the applier, slot writer and remember
            // manager is decided by Operation.TestOperation.
            1 -> Operation.TestOperation.a((p1 as Applier<*>), (p2 as SlotWriter), (p3 as RememberManager))
            2 -> 
                runContent<RowScope>(p1, p2, p3) {
                    // The colour is read from the current MaterialTheme, so it follows whatever
                    // colour scheme is provided higher up in the composition.
                    Text(text = "确定",color = MaterialTheme.colorScheme.error, )
                }
            3 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "取消", )
                }
            4 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "确定",color = MaterialTheme.colorScheme.error, )
                }
            5 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "取消", )
                }
            6 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "保存选择", )
                }
            7 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "导出选中", )
                }
            8 -> 
                runContent<LazyItemScope>(p1, p2, p3) {
                    // This is the only case typed for a LazyItemScope receiver rather than
                    // RowScope; it adds a 16 dp vertical gap and draws nothing else.
                    Spacer(Modifier.height(16.dp))
                }
            9 -> 
                runContent<RowScope>(p1, p2, p3) {
                    // The label is looked up from string resources during composition, so it
                    // follows the app's current resources, unlike the literal labels in other
                    // cases.
                    Text(text = stringResource(R.string.reset_to_default), )
                }
            10 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = stringResource(R.string.close), )
                }
            11 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = stringResource(R.string.reset_to_default), )
                }
            12 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = stringResource(R.string.close), )
                }
            13 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "删除",color = MaterialTheme.colorScheme.error, )
                }
            14 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "取消",color = MaterialTheme.colorScheme.onSurface, )
                }
            15 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "合并",color = MaterialTheme.colorScheme.error, )
                }
            16 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "取消",color = MaterialTheme.colorScheme.onSurface, )
                }
            17 -> 
                runContent<RowScope>(p1, p2, p3) {
                    // With a null contentDescription the icon is treated as decorative, and it
                    // uses the same error colour as the text beside it.
                    Icon(
          imageVector = Icons.Default.Close,
          contentDescription = null,
          modifier = Modifier.size(18.dp),
          tint = MaterialTheme.colorScheme.error
        )
                    // A 4 dp gap separates the 18 dp icon from its text here, while the other icon
                    // rows use 8 dp.
                    Spacer(Modifier.width(4.dp))
                    Text(text = "清除筛选",color = MaterialTheme.colorScheme.error, )
                }
            18 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "取消", )
                }
            19 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "全选", )
                }
            20 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "清空", )
                }
            21 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Icon(
          imageVector = Icons.Default.List,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
                    Spacer(Modifier.width(8.dp))
                    Text(text = "选择书源", )
                }
            22 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Icon(
          imageVector = Icons.Default.PlayArrow,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
                    Spacer(Modifier.width(8.dp))
                    Text(text = "开始检测", )
                }
            23 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Icon(
          imageVector = Icons.Default.Pause,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
                    Spacer(Modifier.width(8.dp))
                    Text(text = "暂停", )
                }
            24 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Icon(
          imageVector = Icons.Default.PlayArrow,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
                    Spacer(Modifier.width(8.dp))
                    Text(text = "继续", )
                }
            // Cases 25, 26 and 28 delegate to private helpers that build their content the same
            // way, through runContent.
            25 -> drawRefreshButton(p1, p2, p3)
            26 -> drawStartButton(p1, p2, p3)
            27 -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "重检", )
                }
            28 -> drawCopyButton(p1, p2, p3)
            else -> 
                runContent<RowScope>(p1, p2, p3) {
                    Text(text = "调试", )
                }
        }
    }

    // A composable lambda with receiver S is compiled to a (S, Composer, Int) function;
    // it is called here with the scope, composer and change flags passed to invoke.
    private fun <S> runContent(p1: Any?, p2: Any?, p3: Any?, content: @Composable S.() -> Unit): Any? {
        // The cast to S is unchecked because S is erased at runtime, so a wrong scope in p1 is not
        // caught here, while p2 and p3 are still checked against Composer and Int.
        @Suppress("UNCHECKED_CAST")
        (content as (S, Composer, Int) -> Unit).invoke(p1 as S, p2 as Composer, p3 as Int)
        // Composable content produces no value, so Unit is returned to satisfy the Any? result of
        // invoke.
        return Unit
    }

    /**
     * Uses the same icon, 8 dp gap and label layout as cases 22 to 24, but with the refresh icon.
     */
    private fun drawRefreshButton(p1: Any?, p2: Any?, p3: Any?): Any? =
        runContent<RowScope>(p1, p2, p3) {
        Icon(
          imageVector = Icons.Default.Refresh,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "重新检测", )
        }

    /**
     * Lays out the same as case 22, with the play icon and an 8 dp gap, but shows its own label.
     */
    private fun drawStartButton(p1: Any?, p2: Any?, p3: Any?): Any? =
        runContent<RowScope>(p1, p2, p3) {
        Icon(
          imageVector = Icons.Default.PlayArrow,
          contentDescription = null,
          modifier = Modifier.size(18.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(text = "新检测", )
        }

    /**
     * Shows text only, with no icon or spacer, unlike the other two helpers.
     */
    private fun drawCopyButton(p1: Any?, p2: Any?, p3: Any?): Any? =
        runContent<RowScope>(p1, p2, p3) {
        Text(text = "复制", )
        }
}
