/*
 * Gathers shared helpers for a Compose chat screen: class lookup from a KClass, an asset stream
 * for the jLatexMath library, hashing and array helpers, synthetic font variation, binary searches
 * over text lines, and animated show/hide wrappers. It also holds the composables for a
 * model-selection menu and a page pager. Every animation wrapper builds a Transition and passes it
 * to AnimatedEnterExit, which adds a look-ahead sizing modifier and calls animateEnterExit.
 * animateEnterExit maps parent states to EnterExitState through targetEnterExit and drives a child
 * transition from them. PageContainerImpl keeps a PagerState and the selected page in step in both
 * directions. The file-level suppressions let the code reach internal Compose members such as
 * AnimatedVisibilityScopeImpl and createChildTransitionInternal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.animation.core.InternalAnimationApi::class)
package app.animation2

import android.content.Context
import android.graphics.Typeface
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.createChildTransitionInternal
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.createModifier
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.expandIn
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import badges.ModeBadge
import badges.ModeBadgeLabel
import chat.FieldOwner
import colors.LocalListColors
import colors.LocalListColorsFactory
import content.ChatItem
import content.Page
import defaults.defaultDesignSystem
import diagnostics.Logger
import dividers.ListDivider
import java.io.IOException
import java.io.InputStream
import kotlin.jvm.internal.ClassReference
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import lists.StableList
import mapping.toModeBadge
import app.grok.ExpandableState
import app.grok.ListScreenState
import models.ModelDivider
import models.ModelEntry
import models.ModelMenuContent
import models.ModelMenuEvent
import models.ModelTitles
import models.PremiumUpsellItem
import app.wire.model.ModelMode2
import modifiers.withAlpha
import observers.StoreObserver
import pager.DefaultPageScroller
import pager.PageScroller
import pages.ModelPagesState
import paragraphs.LineRange
import permissions.PermissionName
import permissions.PermissionState
import results.ImageFailure as FailureResult
import screens.LocalDesignSystem
import screens.ScreenEntry
import states.stateAlpha
import storage.SerializedField
import styles.SurfaceStyle
import surfaces.styled
import theme.themeColors
import theme.themeShapes

/**
 * Process-wide context that stays null until some caller assigns it; getJLaTeXMathInputStream
 * reads it to reach the app's assets.
 */
@JvmField
var appContext: Context? = null

/**
 * The receiver must be a ClassReference, or the cast throws ClassCastException; the backing Java
 * class is returned as is, so a primitive stays primitive.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toJavaClass(): Class<T> =
    (this as ClassReference).jClass as Class<T>

/**
 * Returns the boxed Java class for a primitive; for example, a receiver whose Java class is the
 * primitive int gives Integer. Any other class is returned unchanged.
 */
