/*
 * Turns one function object into many unrelated one-argument callbacks. The fixed `kind` picks a
 * branch, and each branch casts `target` to the type that branch expects. Some branches only act
 * on their target and return Unit. Others return a computed result, such as a filter decision, a
 * resolved typeface value, a draw result, a consumed scroll amount or a projected offset. The
 * largest branch builds border drawing for a node: it picks stroke sizes from density and node
 * width, then draws the border according to the outline type. Path outlines use an offscreen image
 * that is cached on the node and reused across draws.
 */
package app.dispatch4

import android.app.Activity
import androidx.activity.ComponentActivity
import app.callbacks.FooterCompanionLambda
import app.canvas.DrawCommands
import app.canvas.LayerDrawScope
import app.canvas.SolidFill
import app.canvas.StrokeStyle
import app.collections.HashedValueSet
import app.collections.ObjectCountMap
import app.contracts.IntentSenderContract
import app.drawcache.CachedDrawScope
import app.drawcache.DrawOutcome
import app.drawing.CachedBorderDraw
import app.filters.FilterHolder
import app.fonts.TypefaceQuery
import app.fonts.TypefaceResolver
import app.foundation.BorderCache
import app.foundation.BorderNode
import app.foundation.RectBorderDraw
import app.foundation.RoundRectBorderDraw
import app.foundation.ScrollDeltaConsumer
import app.geometry.PointOffset
import app.geometry.RoundRectangle
import app.geometry.SizeMath
import app.gestures.FragmentDrawer
import app.gestures.GestureContainer
import app.gestures.PointerDeltaMapper
import app.graphics.BitmapConfig
import app.graphics.ColorTint
import app.graphics.ColorTintFactory
import app.graphics.ColorTints
import app.graphics.ColorValues
import app.graphics.ImageFactory
import app.graphics.ImageHandle
import app.graphics.PathFactory
import app.graphics.PathOutline
import app.graphics.PathShape
import app.graphics.PlatformImage
import app.graphics.PlatformPath
import app.graphics.RectOutline
import app.graphics.RoundedOutline
import app.graphics.SolidBrush
import app.home.SignInCallbacks
import app.home.StartSignInActivity
import app.lambdas.PathFillLambda
import app.layout.LayoutPosition
import app.nodes.DelayPlayer
import app.observation.ControlledTransitionBuilder
import app.observation.TrackedState
import app.pages.PageController
import app.painting.EmptyDrawLambda
import app.refresh.RefreshController
import app.rendering.PathBrushDraw
import app.results.ResultCallback
import app.toggles.ToggleHandler
import app.transform.TransformOps
import app.transitions.AnimatedItem
import app.transitions.TransitionConverters
import app.units.DpValue
import app.updatecheck.UpdateDetails
import app.updatecheck.UpdateOptions
import app.updatecheck.UpdateStarter
import app.updates.UpdateDownloaded
import app.updates.UpdateFlow
import app.updates.UpdatePrompter
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.i2_2
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CancellationException

/**
 * `kind` is read only by `invoke` to choose a branch, so a `kind` paired with a `target` of the
 * wrong type fails with ClassCastException on first use.
 */
