/*
 * Draws one fixed icon or text label for a cover gallery screen or a curl test screen, picked by
 * the index given at construction. Compose calls invoke with the current Composer and a change
 * bitmask, and the when statement picks the branch for the stored index. Each branch runs the same
 * steps: ask the composer whether it may skip, and if so jump to the group end; otherwise wrap its
 * content in a trace section that is opened and closed only while tracing is on. The index is the
 * only state, and it never changes, so invoking the same instance again always takes the same
 * branch.
 */
package io.legado.app.ui.config.covergallery

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddPhotoAlternate
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.ContentPaste
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import io.legado.app.R

/**
 * ComposableSingletons 捕获的 lambda，按 [index] 选择要绘制的内容（封面图集界面与 curl 测试界面）。
 */
@OptIn(InternalComposeApi::class)
class CoverGalleryLambda(val index: Int) : Function2<Composer, Int, Unit> {
    /**
     * p1 is the Composer of the running composition and p2 the change bitmask handed in by the
     * caller. Every branch only reads them under the names composer and changed, and nothing is
     * returned because all output is emitted into the composer.
     */
    override fun invoke(p1: Composer, p2: Int) {
        // The branch depends on index alone. Indices 0 to 18 draw cover gallery pieces and 19 to
        // 28 draw curl test pieces, and every other value falls through to else. For example,
        // index 40 and index -1 both draw the format-JSON label.
        when (index) {
            0 -> {
                val composer = p1
                val changed = p2
                // The first argument is false only when the low two bits of changed equal 0b10.
                // For changed = 2, 2 and 3 gives 2, so false is passed with flag 2 and 1 = 0. For
                // changed = 3 the result is true with flag 1, and for changed = 0 it is true with
                // flag 0. The composer decides from both values whether the block runs.
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                // Skipping moves the composer past this group, so what this entry emitted on an
                // earlier pass stays in place instead of being drawn again.
                composer.skipToGroupEnd()
            } else{
                // The start and end calls are each guarded by isTraceInProgress, so with tracing
                // off neither runs. The numeric key and the label string tell this entry apart
                // from the others in a trace.
                if (isTraceInProgress())                     { traceEventStart(-320487108, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-320487108.<anonymous> (CoverGalleryScreen.kt:554)")                 }
                // render calls the block with a changed value of 0, not with this entry's changed.
                // Because the description is null, accessibility services treat this edit icon as
                // decoration.
                composer.render { Icon(imageVector = Icons.Filled.Edit, contentDescription = null) }
                // The trace section is closed only after drawing, so it spans exactly the work
                // this entry did.
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            // This is the red variant of the delete-group label. Entry 7 shows the same words in
            // the default text colour.
            1 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1797735110, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-1797735110.<anonymous> (CoverGalleryScreen.kt:557)")                 }
                // The colour is read from the theme's error slot each time this runs, so switching
                // theme recolours the label on the next pass.
                composer.render { Text(text = "删除分组", color = MaterialTheme.colorScheme.error) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            2 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1756958653, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$1756958653.<anonymous> (CoverGalleryScreen.kt:563)")                 }
                // The delete icon takes the same error colour as the label in entry 1, so both
                // render in the same colour whenever they are drawn together.
                composer.render { Icon(imageVector = Icons.Filled.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            3 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-883611047, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-883611047.<anonymous> (CoverGalleryScreen.kt:257)")                 }
                // The description is a fixed Chinese string rather than a resource lookup, so
                // screen readers announce the same words in every locale.
                composer.render { Icon(imageVector = Icons.Filled.FileDownload, contentDescription = "导入zip") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            4 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1514402912, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-1514402912.<anonymous> (CoverGalleryScreen.kt:611)")                 }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            5 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(860740966, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$860740966.<anonymous> (CoverGalleryScreen.kt:630)")                 }
                // The 16 dp modifier overrides the Material icon's default 24 dp size. The tint
                // uses onSurface instead of the ambient content colour.
                composer.render { Icon(imageVector = Icons.Filled.Clear, contentDescription = "删除图片", modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurface) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            6 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1947027153, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-1947027153.<anonymous> (CoverGalleryScreen.kt:660)")                 }
                // This is a plain label with the default text style. It has no colour or size of
                // its own, so it inherits whatever surrounds it.
                composer.render { Text(text = "分组名称") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            7 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1336639344, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$1336639344.<anonymous> (CoverGalleryScreen.kt:182)")                 }
                // The text matches entry 1 but carries no colour argument, so it takes the ambient
                // content colour.
                composer.render { Text(text = "删除分组") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            8 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(581227600, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$581227600.<anonymous> (CoverGalleryScreen.kt:260)")                 }
                // The search icon carries a spoken description here. Entry 16 draws the same icon
                // with a null description.
                composer.render { Icon(imageVector = Icons.Filled.Search, contentDescription = "搜索") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            9 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(201831311, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$201831311.<anonymous> (CoverGalleryScreen.kt:209)")                 }
                // This label and the message in entry 10 both concern removing one image from the
                // gallery, and they are kept as two separate entries.
                composer.render { Text(text = "删除图片") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            10 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(67248622, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$67248622.<anonymous> (CoverGalleryScreen.kt:210)")                 }
                // The question is a fixed string, so its wording cannot change with the device
                // language.
                composer.render { Text(text = "确定从图集中删除这张图片吗？") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            11 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1380311239, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$1380311239.<anonymous> (CoverGalleryScreen.kt:245)")                 }
                // The gallery title is a hard-coded Chinese string, unlike the curl test entries,
                // which read theirs from resources.
                composer.render { Text(text = "封面图集") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            12 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1718481016, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-1718481016.<anonymous> (CoverGalleryScreen.kt:242)")                 }
                // Icons.Filled.ArrowBack keeps the same direction in right-to-left layouts. Entry
                // 21 uses the auto-mirrored variant, which flips.
                composer.render { Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "返回") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            13 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(2053506193, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$2053506193.<anonymous> (CoverGalleryScreen.kt:270)")                 }
                // The add icon is described as adding a group, so screen readers name the action
                // rather than the shape.
                composer.render { Icon(imageVector = Icons.Filled.Add, contentDescription = "添加分组") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            14 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-769182510, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$-769182510.<anonymous> (CoverGalleryScreen.kt:286)")                 }
                // Both the drawable and its description are looked up in app resources during
                // composition. The description therefore follows the device locale, unlike the
                // fixed strings in nearby entries.
                composer.render { Icon(painter = painterResource(R.drawable.ic_help), contentDescription = stringResource(R.string.help)) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            15 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1194426479, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$1194426479.<anonymous> (CoverGalleryScreen.kt:310)")                 }
                // This is hint text for the group search field. It is a fixed string with default
                // styling.
                composer.render { Text(text = "搜索分组") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            16 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1980777136, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$1980777136.<anonymous> (CoverGalleryScreen.kt:311)")                 }
                // The magnifier here has a null description, so assistive tools skip it and rely
                // on the field's own label.
                composer.render { Icon(imageVector = Icons.Filled.Search, contentDescription = null) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            17 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(351122665, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$351122665.<anonymous> (CoverGalleryScreen.kt:320)")                 }
                // The clear icon has its own description, so it is announced separately from the
                // search icon in entry 16.
                composer.render { Icon(imageVector = Icons.Filled.Clear, contentDescription = "清除") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            18 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1661765055, changed, -1, "io.legado.app.ui.config.covergallery.ComposableSingletons\$CoverGalleryScreenKt.lambda\$1661765055.<anonymous> (CoverGalleryScreen.kt:498)")                 }
                // The tint is the current content colour, resolved inside the current composition
                // rather than taken from a fixed theme slot.
                composer.render { Icon(imageVector = Icons.Filled.AddPhotoAlternate, contentDescription = "添加图片", tint = LocalContentColor.current) }
                // Each trace start needs a matching end. Both calls check the same flag so the
                // section stays paired while the flag does not change in between.
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            19 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1052604456, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$-1052604456.<anonymous> (CurlTestScreen.kt:136)")                 }
                // The curl test entries read their text through stringResource, so these labels
                // change with the app's language resources.
                composer.render { Text(text = stringResource(R.string.debug_response_headers)) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            20 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-937511726, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$-937511726.<anonymous> (CurlTestScreen.kt:166)")                 }
                // copy returns a new style that replaces only font size and weight. Every other
                // attribute of titleLarge stays as the theme defines it, and the theme itself is
                // not changed.
                composer.render { Text(text = stringResource(R.string.debug_curl_test), style = MaterialTheme.typography.titleLarge.copy(fontSize = 20.sp, fontWeight = FontWeight.Medium)) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            21 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-73694957, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$-73694957.<anonymous> (CurlTestScreen.kt:173)")                 }
                // The auto-mirrored arrow flips horizontally in right-to-left layouts, so "back"
                // points the right way there.
                composer.render { Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            22 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1701244572, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$-1701244572.<anonymous> (CurlTestScreen.kt:185)")                 }
                // The paste icon's description is a fixed string, as in most icon entries on this
                // screen.
                composer.render { Icon(imageVector = Icons.Filled.ContentPaste, contentDescription = "粘贴") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            23 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(2081313243, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$2081313243.<anonymous> (CurlTestScreen.kt:197)")                 }
                // This clear icon is described with a different word from entry 17's, though both
                // use Icons.Filled.Clear.
                composer.render { Icon(imageVector = Icons.Filled.Clear, contentDescription = "清空") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            24 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(707146026, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$707146026.<anonymous> (CurlTestScreen.kt:234)")                 }
                // The hint comes from resources, so its wording, and any line breaks in the
                // resource value, can differ per locale.
                composer.render { Text(text = stringResource(R.string.debug_curl_hint)) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            25 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1208711847, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$1208711847.<anonymous> (CurlTestScreen.kt:346)")                 }
                // The info icon is described as viewing the response headers, which matches the
                // heading text that entry 19 draws.
                composer.render { Icon(imageVector = Icons.Filled.Info, contentDescription = "查看响应头") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            26 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1685213898, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$1685213898.<anonymous> (CurlTestScreen.kt:400)")                 }
                // The three-dot icon is labelled as a "more" action so assistive tools announce it
                // as a menu trigger.
                composer.render { Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "更多") }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            27 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(1154178002, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$1154178002.<anonymous> (CurlTestScreen.kt:407)")                 }
                // The copy label is a localized resource, while entry 28's icon next to it has no
                // description of its own.
                composer.render { Text(text = stringResource(R.string.debug_copy)) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            28 -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-772764523, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$-772764523.<anonymous> (CurlTestScreen.kt:412)")                 }
                // The null description keeps screen readers from reading the copy icon in addition
                // to the text of entry 27.
                composer.render { Icon(imageVector = Icons.Filled.ContentCopy, contentDescription = null) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }

            else -> {
                val composer = p1
                val changed = p2
                if (!composer.shouldExecute((changed and 0b0011) != 0b0010, changed and 0b0001)){
                composer.skipToGroupEnd()
            } else{
                if (isTraceInProgress())                     { traceEventStart(-1026328503, changed, -1, "io.legado.app.ui.debug.ComposableSingletons\$CurlTestScreenKt.lambda\$-1026328503.<anonymous> (CurlTestScreen.kt:415)")                 }
                // Because this is the else branch, any index outside 0 to 28 ends up here. A wrong
                // index therefore draws the format-JSON label instead of failing.
                composer.render { Text(text = stringResource(R.string.debug_format_json)) }
                if (isTraceInProgress())                     { traceEventEnd()                 }
            }
            }
        }
    }

    /**
     * Runs [content] on this composer; composable lambdas are compiled to (Composer, Int) -> Unit.
     */
    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
    private fun Composer.render(content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(this, 0)
    }
}