@Suppress("IMPLICIT_CAST_TO_ANY", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun KClass<*>.toWrapperClass(): Class<*> {
    val jClass = (this as ClassReference).jClass
    if (jClass.isPrimitive) {
        // Matches on the primitive's Java name; void maps to Void, and an unlisted primitive name
        // falls through to the class itself.
        return when (jClass.name) {
            "int" -> Integer::class.java
            "long" -> Long::class.javaObjectType
            "double" -> Double::class.javaObjectType
            "float" -> Float::class.javaObjectType
            "boolean" -> Boolean::class.javaObjectType
            "char" -> Character::class.java
            "byte" -> Byte::class.javaObjectType
            "short" -> Short::class.javaObjectType
            "void" -> Void::class.java
            else -> jClass
        }
    }
    return jClass
}
/**
 * Opens a file below the jLatexMath asset folder, with src as the relative path inside it;
 * appContext must be set first.
 */
fun getJLaTeXMathInputStream(src: String): InputStream {
    try {
        // A missing context raises NullPointerException, which the IOException catch below does
        // not catch, so it reaches the caller unchanged.
        val context = appContext
            ?: throw NullPointerException("Please call `#init(Context)` method to initialize jLatexMath")
        return context.assets.open("org/scilab/forge/jlatexmath/$src")
    } catch (ex: IOException) {
        // Wraps only I/O failures from assets.open, for example a missing asset, so callers see an
        // unchecked exception.
        throw RuntimeException(ex)
    }
}
/**
 * Reads the flow's current value once; this is a snapshot, not a subscription.
 */
fun <T : Page> StateFlow<ModelPagesState<T>>.getSelectedPageValue(): Any? = value.getSelectedPageValue()
/**
 * An out-of-range selectedPage, such as -1 or a page past the end, gives null instead of throwing.
 */
fun <T : Page> ModelPagesState<T>.getSelectedPageValue(): Any? = pages.getOrNull(selectedPage)?.getValue()
/**
 * Wraps the single name in a one-element list so the multi-permission check is reused.
 */
fun PermissionState.hasPermission(permission: PermissionName): Boolean {
    return hasPermissions(listOf(permission))
}
/**
 * Nulls the slots from fromIndex inclusive to toIndex exclusive; if fromIndex >= toIndex nothing
 * changes, and indices outside the array throw.
 */
fun Array<Any?>.clearRange(fromIndex: Int, toIndex: Int) {
    for (i in fromIndex until toIndex) {
        this[i] = null
    }
}
/**
 * Builds a SerializedField bound to this item's field store; note that the constructor takes the
 * arguments in a different order than this function's parameters.
 */
fun <T : Any?> ChatItem.createSerializedField(
    serializer: KSerializer<T>,
    encode: (T) -> Any?,
    decodeErrorMsg: String,
    decode: (Any?) -> T
): SerializedField<T> {
    val store = fieldStore()
    return SerializedField(
        decodeErrorMsg,
        serializer,
        decode,
        store,
        encode
    )
}

/**
 * Creates a StoreObserver on the store of the owner's item, passing null as its first argument and
 * onChange as the callback.
 */
fun FieldOwner.observeStore(onChange: () -> Unit): StoreObserver {
    val store = item.fieldStore()
    return StoreObserver(null, store, onChange)
}

// Mixes the bits of a hash code so that nearby values spread out.
fun smear(hashCode: Int): Int {
    // Multiplies in Long, truncates to Int, rotates left by 15 bits, then multiplies and truncates
    // again; zero stays zero.
    return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
}

/**
 * Null hashes like 0, and since smear(0) is 0 the result for null is 0.
 */
fun Any?.hashOf(): Int {
    return smear(this?.hashCode() ?: 0)
}
// Lets the platform fake bold and italic when the loaded font does not match the requested weight or style.
fun applyFontVariation(flags: Int, nativeFont: Any, font: Font, weight: FontWeight, style: FontStyle): Any {
    // Anything other than a platform Typeface is returned untouched.
    if (nativeFont !is Typeface) return nativeFont
    // Bit 1 of flags allows synthetic bold, used only when the request is at least W600 and the
    // loaded font is lighter; for example, a W400 font with a W700 request gives needsBold, but a
    // W500 request does not.
    val needsBold = flags and 1 != 0 && font.weight != weight &&
        weight >= FontWeight.W600 && font.weight < FontWeight.W600
    // Bit 2 of flags allows a slant change whenever the requested style differs from the font's
    // own style.
    val isSlanted = flags and 2 != 0 && style != font.style
    // With neither adjustment needed, the original typeface is reused.
    if (!needsBold && !isSlanted) return nativeFont
    // For the aspect that does not change, the font's own weight or italic flag is kept, so only
    // the needed variation is applied.
    val weightToBold = if (needsBold) weight.weight else font.weight.weight
    val styleToSlant = if (isSlanted) style == FontStyle.Italic else font.style == FontStyle.Italic
    return UiUtils.createTypeface(nativeFont, weightToBold, styleToSlant)
}
/**
 * Converts a parent transition state into an EnterExitState; key(this) gives each Transition its
 * own remembered visibility flag.
 */
@Composable
fun <T> Transition<T>.targetEnterExit(
    visible: (T) -> Boolean,
    targetState: T
): EnterExitState = key(this) {
    // While seeking, the result depends only on the target and current states and ignores any
    // history.
    if (this.isSeeking) {
        if (visible(targetState)) {
            EnterExitState.Visible
        } else if (visible(this.currentState)) {
            // The target is hidden but the current state is visible, so this is an exit in
            // progress.
            EnterExitState.PostExit
        } else {
            EnterExitState.PreEnter
        }
    } else {
        // Set to true once the current state has been visible and never reset, so later hidden
        // targets count as exits, not as not-yet-entered.
        val hasBeenVisible = remember { mutableStateOf(false) }
        if (visible(this.currentState)) {
            hasBeenVisible.value = true
        }
        if (visible(targetState)) {
            EnterExitState.Visible
        } else if (hasBeenVisible.value) {
            EnterExitState.PostExit
        } else {
            EnterExitState.PreEnter
        }
    }
}
/**
 * Does nothing for null or any value that is not a FailureResult; a failure rethrows its stored
 * throwable.
 */
fun Any?.throwIfFailure() {
    if (this is FailureResult) {
        throw this.throwable
    }
}

/**
 * The entry's composable lambda captures item, so it always renders that same item.
 */
fun createScreenEntry(content: @Composable (ChatItem) -> Unit, item: ChatItem): ScreenEntry {
    return ScreenEntry({ content(item) }, item)
}

@Composable
fun <T> Transition<T>.animateEnterExit(
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    shouldDisposeBlock: (EnterExitState, EnterExitState) -> Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Nothing is composed when neither state is visible, the transition is not seeking and there
    // are no initial-value animations to run.
    if (!visible(targetState) && !visible(currentState) && !isSeeking && !hasInitialValueAnimations) {
        return
    }
    // Remembered per parent Transition, so outside seeking the starting EnterExitState comes from
    // the state seen at first composition.
    val initialState = remember(this) { currentState }
    // While seeking, the live current state is used so that scrubbing back and forth maps
    // correctly.
    val currentEnterExit = targetEnterExit(visible, if (isSeeking) currentState else initialState)
    val targetEnterExit = targetEnterExit(visible, targetState)
    // The child transition animates between the two EnterExitState values, and the enter/exit
    // modifiers are driven from it.
    val childTransition = createChildTransitionInternal(currentEnterExit, targetEnterExit, "EnterExitTransition")
    // Keeps the newest dispose lambda without restarting the producer below.
    val shouldDisposeBlockUpdated by rememberUpdatedState(shouldDisposeBlock)
    // Starts from a direct evaluation, then snapshotFlow recomputes it each time the child
    // transition's states change.
    val shouldDisposeAfterExit by produceState(
        initialValue = shouldDisposeBlock(childTransition.currentState, childTransition.targetState)
    ) {
        snapshotFlow { shouldDisposeBlockUpdated(childTransition.currentState, childTransition.targetState) }
            .collect { value = it }
    }
    // Once the exit has finished and the dispose rule agrees, the content leaves composition.
    if (childTransition.currentState == EnterExitState.PostExit &&
        childTransition.targetState == EnterExitState.PostExit &&
        shouldDisposeAfterExit
    ) {
        return
    }
    // The scope wraps the child transition so that content can add its own enter/exit animations.
    val scope = remember(this) { AnimatedVisibilityScopeImpl(childTransition) }
    val animatedModifier = modifier.then(childTransition.createModifier(enter, exit, label = "Built-in"))
    // Remembered without keys, so the first scope stays with the policy.
    val measurePolicy = remember { AnimatedEnterExitMeasurePolicy(scope) }
    Layout(
        content = { scope.content() },
        modifier = animatedModifier,
        measurePolicy = measurePolicy
    )
}
/**
 * Shows content driven by a caller-held MutableTransitionState, so the caller can set an initial
 * value and watch idle/target state; the default exit fades and shrinks.
 */
@Composable
fun AnimatedVisibility(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    enter: EnterTransition,
    exit: ExitTransition = fadeOut() + shrinkOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // rememberTransition follows the state object instead of a plain Boolean.
    val transition = rememberTransition(visibleState, label)
    transition.AnimatedEnterExit(
        visible = { it },
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}

/**
 * Column-scoped variant whose defaults fade together with a vertical expand or shrink, suited to
 * stacking inside a Column.
 */
@Composable
fun ColumnScope.AnimatedFade(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandVertically(),
    exit: ExitTransition = fadeOut() + shrinkVertically(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // updateTransition restarts animation whenever the visible argument changes between
    // recompositions.
    val transition = updateTransition(visible, label)
    transition.AnimatedEnterExit(
        visible = { it },
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}
/**
 * Boolean-driven variant whose defaults fade with a horizontal expand and shrink.
 */
@Composable
fun AnimatedExpand(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandHorizontally(),
    exit: ExitTransition = fadeOut() + shrinkHorizontally(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = updateTransition(visible, label)
    transition.AnimatedEnterExit(
        visible = { it },
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}
/**
 * Boolean-driven variant that expands and shrinks in both directions; its exit shrinks before
 * fading.
 */
@Composable
fun AnimatedModellizer(
    visible: Boolean,
    modifier: Modifier = Modifier,
    enter: EnterTransition = fadeIn() + expandIn(),
    exit: ExitTransition = shrinkOut() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = updateTransition(visible, label)
    transition.AnimatedEnterExit(
        visible = { it },
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}
/**
 * State-driven variant like AnimatedVisibility, with a default exit that shrinks horizontally and
 * fades.
 */
@Composable
fun AnimatedShrink(
    visibleState: MutableTransitionState<Boolean>,
    modifier: Modifier = Modifier,
    enter: EnterTransition,
    exit: ExitTransition = shrinkHorizontally() + fadeOut(),
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = rememberTransition(visibleState, label)
    transition.AnimatedEnterExit(
        visible = { it },
        modifier = modifier,
        enter = enter,
        exit = exit,
        content = content
    )
}
/**
 * Shared entry point for the wrappers above; it fixes the dispose rule so content leaves
 * composition once fully exited.
 */
@Composable
fun <T> Transition<T>.AnimatedEnterExit(
    visible: (T) -> Boolean,
    modifier: Modifier,
    enter: EnterTransition,
    exit: ExitTransition,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // The child is always measured and placed at the origin; only the reported size changes.
    val layoutModifier = modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // While looking ahead, a hidden target takes no space.
        val hidden = isLookingAhead && !visible(this@AnimatedEnterExit.targetState)
        // In the real pass the full size is kept, so the visible shrink comes from the exit
        // animation, while look-ahead already plans for zero size.
        layout(if (hidden) 0 else placeable.width, if (hidden) 0 else placeable.height) {
            placeable.place(0, 0)
        }
    }
    // The dispose rule is true only when both current and target are PostExit.
    animateEnterExit(
        visible = visible,
        modifier = layoutModifier,
        enter = enter,
        exit = exit,
        shouldDisposeBlock = { current, target -> current == target && target == EnterExitState.PostExit },
        content = content
    )
}
/**
 * Shows one model entry, splitting a trailing part of the title off into a separate suffix.
 */
@Composable
fun ModelItem(
    title: String,
    description: String?,
    modelMode: ModelMode2,
    isSelected: Boolean,
    isLocked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLockedClick: (() -> Unit)?,
    showSelector: Boolean
) {
    // With no match, matchedSuffix is empty, the title is only trimmed and suffix stays null.
    val match = ModelTitles.suffixPattern.find(title)
    val matchedSuffix = match?.groupValues?.get(0) ?: ""
    // Removes every occurrence of the whole matched text, not only the matched position, and then
    // trims.
    val shortName = title.replace(matchedSuffix, "").trim()
    // Group 1 of the match becomes the suffix shown next to the short name.
    val suffix = match?.groupValues?.get(1)

    ModelCard(
        title = shortName,
        onClick = {
            if (isLocked && onLockedClick != null) {
                onLockedClick()
            } else {
                onClick()
            }
        },
        modifier = modifier,
        badge = modelMode.toModeBadge(),
        description = if (!description.isNullOrBlank()) description else null,
        suffix = suffix,
        trailingContent = {
            if (showSelector) {
                // onClick is null, so clicks fall through to the whole row's handler.
                RadioButton(selected = isSelected, onClick = null)
            }
        },
        isLocked = isLocked,
        isSelected = isSelected,
    )
}

/**
 * Collects the pages flow and hands the current value to PageContainerImpl. The default pager
 * ignores its third argument, so onPageShown is called only if a custom pager invokes it.
 */
@Composable
fun <T : Page> PageContainer(
    pages: StateFlow<ModelPagesState<T>>,
    onPageSelected: (Int) -> Unit,
    modifier: Modifier,
    scroller: PageScroller = DefaultPageScroller,
    pager: @Composable (Modifier, PagerState, (Int) -> Unit, @Composable (Int) -> Unit) -> Unit =
        { pagerModifier, state, _, content ->
            HorizontalPager(state = state, modifier = pagerModifier) { page -> content(page) }
        },
    onPageShown: (T) -> Unit = {},
    pageContent: @Composable (T) -> Unit
) {
    PageContainerImpl(
        pages = pages.collectAsState().value,
        onPageSelected = onPageSelected,
        modifier = modifier,
        scroller = scroller,
        pager = pager,
        onPageShown = onPageShown,
        pageContent = pageContent
    )
}
/**
 * Keeps a PagerState in step with pages.selectedPage and reports the pager's page back through
 * onPageSelected.
 */
@Composable
fun <T : Page> PageContainerImpl(
    pages: ModelPagesState<T>,
    onPageSelected: (Int) -> Unit,
    modifier: Modifier,
    scroller: PageScroller,
    pager: @Composable (Modifier, PagerState, (Int) -> Unit, @Composable (Int) -> Unit) -> Unit,
    onPageShown: (T) -> Unit = {},
    pageContent: @Composable (T) -> Unit
) {
    // A negative selection, for example -1 for none, is treated as page 0.
    val targetPage = pages.selectedPage.coerceAtLeast(0)

    // The PagerState below is created once; reading the count through this state lets it see the
    // latest page list size.
    val pageCount = rememberUpdatedState(pages.pages.size)

    // Remembered without keys, so the initial page is read only on first composition; later
    // selections move it through scroller instead.
    val pagerState = remember {
        PagerState(
            currentPage = targetPage,
            currentPageOffsetFraction = 0f,
            pageCount = { pageCount.value }
        )
    }

    // Runs again only when the target page changes, and a new scroll cancels the previous one.
    LaunchedEffect(targetPage) {
        scroller.scrollTo(pagerState, targetPage)
    }

    // Runs on first composition and whenever the current or settled page changes, so the caller
    // hears about the initial page too.
    DisposableEffect(pagerState.currentPage, pagerState.settledPage) {
        onPageSelected(pagerState.currentPage)
        onDispose { }
    }

    pager(
        modifier,
        pagerState,
        { index -> pages.pages.getOrNull(index)?.let(onPageShown) },
        { index -> pageContent(pages.pages[index]) }
    )
}
/**
 * Menu row labelled Add with a plus icon, padded by 8dp.
 */
@Composable
fun AddButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    DropdownMenuItem(
        text = { Text(text = "Add") },
        onClick = onClick,
        modifier = modifier.padding(8.dp),
        trailingIcon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
    )
}
/**
 * Renders each item in list order, mapping entries, dividers and the upsell marker to their own
 * rows.
 */
@Composable
fun ModelList(
    models: StableList,
    onModelClicked: (ModelEntry) -> Unit,
    onPremiumUpsellClick: (ModelEntry?) -> Unit,
    modifier: Modifier
) {
    Column(modifier = modifier) {
        models.items.forEach { model ->
            when (model) {
                is ModelEntry -> {
                    // Counts every ModelEntry in the list, so the result is the same for each row:
                    // selectors appear only when there is more than one model.
                    val showSelector = models.items.filterIsInstance<ModelEntry>().size > 1
                    ModelItem(
                        title = model.title,
                        description = model.description,
                        modelMode = model.mode,
                        isSelected = model.isSelected,
                        isLocked = model.isLocked,
                        onClick = { onModelClicked(model) },
                        onLockedClick = { onPremiumUpsellClick(model) },
                        showSelector = showSelector
                    )
                }
                ModelDivider -> {
                    // Uses the provided list colors if any; otherwise it builds them from the
                    // current design system, falling back to the default one.
                    val listColors = LocalListColors.current
                        ?: LocalListColorsFactory.current.create(LocalDesignSystem.current ?: defaultDesignSystem())
                    ListDivider(color = listColors.divider)
                }
                PremiumUpsellItem -> {
                    // The upsell row reports a null entry because no model is attached to it.
                    PremiumUpsell(onPremiumUpsellClick = onPremiumUpsellClick)
                }
            }
        }
    }
}
/**
 * Forwards the screen state's items to ModelList unchanged.
 */
@Composable
fun ModelListScreen(
    state: ListScreenState,
    onModelClicked: (ModelEntry) -> Unit,
    onPremiumUpsellClick: (ModelEntry?) -> Unit,
    modifier: Modifier = Modifier
) {
    ModelList(
        models = state.items,
        onModelClicked = onModelClicked,
        onPremiumUpsellClick = onPremiumUpsellClick,
        modifier = modifier
    )
}
/**
 * Hosts the model menu in a dropdown whose open state comes from state.isExpanded; all changes go
 * out as ModelMenuEvent values.
 */
@Composable
fun HeaderRow(
    state: ExpandableState,
    style: SurfaceStyle,
    modifier: Modifier,
    onEvent: (ModelMenuEvent) -> Unit
) {
    // Status-bar padding places the anchor below the system bar.
    Box(modifier = modifier.fillMaxWidth(1f).padding(start = 4.dp).statusBarsPadding()) {
        // A 10dp box at the bottom-start corner serves as the dropdown's anchor.
        Box(modifier = Modifier.size(10.dp).align(androidx.compose.ui.Alignment.Companion.BottomStart)) {
            val expanded = state.isExpanded
            val menuShape = themeShapes().menuShape
            val interactionSource = remember { MutableInteractionSource() }
            // Clicking the menu surface sends Toggle with no ripple, since indication is null.
            val menuModifier = Modifier
                .clickable(interactionSource = interactionSource, indication = null) {
                    onEvent(ModelMenuEvent.Toggle)
                }
                .align(androidx.compose.ui.Alignment.Companion.BottomStart)
                .clip(themeShapes().menuShape)
                .border(1.dp, themeColors().menuBorder, themeShapes().menuShape)
                .styled(style)
                .width(288.dp)
            // A transparent container and zero elevation leave the menu's look to the border and
            // style modifiers; a non-focusable popup does not take focus.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { onEvent(ModelMenuEvent.Dismiss) },
                modifier = menuModifier,
                properties = PopupProperties(focusable = false),
                shape = menuShape,
                containerColor = Color.Transparent,
                tonalElevation = 0.dp,
                shadowElevation = 0.dp,
            ) {
                ModelMenuContent(state = state, onEvent = onEvent)
            }
        }
    }
}

/**
 * Starts from Json.Default's settings, then applies builderAction on top.
 */
fun buildJson(builderAction: JsonBuilder.() -> Unit): Json {
    return Json(from = Json.Default, builderAction = builderAction)
}
/**
 * Menu row labelled More with a vertical dots icon; clicks do nothing unless a handler is passed.
 */
@Composable
fun SecondaryAddButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    DropdownMenuItem(
        text = { Text(text = "More") },
        onClick = onClick,
        modifier = modifier.padding(8.dp),
        trailingIcon = { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) },
    )
}
/**
 * Draws one menu row for a model: title with an optional suffix, optional description and a mode
 * badge.
 */
@Composable
fun ModelCard(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier,
    badge: ModeBadge,
    description: String?,
    suffix: String?,
    trailingContent: @Composable () -> Unit,
    isLocked: Boolean,
    isSelected: Boolean
) {
    // Padding comes before clip, so the selected background is inset by 8dp horizontally and 4dp
    // vertically.
    val itemModifier = if (isSelected) {
        modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clip(themeShapes().itemShape)
            .background(themeColors().selection.copy(alpha = 0.25f), themeShapes().itemShape)
            .withAlpha(stateAlpha(isLocked))
    } else {
        // Unselected rows clip to the Material large shape and draw no background.
        modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clip(MaterialTheme.shapes.large)
            .withAlpha(stateAlpha(isLocked))
    }
    DropdownMenuItem(
        text = {
            Column {
                Row {
                    Text(
                        text = title,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                    if (suffix != null) {
                        Text(text = " $suffix")
                    }
                }
                if (description != null) {
                    Text(text = description)
                }
                ModeBadgeLabel(badge)
            }
        },
        onClick = onClick,
        modifier = itemModifier,
        trailingIcon = trailingContent,
    )
}

/**
 * Upgrade row that reports a null ModelEntry, since it does not belong to any model.
 */
@Composable
fun PremiumUpsell(
    modifier: Modifier = Modifier,
    onPremiumUpsellClick: (ModelEntry?) -> Unit
) {
    DropdownMenuItem(
        text = { Text(text = "Upgrade to Premium") },
        onClick = { onPremiumUpsellClick(null) },
        modifier = modifier,
    )
}
/**
 * False at once when length differs from other.size; otherwise compares this[offset + i] with
 * other[i] using ==. For example, offset 2 and length 3 compare slots 2 to 4 with other[0] to
 * other[2].
 */
fun Array<Any?>.rangeEquals(offset: Int, length: Int, other: List<Any?>): Boolean =
    length == other.size && run {
        // The return leaves rangeEquals itself at the first mismatch; slots past the array end
        // throw.
        for (index in 0 until length) if (this[offset + index] != other[index]) return false
        return true
    }
/**
 * Formats length elements starting at offset as "[a, b]"; length 0 gives "[]".
 */
fun Array<Any?>.arrayToString(offset: Int, length: Int, thisCollection: Any): String {
    // The capacity of two brackets plus three characters per element is only an initial size hint.
    val sb = StringBuilder(2 + length * 3)
        .append('[')
    for (i in 0 until length) {
        if (i > 0) {
            sb.append(", ")
        }
        val element = this[offset + i]
        // A slot holding the owning collection prints as a marker, so toString cannot recurse into
        // itself; for example, elements 1 and the collection give "[1, (this Collection)]".
        if (element === thisCollection) {
            sb.append("(this Collection)")
        } else {
            sb.append(element)
        }
    }

    return sb.append(']').toString()
}
/**
 * Compares exact runtime classes, so a subclass and its parent class do not match.
 */
fun Any.isSameClass(other: Any): Boolean {
    return this.javaClass == other.javaClass
}
/**
 * Wraps any throwable as a FailureResult, which throwIfFailure can rethrow later.
 */
fun wrapException(exception: Throwable): FailureResult {
    return FailureResult(exception)
}
/**
 * Requires a non-empty list sorted by position, with each paragraph covering start inclusive to
 * end exclusive; last() throws on an empty list.
 */
fun findParagraphIndex(index: Int, paragraphs: List<LineRange>): Int {
    val lastEnd = paragraphs.last().end
    // Reports through Logger.fail when the index is past the end of the text.
    if (index > paragraphs.last().end) {
        Logger.fail("Index $index should be less or equal than last line's end $lastEnd")
    }

    // The end of the text equals no paragraph's half-open range, so it maps to the last paragraph.
    // For example, with [0,5) and [5,9), index 5 gives 1 and index 9 gives 1.
    val paragraphIndex = if (index == lastEnd) paragraphs.lastIndex else paragraphs.binarySearch {
            when {
                it.start > index -> 1
                it.end <= index -> -1
                else -> 0
            }
        }

    // binarySearch returns a negative insertion point when no paragraph contains the index, for
    // example in a gap between ranges, which this check reports.
    if (paragraphIndex !in paragraphs.indices)  {
        Logger.fail(
            """Found paragraph index $paragraphIndex should be in range [0, ${paragraphs.size}).
            |Debug info: index=$index, paragraphs=[${paragraphs.joinToString { "[${it.start}, ${it.end})" }}]""".trimMargin()
        )
    }
    return paragraphIndex
}

/**
 * Finds the line with lineStart <= offset < lineEnd, with no end-of-text special case; a miss
 * returns binarySearch's negative insertion point.
 */
fun findLineIndex(offset: Int, lineStarts: List<LineRange>): Int {
    return lineStarts.binarySearch {
        when {
            it.lineStart > offset -> 1
            it.lineEnd <= offset -> -1
            else -> 0
        }
    }
}
fun searchParagraph(
    lines: ArrayList<LineRange>,
    y: Float
) :Int {
    // Positions at or above the top map to the first line, checked before last() so that case does
    // not need a non-empty list.
    if (y <= 0f) return 0
    // Positions at or below the last bottom clamp to the last line.
    if (y >= lines.last().bottom) return lines.lastIndex
    // Otherwise it finds the line with top <= y < bottom; for example, lines spanning 0 to 20 and
    // 20 to 40 give 1 for y = 25.
    return lines.binarySearch {
        when {
            it.top > y -> 1
            it.bottom <= y -> -1
            else -> 0
        }
    }
}
/**
 * Calls block for each non-empty line overlapping range, starting at the one containing range.min.
 */
fun ArrayList<LineRange>.forEachLineInRange(range: TextRange, block: (LineRange) -> Unit) {
    var lineIndex = findParagraphIndex(index = range.min, paragraphs = this)

    // The scan walks forward from that line; a range that reaches the text end keeps going until
    // the list runs out.
    while (lineIndex < this.size) {
        val line = this[lineIndex++]

        // Lines are sorted, so the first line starting at or past range.max ends the scan.
        if (line.start >= range.max) {
            break
        }

        // Empty lines are skipped. For example, with [0,5), [5,5), [5,9), [9,12) and range 3..7,
        // block sees [0,5) and [5,9).
        if (line.start != line.end) {
            block(line)
        }
    }
}