class LambdaDispatcher(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    /**
     * Any `kind` other than 0 through 16 falls through to the update-details branch at the end.
     */
    override fun invoke(value1: Any?): Any? =
        when (kind) {
            0 -> {
                (target as ValueReceiver).receive(value1)
                Unit
            }

            1 -> {
                val it = target as CompositionRunner
                val throwable = value1 as Throwable

                // The given throwable is wrapped as the cause, so whoever later sees the
                // cancellation or the close cause can reach the original failure.
                val cancellationException = CancellationException("Recomposer effect job completed", throwable)

                // The job check and the state change happen together under `stateLock`, so other
                // code that takes the same lock never sees a state that does not match
                // `runnerJob`.
                synchronized(it.stateLock) {
                    val workToDo = it.runnerJob

                    // With a live job, the runner only moves to ShuttingDown here; the completion
                    // handler registered below is handed the runner and the throwable for the
                    // rest.
                    if (workToDo != null) {
                        it.stateFlow.value = RunnerState.ShuttingDown

                        workToDo.cancel(cancellationException)
                        // `workContinuation` is cleared after cancelling, so the runner no longer
                        // holds the continuation of the cancelled work.
                        it.workContinuation = null
                        workToDo.invokeOnCompletion(FooterCompanionLambda(28, it, throwable))
                    } else {
                        // With no job to wait for, the runner records the cause and goes straight
                        // to ShutDown.
                        it.closeCause = cancellationException
                        it.stateFlow.value = RunnerState.ShutDown
                    }
                }

                Unit
            }

            2 -> {
                // Only TrackedState values get `recordReadIn(4)`; every value, tracked or not, is
                // then added to the set.
                if (value1 is TrackedState) {
                    value1.recordReadIn(4)
                }
                (target as HashedValueSet).add(value1)
                Unit
            }

            3 -> {
                val data = value1 as TypefaceQuery
                val weight = data.weight

                // The query is rebuilt with null in its first slot while weight, style, synthesis
                // and loader key are kept. The resolver therefore sees a copy that differs from
                // the input only in that first field.
                val newData = TypefaceQuery(
                    null, weight,
                    data.style, data.synthesis,
                    data.loaderKey,
                )

                val container = (target as TypefaceResolver).resolve(newData)
                container.value
            }

            4 -> {
                val it = target as PageController
                it.selectPage(value1 as Int, true)
                Unit
            }

            5 -> {
                val it = target as SignInCallbacks
                it.onEvent(value1 as StartSignInActivity)
                Unit
            }

            6 -> {
                val condition = (target as FilterHolder).condition
                // A holder without a condition accepts every value.
                if (condition != null) condition.matches(value1) else true
            }

            7 -> {
                val it = target as ControlledTransitionBuilder

                synchronized(it.lock) {
                    // Both `currentMap` and its `currentScope` must be set before this runs;
                    // either being null throws NullPointerException under the lock.
                    val currentTransition = it.currentMap!!

                    val currentState = currentTransition.currentScope!!
                    val targetState = currentTransition.currentToken
                    // The count map for the current scope is created lazily. It is stored both as
                    // `currentCounts` and in `scopeCounts` under that scope, so later reads in the
                    // same scope reuse it.
                    val transition = currentTransition.currentCounts ?: run {
                        val transition = ObjectCountMap()
                        currentTransition.currentCounts = transition

                        currentTransition.scopeCounts.put(currentState, transition)

                        transition
                    }

                    currentTransition.recordRead(value1, targetState, currentState, transition)
                }

                Unit
            }

            8 -> {
                val it = value1 as AnimatedItem
                val outgoing = it.currentState.value
                // The target value goes through the default converter before being paired with the
                // current state value, so the callback gets both in the same converted form.
                val incoming = TransitionConverters.defaults.toValue.invoke(it.targetValue)

                @Suppress("UNCHECKED_CAST")
                (target as (Any?, Any?) -> Any?).invoke(outgoing, incoming)
                Unit
            }

            9 -> {
                val contentDrawScope = value1 as CachedDrawScope
                val it = target as BorderNode
                val drawResult: DrawOutcome

                // A border is built only when density times width is not negative and the smaller
                // side of the content is positive; otherwise the empty draw lambda is used.
                if (contentDrawScope.density() * it.width >= 0f &&
                    SizeMath.minDimension(contentDrawScope.params.size()) > 0f
                ) {
                    // A width equal to zero still gives a one-pixel stroke. Otherwise the pixel
                    // width is rounded up, for example density 2.625 and width 1 give ceil(2.625)
                    // = 3.
                    val targetCornerSize = if (DpValue.areEqual(it.width, 0f)) {
                        1f
                    } else {
                        ceil(contentDrawScope.density() * it.width)
                    }
                    // The stroke is capped at half the smaller side, rounded up. On a 100 by 40
                    // area the cap is 20, so a 3-pixel request stays 3 and a 60-pixel request
                    // becomes 20. `halfSize` is then 1.5 for cornerSize 3.
                    val cornerSize = min(targetCornerSize, ceil(SizeMath.minDimension(contentDrawScope.params.size()) / 2f))
                    val halfSize = cornerSize / 2f
                    // Sizes and offsets are two floats packed into one long (x in the high bits).
                    var denominatorSize = (halfSize.toRawBits().toLong() shl 32) or
                            (halfSize.toRawBits().toLong() and 0xffffffffL)
                    // For cornerSize 3 on 100 by 40, the inner size is 97 by 37, packed like the
                    // other sizes.
                    val innerWidth = Float.fromBits((contentDrawScope.params.size() shr 32).toInt()) - cornerSize
                    val innerHeight = Float.fromBits((contentDrawScope.params.size() and 0xffffffffL).toInt()) - cornerSize
                    val sizeMinusBorderStroke = (innerWidth.toRawBits().toLong() shl 32) or
                            (innerHeight.toRawBits().toLong() and 0xffffffffL)
                    val strokeWidth = cornerSize * 2f
                    // `outlineSize` is true only when twice the stroke exceeds the smaller side.
                    // With a 40-pixel side the cap gives 20 and 40 > 40 is false. With a 41-pixel
                    // side the cap is ceil(20.5) = 21 and 42 > 41 is true.
                    val outlineSize = strokeWidth > SizeMath.minDimension(contentDrawScope.params.size())
                    val outline = it.shape.createOutline_Pq9zytI(
                        contentDrawScope.params.size(),
                        contentDrawScope.params.layoutDirection,
                        contentDrawScope,
                    )

                    when (outline) {
                        is PathOutline -> {
                            val brush = it.brush

                            if (outlineSize) {
                                // When the doubled stroke is wider than the shape, the outline
                                // path is handed to PathFillLambda with the brush instead of being
                                // stroked.
                                drawResult = contentDrawScope.onDrawContent(PathFillLambda(17, outline, brush))
                            } else {
                                val config: Int
                                val colorFilter: ColorTint?
                                if (brush is SolidBrush) {
                                    colorFilter = ColorTints.tint(
                                        ColorTintFactory.Companion,
                                        ColorValues.withAlpha(1f, brush.color),
                                    )
                                    config = 1
                                } else {
                                    config = 0
                                    colorFilter = null
                                }

                                // Border
                                val pathBounds = outline.path.bounds()
                                // The cache is created on first need and kept on the node, so
                                // later draws reuse its path, image, canvas and draw scope.
                                if (it.borderCache == null) {
                                    it.borderCache = BorderCache()
                                }
                                val strokePath2 = it.borderCache!!.obtainPath()
                                val platformPath = strokePath2 as PlatformPath
                                // The reused path is reset before the bounds rectangle is added
                                // and combined with the outline path, so nothing from an earlier
                                // draw remains in it.
                                platformPath.reset()
                                PathShape.addRect(strokePath2, pathBounds)
                                platformPath.combine(platformPath, outline.path, 0)

                                val bitmapRef = Ref.ObjectRef<ImageHandle>()
                                val right = pathBounds.right
                                val left = pathBounds.left
                                val widthPx = ceil(right - left).toInt()
                                val bottom = pathBounds.bottom
                                val top = pathBounds.top
                                // Width goes in the high 32 bits and height in the low 32 bits,
                                // each rounded up. Bounds 0.5 to 50.2 across and 0 to 20.1 down
                                // give 50 by 21.
                                val borderPathSize = (ceil(bottom - top).toInt().toLong() and 0xffffffffL) or
                                        (widthPx.toLong() shl 32)

                                // Re-use this offscreen buffer if possible.
                                val cache = it.borderCache!!
                                var imageBitmap = BorderCache.imageOf(cache)
                                var canvas = BorderCache.canvasOf(cache)
                                val existingConfig = if (imageBitmap != null) {
                                    BitmapConfig((imageBitmap as PlatformImage).configValue())
                                } else {
                                    null
                                }
                                // With no cached image there is no match. A cached image whose
                                // config equals 0 is accepted for any requested config. Any other
                                // cached config must equal the requested one.
                                val configMatches = if (existingConfig == null || !BitmapConfig.areEqual(existingConfig.value, 0)) {
                                    existingConfig != null && config == existingConfig.value
                                } else {
                                    true
                                }
                                // A new image and canvas are made when either is missing, when the
                                // content is wider or taller than the cached bitmap, or when the
                                // config does not match. The new image is sized from the packed
                                // path size, not the content size.
                                if (imageBitmap == null ||
                                    canvas == null ||
                                    Float.fromBits((contentDrawScope.params.size() shr 32).toInt()) >
                                    (imageBitmap as PlatformImage).bitmap.width ||
                                    Float.fromBits((contentDrawScope.params.size() and 0xffffffffL).toInt()) >
                                    (imageBitmap as PlatformImage).bitmap.height ||
                                    !configMatches
                                ) {
                                    val borderBuffer = ImageFactory.createImage(
                                        (borderPathSize shr 32).toInt(),
                                        (borderPathSize and 0xffffffffL).toInt(),
                                        config,
                                    )
                                    imageBitmap = borderBuffer
                                    BorderCache.storeImage(cache, borderBuffer)
                                    val borderCanvas = ImageFactory.surfaceFor(borderBuffer)
                                    canvas = borderCanvas
                                    BorderCache.storeCanvas(cache, borderCanvas)
                                }

                                var bufferScope = BorderCache.drawScopeOf(cache)
                                // The buffer draw scope is also created once and kept in the
                                // cache.
                                if (bufferScope == null) {
                                    bufferScope = LayerDrawScope()
                                    BorderCache.storeDrawScope(cache, bufferScope)
                                }
                                val offset = G1_2.H(borderPathSize)
                                val layoutDirection = contentDrawScope.params.layoutDirection
                                val canvasDrawScope = bufferScope.drawParams
                                // The buffer scope's density, direction, canvas and size are saved
                                // here and put back after drawing, so the cached scope does not
                                // keep this call's canvas or density.
                                val prevDensity = canvasDrawScope.density
                                val prevLayoutDirection = canvasDrawScope.layoutDirection
                                val prevCanvas = canvasDrawScope.canvas
                                val prevSize = canvasDrawScope.size

                                canvasDrawScope.density = contentDrawScope
                                canvasDrawScope.layoutDirection = layoutDirection
                                canvasDrawScope.canvas = canvas
                                // `offset` is used both as the buffer scope's size and as the size
                                // of the rectangle filled next.
                                canvasDrawScope.size = offset

                                canvas.save()
                                val pathColor = ColorValues.BASE_COLOR
                                // The region from the buffer origin is first covered with
                                // `ColorValues.BASE_COLOR`, before the border paths are drawn into
                                // the reused image.
                                DrawCommands.drawRectDefault(bufferScope, pathColor, 0L, offset, 0f, null, 0, 58)

                                // Move the path bounds to the buffer origin.
                                val translateX = -left
                                // With bounds starting at left 0.5 and top 0, the drawing shifts
                                // by (-0.5, 0), so the path's top-left lands on the buffer's
                                // origin.
                                val translateY = -top
                                val innerScope = bufferScope.drawContext
                                (innerScope.transform as TransformOps).translate(translateX, translateY)

                                try {
                                    // The outline is stroked at `strokeWidth`, twice the border
                                    // size, and then the combined bounds-and-outline path is drawn
                                    // over it with the same brush.
                                    DrawCommands.drawPathDefault(
                                        bufferScope, outline.path, brush, 0f,
                                        StrokeStyle(strokeWidth, 0f, 0, 0, 30), 52,
                                    )

                                    // Scale up by one pixel so the inner path covers the stroke's inner edge.
                                    val scaleX = (Float.fromBits((bufferScope.size() shr 32).toInt()) + 1f) /
                                            Float.fromBits((bufferScope.size() shr 32).toInt())
                                    // The scale adds one pixel per axis. A 50 by 21 buffer gives
                                    // 51/50 = 1.02 across and 22/21 down, about 1.048, pivoting on
                                    // the buffer centre.
                                    val scaleY = (Float.fromBits((bufferScope.size() and 0xffffffffL).toInt()) + 1f) /
                                            Float.fromBits((bufferScope.size() and 0xffffffffL).toInt())

                                    val pivot = bufferScope.center()
                                    val previousSize = innerScope.currentSize()
                                    innerScope.surface().save()

                                    // The surface save, restore and size reset sit in `finally`,
                                    // as does undoing the translation. A throw while drawing
                                    // therefore leaves neither the scale nor the shift on the
                                    // shared scope.
                                    try {
                                        (innerScope.transform as TransformOps).scale(scaleX, scaleY, pivot)
                                        DrawCommands.drawPathDefault(bufferScope, strokePath2, brush, 0f, null, 28)
                                    } finally {
                                        innerScope.surface().restore()
                                        innerScope.applySize(previousSize)
                                    }
                                } finally {
                                    (innerScope.transform as TransformOps).translate(-translateX, -translateY)
                                }

                                // Restoring the canvas pairs with the earlier save; the scope
                                // fields are then reset to the values saved before drawing.
                                canvas.restore()
                                canvasDrawScope.density = prevDensity
                                canvasDrawScope.layoutDirection = prevLayoutDirection
                                canvasDrawScope.canvas = prevCanvas
                                canvasDrawScope.size = prevSize

                                (imageBitmap as PlatformImage).bitmap.prepareToDraw()
                                // `prepareToDraw` is an Android Bitmap call that builds the
                                // bitmap's drawing caches ahead of use. The reference is filled
                                // only after the buffer is complete.
                                bitmapRef.element = imageBitmap

                                // The draw lambda gets the path bounds, the filled image
                                // reference, the packed pixel size and the optional tint.
                                drawResult = contentDrawScope.onDrawContent(
                                    CachedBorderDraw(pathBounds, bitmapRef, borderPathSize, colorFilter)
                                )
                            }
                        }

                        is RoundedOutline -> {
                            val brush = it.brush
                            val isSimple = i2_2.z(outline.roundRect)
                            val flutterRect = outline.roundRect

                            // When `i2_2.z` is true for the round rect, RoundRectBorderDraw
                            // handles it from the top-left radius, the half and full stroke sizes,
                            // both packed sizes and a stroke of `cornerSize`.
                            if (isSimple) {
                                val stroke = StrokeStyle(cornerSize, 0f, 0, 0, 30)
                                drawResult = contentDrawScope.onDrawContent(
                                    RoundRectBorderDraw(
                                        outlineSize,
                                        brush,
                                        flutterRect.topLeftRadius,
                                        halfSize,
                                        cornerSize,
                                        denominatorSize,
                                        sizeMinusBorderStroke,
                                        stroke,
                                    )
                                )
                            } else {
                                if (it.borderCache == null) {
                                    it.borderCache = BorderCache()
                                }
                                // Otherwise the cached path is reset and filled with the round
                                // rect. Unless `outlineSize` is set, an inset round rect is
                                // combined into it; with `outlineSize` the full round rect path is
                                // passed on.
                                val borderPath = it.borderCache!!.obtainPath() as PlatformPath
                                borderPath.reset()
                                PathShape.addRoundRect(borderPath, flutterRect)

                                if (!outlineSize) {
                                    val insetPath = PathFactory.create()
                                    // The inset rectangle runs from `cornerSize` to the size less
                                    // `cornerSize` on each axis. A 100 by 40 rect with cornerSize
                                    // 3 gives (3, 3) to (97, 37), each radius coming from
                                    // `G1_2.D`.
                                    val insetRight = flutterRect.width() - cornerSize
                                    val insetBottom = flutterRect.height() - cornerSize
                                    val topLeftRadius = G1_2.D(cornerSize, flutterRect.topLeftRadius)
                                    val topRightRadius = G1_2.D(cornerSize, flutterRect.topRightRadius)
                                    val bottomLeftRadius = G1_2.D(cornerSize, flutterRect.bottomLeftRadius)
                                    val bottomRightRadius = G1_2.D(cornerSize, flutterRect.bottomRightRadius)
                                    PathShape.addRoundRect(
                                        insetPath,
                                        RoundRectangle(
                                            cornerSize,
                                            cornerSize,
                                            insetRight,
                                            insetBottom,
                                            topLeftRadius,
                                            topRightRadius,
                                            bottomRightRadius,
                                            bottomLeftRadius,
                                        ),
                                    )
                                    borderPath.combine(borderPath, insetPath, 0)
                                }

                                drawResult = contentDrawScope.onDrawContent(PathBrushDraw(26, borderPath, brush))
                            }
                        }

                        else -> {
                            // A RectOutline is the only outline type left; any other outline
                            // throws NoWhenBranchMatchedException.
                            if (outline !is RectOutline) {
                                throw NoWhenBranchMatchedException()
                            }
                            val brush = it.brush
                            // For cornerSize 3 on 100 by 40, the stroke style of width 3 is passed
                            // with (1.5, 1.5) and 97 by 37. When `outlineSize` is set, a zero
                            // position, the full content size and SolidFill are passed instead.
                            if (outlineSize) {
                                denominatorSize = 0L
                            }
                            val rectSize = if (outlineSize) contentDrawScope.params.size() else sizeMinusBorderStroke
                            val style = if (outlineSize) SolidFill.INSTANCE else StrokeStyle(cornerSize, 0f, 0, 0, 30)
                            drawResult = contentDrawScope.onDrawContent(
                                RectBorderDraw(brush, denominatorSize, rectSize, style)
                            )
                        }
                    }
                } else {
                    drawResult = contentDrawScope.onDrawContent(EmptyDrawLambda(4))
                }

                drawResult
            }

            10 -> {
                val it = target as Ref.BooleanRef
                val it2 = value1 as DelayPlayer

                // Once the ref is true it stays true and the container is no longer read. Until
                // then each call stores the FragmentDrawer's `active` flag, and the returned value
                // is its negation.
                val result = if (!it.element) {
                    val someContainer = it2 as FragmentDrawer
                    someContainer.active
                } else {
                    true
                }
                it.element = result
                !result
            }

            11 -> {
                val it = target as ScrollDeltaConsumer
                val value = value1 as Float

                val before = it.position.floatValue()
                // The stored fractional remainder is added before clamping to 0 through
                // `maxValue`. Only whole pixels reach `position`, and the fractional rest is kept
                // as `remainder` for the next call.
                val newOffset = before + value + it.remainder
                val offset = newOffset.coerceIn(0f, it.maxValue.floatValue())
                val consumed = offset - before
                val roundedOffset = Math.round(consumed)
                it.position.setValue(before + roundedOffset)
                it.remainder = consumed - roundedOffset

                // For example, `before` 10, delta 2.4 and remainder 0.3 give 12.7: position
                // becomes 13, remainder -0.3, and 2.4 is returned. For `before` 98, delta 5 and
                // max 100, position becomes 100 and the clamped amount 2 is returned.
                if (offset == newOffset) value else consumed
            }

            12 -> {
                val coordinates = value1 as LayoutPosition
                val it = (target as GestureContainer).viewRequester

                it.coordinates = coordinates
                // Only the first coordinate update after `checkPending` is set checks the focused
                // bounds. Relocation is requested only when those bounds exist and lie outside the
                // viewport, and the flag is cleared either way.
                if (it.checkPending) {
                    val oldSize = it.focusedBounds()
                    if (oldSize != null && !it.isVisible(it.viewportSize, oldSize)) {
                        it.needsRelocation = true
                        it.relocate()
                    }
                }
                it.checkPending = false
                Unit
            }

            13 -> {
                val offset = value1 as PointOffset
                val it = target as PointerDeltaMapper
                // The offset's packed value is projected using the mapper's orientation and
                // direction flag and is returned as a new PointOffset.
                val listSize = it.project(it.orientation, offset.packedValue, it.reverseDirection)

                PointOffset(listSize)
            }

            14 -> {
                val it = target as ToggleHandler
                val enabled = value1 as Boolean
                it.onToggle(enabled)
                Unit
            }

            15 -> {
                (value1 as Boolean)
                val it = target as RefreshController
                it.refresh()
                Unit
            }

            16 -> {
                val newActivity = value1 as ComponentActivity
                val it = target as UpdatePrompter
                // The launcher is registered on the activity's result registry with a callback
                // bound to this prompter. AndroidX requires such registration before the activity
                // reaches the STARTED state.
                it.launcher = newActivity.registerForActivityResult(IntentSenderContract(), ResultCallback(18, it))
                Unit
            }

            else -> {
                val state = value1 as UpdateDetails
                val availability = state.availability()
                val it = target as UpdateFlow

                // Each UpdateDetails delivery is checked for an availability of 2 with
                // `isAllowed`, or otherwise for an install status of 11. In the second case the
                // status flow is set to UpdateDownloaded.
                if (availability == 2 && state.isAllowed()) {
                    // No update is launched when there is no current activity.
                    val currentActivity = it.host.activityRef.current() as Activity?
                    if (currentActivity != null) {
                        val info = UpdateOptions.builder().build()

                        val appUpdateManager = UpdateStarter(currentActivity)

                        // The details are marked as launched before the intent is sent. Later
                        // deliveries that report `wasLaunched` then start nothing, even when the
                        // options are still allowed.
                        if (state.isAllowedFor(info) && !state.wasLaunched()) {
                            state.markLaunched()
                            appUpdateManager.launch(state.pendingIntentFor(info).intentSender)
                        }
                    }
                } else if (state.installStatus() == 11) {
                    it.status.value = UpdateDownloaded.INSTANCE
                }
                Unit
            }
        }
}
