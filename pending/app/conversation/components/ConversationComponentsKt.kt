// Focus traversal reaches into Compose UI internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.conversation.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusOwnerImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.addLayoutNodeChildren
import androidx.compose.ui.node.pop
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import app.chat3.CtaType
import app.media.CoverItem
import app.model.IndexedRef
import app.model.KeyedRef
import app.search.ActionButton
import app.tasks.Task
import app.tasks.TaskCardContent
import app.ui.card.TaskCardContainer
import app.ui.compose.ComponentContent
import app.ui.compose.IconLabel
import app.ui.cta.ActionCta
import app.ui.cta.CtaButtonStyle
import app.ui.cta.LoginCta
import app.ui.cta.UpgradeCta
import app.ui.defaults.defaultThemeMode
import app.ui.header.HeaderTexts
import app.ui.icons.IconSource
import app.ui.layout.ItemSpacer
import app.ui.layout.SectionSpacer
import app.ui.theme.LocalThemeFactory
import app.ui.theme.LocalThemeMode
import app.ui.theme.LocalThemeStyle
import app.ui.theme.Spacing
import app.ui.util.styled
import app.ui.support.SizedKey
import button.RowStyle
import v3.r_2

// Node kind bit of focus target nodes.
private const val FOCUS_TARGET_MASK = 0x400

/**
 * Enter and exit play different timings: on enter the fade runs over the first 150 ms, and the
 * vertical expansion waits 400 ms before running its own 150 ms, so it spans 400 to 550 ms. On
 * exit the fade and the shrink both run over the same 150 ms. The default label is read from
 * resources at each composition.
 */
@Composable
fun AnimatedActionButton(
    visible: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String = stringResource(2131820851),
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.styled(CtaButtonStyle),
        enter = fadeIn(tween(150)) + expandVertically(tween(150, 400), expandFrom = Alignment.f),
        exit = fadeOut(tween(150)) + shrinkVertically(tween(150), shrinkTowards = Alignment.f),
    ) {
        ActionButton(label, enabled, onClick)
    }
}

/**
 * Each optional slot renders only when its lambda is non-null and its condition holds. Passing
 * null hides that slot even if the condition is met.
 */
@Composable
fun SubtitleHeaderRow(
    subtitle: String,
    modifier: Modifier,
    title: String? = null,
    icon: IconSource?,
    showAction: Boolean = false,
    ctaType: CtaType? = null,
    onActionClick: () -> Unit = {},
    onUpgradeClick: () -> Unit = {},
    onLoginClick: () -> Unit = {},
    actionContent: (@Composable () -> Unit)? = { ActionCta(onActionClick) },
    upgradeContent: (@Composable () -> Unit)? = { UpgradeCta(onUpgradeClick) },
    loginContent: (@Composable () -> Unit)? = { LoginCta(onLoginClick) },
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.c,
        horizontalAlignment = Alignment.o,
    ) {
        // With no icon, the column starts directly at the section spacer, which is always drawn.
        if (icon != null) {
            IconLabel(icon, null, Modifier.size(36.dp))
        }
        SectionSpacer()
        ComponentContent {
            HeaderTexts(title, subtitle)
        }
        // The action slot depends only on showAction, so it can appear together with either CTA
        // slot.
        if (actionContent != null && showAction) {
            ItemSpacer()
            actionContent()
        }
        // ctaType holds one value, so at most one of the upgrade and login slots is shown. A null
        // ctaType shows neither.
        if (upgradeContent != null && ctaType == CtaType.UPGRADE) {
            ItemSpacer()
            upgradeContent()
        }
        if (loginContent != null && ctaType == CtaType.LOGIN) {
            ItemSpacer()
            loginContent()
        }
    }
}

@Composable
fun CoverImageItem(
    sizedKey: SizedKey,
    item: CoverItem,
    aspectRatio: Float,
    coverImage: String,
) {
    // The box's size comes from the aspect ratio (width divided by height), which must be greater
    // than zero. The renderer's image then fills that box.
    Box(modifier = Modifier.aspectRatio(aspectRatio), contentAlignment = Alignment.b) {
        sizedKey.renderer.CoverImage(
            item.key,
            item.title,
            coverImage,
            Modifier.fillMaxSize(),
            sizedKey.options
        )
    }
}

@Composable
fun TaskCard(
    task: Task,
    onTaskCtaClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom padding is appended after the caller's modifier, so it is applied inside whatever
    // size or padding the caller set.
    TaskCardContainer(modifier.padding(bottom = Spacing.large)) {
        TaskCardContent(task, onTaskCtaClick)
    }
}

/**
 * A shape selects clamped edges and turns on clipping to that shape. Without a shape, edges are
 * decal and nothing is clipped.
 */
