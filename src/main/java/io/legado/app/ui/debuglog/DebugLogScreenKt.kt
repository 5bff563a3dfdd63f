/*
 * Builds the debug log screen. It collects every state flow the DebugLogViewModel exposes, and any
 * emission recomposes the whole tree. The top bar holds back, pause/resume and a copy/clear menu,
 * followed by a search bar and type tabs. Source tabs are added for EVENT and SOURCE. The body is
 * chosen by loading state first, then by the type filter and source main category, and is drawn by
 * list and view composables. On first composition a LaunchedEffect hands the view model to
 * RecordsLoader and runs it in the effect's coroutine scope. User actions go straight back to
 * view-model methods or flows.
 */
package io.legado.app.ui.debuglog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.common.pageMutedIconTint
import app.ui.common.pagePrimaryTextColor
import app.ui.common.pageSecondaryTextColor
import app.ui.common.pageSurfaceColor
import app.ui.common.pageTopBarContainerColor
import app.flow.LogCategory
import app.flow.LogSubCategory
import io.legado.app.R
import io.legado.app.ui.debuglog.viewmodel.DebugLogViewModel
import kotlinx.coroutines.launch

/**
 * Keeps no log data of its own beyond two menu flags. Every value comes from a view-model flow
 * read through collectAsState, and every tap calls a view-model method or writes a flow. Because
 * of this, the screen can be recomposed or recreated without losing filter, pause or selection
 * state. onDismiss is used only by the back arrow.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DebugLogScreen(
    viewModel: DebugLogViewModel = viewModel(),
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Each delegated read subscribes this composable to one flow. A new value on any of these
    // seventeen flows recomposes the screen, and the branches below then pick what to draw.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val typeFilter by viewModel.typeFilterFlow.collectAsState()
    val sourceMainCategory by viewModel.sourceMainCategoryFlow.collectAsState()
    val sourceSubCategory by viewModel.sourceSubCategoryFlow.collectAsState()
    val isPaused by viewModel.isPausedFlow.collectAsState()
    val uiLogs by viewModel.uiLogsFlow.collectAsState()
    val recentFlowLogs by viewModel.recentFlowLogsFlow.collectAsState()
    val searchQuery by viewModel.searchQueryFlow.collectAsState()
    val aggregatedOnlyList by viewModel.aggregatedOnlyListFlow.collectAsState()
    val recentFlowSummary by viewModel.recentFlowSummaryFlow.collectAsState()
    val selectedContent by viewModel.selectedFlowContentFlow.collectAsState()
    val selectedSummary by viewModel.selectedFlowSummaryFlow.collectAsState()
    val selectedFlowGroups by viewModel.selectedFlowGroupsFlow.collectAsState()
    val selectedFlowCategory by viewModel.selectedFlowCategoryFlow.collectAsState()
    val selectedFlowKey by viewModel.selectedFlowKeyFlow.collectAsState()
    val selectedFlowRssSummary by viewModel.selectedFlowRssSummaryFlow.collectAsState()
    val selectedFlowRuleData by viewModel.selectedFlowRuleDataFlow.collectAsState()

    // Page colour helpers are read during composition, so they follow the current theme. Only
    // surfaceContainer is passed on below, to the top bar.
    val surfaceContainer = pageTopBarContainerColor()
    val textSecondary = pageMutedIconTint()
    val textTertiary = pageSecondaryTextColor()
    val textPrimary = pagePrimaryTextColor()

    // Built once per composition and shared by both overflow menu items, so copy and clear always
    // look the same.
    val menuItemColors = MenuDefaults.itemColors(
        textColor = MaterialTheme.colorScheme.onSurface,
        leadingIconColor = MaterialTheme.colorScheme.onSurfaceVariant
    )

    // 顶部“更多”菜单展开状态
    var showAggMenu by remember { mutableStateOf(false) }
    var sourceMenuExpanded by remember { mutableStateOf(false) }

    // The Unit key makes this run once while the screen stays in composition. Leaving composition
    // cancels the scope passed to RecordsLoader, and coming back starts it again.
    LaunchedEffect(Unit) {
        RecordsLoader(viewModel)(this)
    }

    Scaffold(
        topBar = {
            Column {
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = surfaceContainer),
                    title = { Text(stringResource(R.string.title_logs)) },
                    navigationIcon = {
                        IconButton(onClick = onDismiss) {
                            Icon(Icons.Default.ArrowBack, contentDescription = "返回")
                        }
                    },
                    actions = {
                        IconButton(onClick = { viewModel.isPausedFlow.value = !isPaused }) {
                            // The button writes the negated collected value straight into
                            // isPausedFlow. The icon and label show the action a tap will take:
                            // PlayArrow while paused, Pause while running.
                            Icon(
                                if (isPaused) Icons.Default.PlayArrow else Icons.Default.Pause,
                                contentDescription = if (isPaused) "继续" else "暂停"
                            )
                        }
                        Box {
                            // Opening only sets the remembered flag. The DropdownMenu below reads
                            // it, so both the anchor and the menu live in this Box for
                            // positioning.
                            IconButton(onClick = { showAggMenu = true }) {
                                Icon(Icons.Default.MoreVert, contentDescription = "更多")
                            }
                            // A tap outside or the back key clears the flag. The menu then leaves
                            // composition until the next tap on the anchor.
                            DropdownMenu(expanded = showAggMenu, onDismissRequest = { showAggMenu = false }) {
                                // Copy needs the composition's Context, captured above from
                                // LocalContext. It runs the action and then closes the menu.
                                DropdownMenuItem(
                                    text = { Text(stringResource(R.string.menu_copy_filtered_logs)) },
                                    onClick = { viewModel.copyFilteredLogs(context); showAggMenu = false },
                                    colors = menuItemColors
                                )
                                // Clear works on whatever the current filters select, as copy
                                // does, and then closes the menu.
                                DropdownMenuItem(
                                    text = { Text(stringResource(R.string.menu_clear_filtered_logs)) },
                                    onClick = { viewModel.clearFilteredLogs(); showAggMenu = false },
                                    colors = menuItemColors
                                )
                            }
                        }
                    }
                )
                // The query shown is always the flow value. Each keystroke goes to
                // onSearchQueryChanged, and the field updates only when the flow emits back.
                SearchBar(query = searchQuery, onQueryChange = viewModel::onSearchQueryChanged)
                // The selected tab is the collected typeFilter. A tap goes through
                // onTypeFilterSelected, so the tab changes only once the view model updates the
                // flow.
                CategoryTabs(
                    selectedCategory = typeFilter,
                    onCategorySelected = viewModel::onTypeFilterSelected
                )
                // 来源主分类（仅 EVENT/SOURCE 时显示）
                if (typeFilter == LogCategory.EVENT || typeFilter == LogCategory.SOURCE) {
                    // The source main category tabs are added right under the type tabs inside the
                    // top bar, so they stay in place while the body scrolls.
                    MainSourceCategoryTabs(
                        selectedCategory = sourceMainCategory,
                        onCategorySelected = viewModel::onSourceMainCategorySelected
                    )
                }
            }
        },
        content = { padding ->
            Box(modifier = Modifier.padding(padding).fillMaxSize()) {
                // Branch order matters. Loading wins over every filter, so with typeFilter API
                // during Loading only the spinner shows. API comes before the EVENT/SOURCE check,
                // and the final branch covers every other category.
                when {
                    uiState is LogUiState.Loading -> LoadingIndicator()

                    typeFilter == LogCategory.API -> {
                        // The API tab draws aggregatedOnlyList, not uiLogs, so the search and
                        // pause state apply only as far as the view model feeds them into that
                        // list.
                        AggregatedOnlyList(uiLogs = aggregatedOnlyList, onLogSelected = viewModel::onLogSelected)
                    }

                    typeFilter == LogCategory.EVENT || typeFilter == LogCategory.SOURCE -> {
                        // An empty uiLogs still draws the RSS and BOOK views, fed from summary and
                        // rule data. Only other main categories, such as a null selection, fall
                        // back to the empty message.
                        if (uiLogs.isEmpty()) {
                            when {
                                sourceMainCategory == MainSourceCategory.RSS -> {
                                    // The refresh launches refreshRssSummary in viewModelScope,
                                    // not a composition scope. If the view is removed mid-refresh,
                                    // the work continues and its result still reaches the flows.
                                    RssUnifiedView(
                                        summary = selectedFlowRssSummary,
                                        uiLogs = uiLogs,
                                        aggregatedData = recentFlowSummary,
                                        selectedContent = selectedContent,
                                        selectedKey = selectedFlowKey,
                                        selectedCategory = selectedFlowCategory,
                                        readingSpeedData = selectedFlowRuleData.readingSpeedData,
                                        onFlowSelected = viewModel::onFlowSelected,
                                        onRefresh = { viewModel.viewModelScope.launch { viewModel.refreshRssSummary() } }
                                    )
                                }
                                sourceMainCategory == MainSourceCategory.BOOK -> {
                                    // With no flow logs, BOOK shows the book log list held in the
                                    // selected rule data plus recentFlowLogs, so tapping an entry
                                    // still reaches onLogSelected.
                                    SourceBookView(
                                        bookLogs = selectedFlowRuleData.bookLogsData.bookLogs,
                                        bookFlowLogs = recentFlowLogs,
                                        onLogSelected = viewModel::onLogSelected
                                    )
                                }
                                else -> EmptyState(stringResource(R.string.debug_logs_empty))
                            }
                        } else Column(modifier = Modifier.fillMaxSize()) {
                            // BOOK 子 Tab 固定顶部（选中时显示），RSS 子 Tab 内容滚动
                            if (sourceMainCategory == MainSourceCategory.BOOK && selectedFlowCategory != null) {
                                // Sub-category chips appear only for BOOK once a flow category is
                                // selected. They sit outside the scrolling column, so they stay
                                // fixed while the content scrolls.
                                SourceSubCategoryTabs(
                                    selected = sourceSubCategory,
                                    onSelected = viewModel::onFlowSubCategorySelected
                                )
                            }
                            // The same content lambda is shared by both scroll containers below.
                            // For any main category other than RSS or BOOK, the when has no else
                            // branch, so the column stays blank even though uiLogs is not empty.
                            val scrollableContent: @Composable () -> Unit = {
                                when {
                                    sourceMainCategory == MainSourceCategory.RSS -> {
                                        RssUnifiedView(
                                            summary = selectedFlowRssSummary,
                                            uiLogs = uiLogs,
                                            aggregatedData = recentFlowSummary,
                                            selectedContent = selectedContent,
                                            selectedKey = selectedFlowKey,
                                            selectedCategory = selectedFlowCategory,
                                            readingSpeedData = selectedFlowRuleData.readingSpeedData,
                                            onFlowSelected = viewModel::onFlowSelected,
                                            onRefresh = { viewModel.viewModelScope.launch { viewModel.refreshRssSummary() } }
                                        )
                                    }
                                    sourceMainCategory == MainSourceCategory.BOOK -> {
                                        // The view model's separate flows are packed into two
                                        // wrappers: uiLogs and recentFlowSummary form the status
                                        // part, and the selected key, content, summary, category
                                        // and groups form the inspector part. readingSpeedData is
                                        // passed as readingSourceData.
                                        RuleUnifiedView(
                                            statusRuleData = BookStatusRuleData(StatusRuleData(recentFlows = uiLogs, aggregatedData = recentFlowSummary)),
                                            inspectorRuleData = BookInspectorRuleData(InspectorRuleData(
                                                selectedKey = selectedFlowKey,
                                                selectedContent = selectedContent,
                                                selectedSummary = selectedSummary,
                                                selectedCategory = selectedFlowCategory,
                                                selectedGroups = selectedFlowGroups,
                                                readingSourceData = selectedFlowRuleData.readingSpeedData
                                            )),
                                            onFlowSelected = viewModel::onFlowSelected,
                                            onRefreshSusanooConfig = { viewModel.refreshSusanooConfig() },
                                            onRefreshSummary = { viewModel.refreshSummary() }
                                        )
                                    }
                                }
                            }
                            // In both branches, padding comes after verticalScroll. The 16dp inset
                            // is therefore part of the scrolled content, and spacedBy puts 16dp
                            // between children.
                            if (sourceMainCategory == MainSourceCategory.RSS) {
                                // RSS：整页滚动
                                Column(
                                    modifier = Modifier.fillMaxSize()
                                        .verticalScroll(rememberScrollState())
                                        .padding(16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp)
                                ) { scrollableContent() }
                            } else {
                                // BOOK：内容区可滚动
                                Column(
                                    modifier = Modifier.fillMaxSize()
                                        .verticalScroll(rememberScrollState())
                                        .padding(16.dp),
                                    verticalArrangement = Arrangement.spacedBy(16.dp)
                                ) { scrollableContent() }
                            }
                        }
                    }

                    else -> {
                        // Covers every type filter not handled above. An empty list shows the
                        // shared empty message, and anything else goes to the plain list with
                        // selection sent to onLogSelected.
                        val logs = uiLogs
                        if (logs.isEmpty()) EmptyState(stringResource(R.string.debug_logs_empty))
                        else PageLegacyLogList(uiLogs = logs, onLogSelected = viewModel::onLogSelected)
                    }
                }
            }
        }
    )
}

/**
 * Fills the available area and centres one line of muted text. The callers above use it for every
 * empty case.
 */
@Composable
fun EmptyState(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}

/**
 * Fills the area and centres a primary-coloured spinner. It shows while uiState is Loading,
 * whatever filter is set.
 */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
    }
}

/**
 * Stateless chip row. The caller owns the selection: a null selected highlights no chip, and a tap
 * only reports the category through onSelected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourceSubCategoryTabs(
    selected: LogSubCategory?,
    onSelected: (LogSubCategory) -> Unit
) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = pageSurfaceColor(),
        tonalElevation = 2.dp
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // One chip per LogSubCategory entry, in declaration order, labelled with the raw enum
            // name, not a string resource.
            LogSubCategory.entries.forEach { category ->
                FilterChip(
                    selected = category == selected,
                    onClick = { onSelected(category) },
                    label = { Text(category.name) }
                )
            }
        }
    }
}