fun Modifier.clickShadow(radius: Dp, edgeShape: Shape?): Modifier {
    val tileMode: TileMode
    val clip: Boolean
    if (edgeShape != null) {
        tileMode = TileMode.Clamp
        clip = true
    } else {
        tileMode = TileMode.Decal
        clip = false
    }
    // A layer is added when the radius is positive or a shape was given. For example, 0.dp with a
    // shape gives a clip and no blur, 8.dp without a shape gives a decal blur over a rectangle,
    // and 0.dp without a shape returns the receiver unchanged.
    return if ((radius > 0.dp && radius > 0.dp) || clip) {
        graphicsLayer {
            // The conversion to pixels runs inside the layer block, so it uses the density current
            // at that time.
            val radiusPx = radius.toPx()
            renderEffect = if (radiusPx > 0f) BlurEffect(radiusPx, radiusPx, tileMode) else null
            shape = edgeShape ?: RectangleShape
            this.clip = clip
        }
    } else {
        this
    }
}

/**
 * A non-null shape is always passed, so a layer with clipping is added even when the radius is
 * zero.
 */
fun Modifier.ModelSelectorSection(radius: Dp): Modifier = clickShadow(radius, RectangleShape)

/**
 * The class must have a no-argument constructor the caller can access. The three reflection
 * failures below are wrapped with the same message. Other exceptions, such as a failed cast when
 * the class is not a ViewModel, propagate unwrapped.
 */
fun createViewModel(modelClass: Class<*>): ViewModel {
    return try {
        modelClass.getDeclaredConstructor().newInstance() as ViewModel
    } catch (e: NoSuchMethodException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: InstantiationException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException("Cannot create an instance of $modelClass", e)
    }
}

fun clearFocusInSubtree(focusNode: r_2) {
    val self = (focusNode as Modifier.Node).node
    // The traversal reads child links and layout children, so it requires an attached node and
    // throws otherwise.
    if (!self.isAttached) {
        throwIllegalStateException("visitChildren called on an unattached node")
    }
    // The vector is used as a stack: removing the last element gives depth-first order.
    val branches = MutableVector<Modifier.Node>(16)
    // If this node is the end of its modifier chain, the search starts from the child layout nodes
    // instead.
    val firstChild = self.child
    if (firstChild == null) {
        branches.addLayoutNodeChildren(self)
    } else {
        branches.add(firstChild)
    }
    while (branches.size != 0) {
        val popped = branches.removeAt(branches.size - 1)
        // The aggregate child kind set covers the popped node and every node after it in its
        // chain. When the focus bit is absent there, the whole chain is skipped and the search
        // moves into the child layout nodes.
        if (popped.aggregateChildKindSet and FOCUS_TARGET_MASK == 0) {
            branches.addLayoutNodeChildren(popped)
            continue
        }
        var branch: Modifier.Node? = popped
        // The chain is walked to its first node carrying the focus bit. Only that node is
        // processed.
        while (branch != null) {
            if (branch.kindSet and FOCUS_TARGET_MASK != 0) {
                var pending: MutableVector<Modifier.Node>? = null
                var current: Modifier.Node? = branch
                // The inner loop handles the matching node and any focus-bearing delegates. When
                // current becomes null after a pop, the loop ends.
                while (current != null) {
                    if (current is FocusTargetNode) {
                        val invalidationManager =
                            ((current.requireOwner() as AndroidComposeView).focusOwner as FocusOwnerImpl)
                                .focusInvalidationManager
                        if (invalidationManager.c.a(current)) {
                            invalidationManager.a()
                        }
                    } else if (current.kindSet and FOCUS_TARGET_MASK != 0 && current is DelegatingNode) {
                        // Walk the delegates; keep a single match in place, stack the rest.
                        var delegate = current.delegate
                        // Counting decides the path: zero matches falls through to the pop, and
                        // exactly one continues the loop with that delegate.
                        var count = 0
                        while (delegate != null) {
                            if (delegate.kindSet and FOCUS_TARGET_MASK != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (pending == null) {
                                        pending = MutableVector(16)
                                    }
                                    // On the second match, the first match held in current is
                                    // pushed, so neither is lost.
                                    if (current != null) {
                                        pending.add(current)
                                        current = null
                                    }
                                    pending.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = pending.pop()
                }
                // After the first focus node in a branch is handled, this branch is not searched
                // any deeper.
                break
            }
            branch = branch.child
        }
    }
}

@Composable
fun rememberStyle(): RowStyle {
    // An explicit style takes precedence. Otherwise a theme is built from the local mode, or from
    // the default mode when none is set.
    val theme = LocalThemeStyle.current
        ?: LocalThemeFactory.current.create(LocalThemeMode.current ?: defaultThemeMode())
    val background = theme.colors.surface.background

    // Keyed on the background, so the style is rebuilt when the theme changes.
    return remember(background) {
        // Apart from the background, every argument is a constant, so no other theme change alters
        // the remembered style.
        RowStyle(
            PaddingValues(Spacing.medium),
            PaddingValues(Spacing.small),
            24,
            Modifier.size(40.dp),
            background
        )
    }
}

/**
 * The pair's two components are copied in order and the given index is attached as the third
 * value.
 */
fun indexedRef(ref: KeyedRef, index: Int): IndexedRef = IndexedRef(ref.first, ref.second, index)
