/*
 * Renders media items as Compose UI and also hosts a set of unrelated static helpers. MediaGrid
 * pads the items up to a minimum cell count, lays them out two per row and hands each one to
 * MediaCell. MediaCell draws a clickable, clipped frame, picks VisualMedia or FileMedia by media
 * type, and draws PendingOverlay on top for pending items. Each composable reads the caller's
 * change bits, skips when nothing changed, caches lambdas and states in the composer's slots in a
 * fixed call order, and registers a restart block that re-runs it with the same arguments. The
 * companion also holds a future-to-coroutine bridge, a curve factory that returns this abstract
 * type, stack-location strings, resource-name lookups, network wrappers and bit helpers for
 * doubles.
 */
package app.compose.model

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.constraintlayout.motion.widget.MotionLayout
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.G2_2
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.suspendCancellableCoroutine
import align.Alignments
import arrange.Arrangements
import arrange.Boxes
import arrange.ColumnPolicies
import arrange.RowPolicies
import autofill.AutofillContentType
import autofill.HintContentType
import callables.Producer
import callbacks.ResumeRunnable
import cancellation.CancelFuture
import checks.Checks
import clicks.ClickLambda
import composable.LambdaHolder
import concurrent.CallbackFuture
import curves.ConstantCurve
import curves.LinearCurve
import curves.MonotoneCurve
import defaults.ThemeDefaults
import effects.Opacity
import errors.Errors
import fade.Transitions
import futuresupport.FutureValues
import futuresupport.InlineExecutor
import graphics.BasicShapes
import graphics.Colors
import groups.GroupHelpers
import iconview.IconViews
import icons.Icons
import imageload.ImagePainter
import imageload.LoadedState
import imageload.PainterState
import imageload.Painters
import indication.IndicationKind
import initial.InitLambda
import interaction.InteractionSource
import internals.ComposeInternals
import layout.ScaleModes
import mediaview.CellRestart
import mediaview.DrawLambda
import mediaview.GridRestart
import mediaview.LayoutLambda
import mediaview.LoadEffect
import mediaview.LoadedEffect
import mediaview.OverlayContent
import mediaview.PlayEffect
import model.MediaItem
import modifiers.ModifierMaterializer
import node.NodeSetters
import palette.AppColors
import palette.ColorFactory
import palette.ColorLocals
import placeholder.Placeholders
import playback.PlaybackState
import preview.FilePreview
import recompose.RecomposeLambda
import request.RequestBuilder
import request.TransitionKeys
import restarts.RestartLambda
import restore.RestoreLambda
import runtime.ComposeRuntime
import runtime.Composers
import runtime.MutableValue
import runtime.SlotComposer
import saveable.Saveable
import savers.SaveLambda
import scope.ThemeConfig
import scope.ThemeConfigLocal
import scope.TransitionScope
import selection.SelectLambda
import shapes.ShapeLocals
import shapes.ShapeSet
import size.FixedSizeResolver
import size.ImageSize
import sizing.Sizing
import state.StateSaver
import uihelpers.UiHelpers
import visibility.Visibility

/**
 * The abstract members form the curve interface that createCurve returns its linear, constant and
 * monotone curves as; none of the companion's composables or helpers call them.
 */
abstract class MediaComposablesKt {

	abstract fun asList(): List<*>

	abstract fun position(t: Double): Double

	abstract fun position(t: Double, values: DoubleArray)

	abstract fun position(t: Double, values: FloatArray)

	abstract fun slope(t: Double, values: DoubleArray)

	abstract fun timePoints(): DoubleArray

	companion object {

		/**
		 * Wraps a value derived from the mime string into a HintContentType; hintsOf reads the
		 * hints back out of that same type.
		 */
		@JvmStatic
		fun contentType(mime: String): HintContentType {
			val extension = G1_2.C(mime)
			return HintContentType(extension)
		}

		/**
		 * Shows a non-visual item as a file preview of its url, passing the thumbnail url, or null
		 * when there is no thumbnail, as the content description.
		 */
		@JvmStatic
		fun FileMedia(media: MediaItem, composer: Composer, changed: Int) {
			val slots = composer as SlotComposer
			slots.startRestartGroup(368601845)
			// The media parameter owns the lowest 3-bit field of changed. When the caller left
			// that field zero, the composer is asked and 4 (changed) or 2 (unchanged) is merged
			// in. The body is skipped only when that field masked with 3 reads exactly 2 and the
			// composer allows skipping.
			if (((if ((changed and 6) == 0) (if (slots.changedInstance(media)) 4 else 2) or changed else changed) and 3) == 2 && slots.canSkip()) {
				slots.skipToGroupEnd()
			} else {
				val thumbnail = media.thumbnail
				val contentDescription = thumbnail?.url
				FilePreview.filePreview(media.url, null, null, contentDescription, null, null, slots, 48, 52)
			}
			// endRestartGroup gives null when nothing read in the body can invalidate it;
			// otherwise the block re-runs this composable with the same media and changed bits.
			val restartScope = slots.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = RecomposeLambda(media, changed, 26)
			}
		}

		/**
		 * Draws an image or playable item: an optional thumbnail overlay, an optional backdrop and
		 * a main frame whose image comes from the url held in remembered state rather than from
		 * media.url directly.
		 */
		@JvmStatic
		fun VisualMedia(model: TransitionScope, media: MediaItem, compress: Boolean, composer: Composer, changed: Int) {
			val slots = composer as SlotComposer
			slots.startRestartGroup(1815098996)
			// Each parameter takes a 3-bit field of changed: model bits 0-2, media bits 3-5,
			// compress bits 6-8. A zero field means the caller did not know, so the composer is
			// asked and 4, 32 or 256 (changed) or 2, 16 or 128 (unchanged) is merged in.
			var dirty = if ((changed and 6) == 0) (if (slots.changedObject(model)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (slots.changedInstance(media)) 32 else 16)
			}
			val flags = if ((changed and 0x180) == 0) dirty or (if (slots.changedBoolean(compress)) 256 else 128) else dirty
			// 0x93 selects bits 0 and 1 plus the unchanged-code bits 4 and 7. Equality with 146 (2
			// + 16 + 128) needs every parameter to have reported unchanged and bit 0 to be clear.
			if ((flags and 0x93) == 146 && slots.canSkip()) {
				slots.skipToGroupEnd()
			} else {
				slots.startReplaceGroup(1849434622)
				// Remembered values are read back by position, so this group must read its slots
				// in the same order every time: local url state, prev url state, save lambda,
				// restore lambda. Swapping two reads would hand each cast the other slot's object.
				var cachedLocal = slots.rememberedValue()
				val empty = Composers.EMPTY
				if (cachedLocal === empty) {
					// mediaLocal starts as the thumbnail url, which may be null. It is created
					// once and kept across recompositions even when media changes.
					cachedLocal = ComposeRuntime.mutableStateOf(media.thumbnail?.url)
					slots.updateRememberedValue(cachedLocal)
				}
				val mediaLocal = cachedLocal as MutableValue
				// restartReplaceGroup is used where the code would otherwise close the current
				// group, open another with the same key and read its remembered value, so each
				// cached object gets its own group.
				var cachedPrev = GroupHelpers.restartReplaceGroup(1849434622, slots, false)
				if (cachedPrev === empty) {
					// mediaPrev starts as media.url and later supplies both the main frame image
					// and the fallback shared-element key.
					cachedPrev = ComposeRuntime.mutableStateOf(media.url)
					slots.updateRememberedValue(cachedPrev)
				}
				val mediaPrev = cachedPrev as MutableValue
				var cachedSave = GroupHelpers.restartReplaceGroup(1849434622, slots, false)
				if (cachedSave === empty) {
					cachedSave = SaveLambda(10)
					slots.updateRememberedValue(cachedSave)
				}
				val save = cachedSave as Function2<*, *, *>
				var cachedRestore = GroupHelpers.restartReplaceGroup(1849434622, slots, false)
				if (cachedRestore === empty) {
					cachedRestore = RestoreLambda(7)
					slots.updateRememberedValue(cachedRestore)
				}
				val restore = cachedRestore as Function1<*, *>
				slots.end(false)
				// The save and restore lambdas are wrapped into a saver for the playback state
				// that init creates. With an empty inputs array, no input key can reset that
				// state.
				val saver = StateSaver(14, save, restore)
				val inputs = emptyArray<Any>()
				slots.startReplaceGroup(1849434622)
				var cachedInit = slots.rememberedValue()
				if (cachedInit === empty) {
					cachedInit = InitLambda(6)
					slots.updateRememberedValue(cachedInit)
				}
				val init = cachedInit as Producer
				slots.end(false)
				val videoState = Saveable.rememberSaveable(inputs, saver, init, slots, 384) as PlaybackState
				// Progress is clamped to 0..1 before use, so 1.3 becomes 1.0 and -0.2 becomes 0.0,
				// and both effects below see an in-range ratio.
				val ratio = media.progress.coerceIn(0.0f, 1.0f)
				slots.startReplaceGroup(-1224400529)
				val url = media.url
				// The load lambda is rebuilt whenever the url, the media instance, the clamped
				// ratio or the playback state instance changes. It is handed both remembered url
				// states.
				val loadInvalid = slots.changedObject(url) or slots.changedInstance(media) or slots.changedFloat(ratio) or slots.changedInstance(videoState)
				var cachedLoad = slots.rememberedValue()
				if (loadInvalid || cachedLoad === empty) {
					cachedLoad = LoadEffect(url, media, ratio, videoState, mediaPrev, mediaLocal, null)
					slots.updateRememberedValue(cachedLoad)
				}
				val loadEffect = cachedLoad as Function2<*, *, *>
				slots.end(false)
				// The effect call takes the url as its only key, while the lambda it runs is
				// rebuilt on the wider set of changes above.
				ComposeRuntime.effectOnKey(slots, url, loadEffect)
				val playable = media.playable
				slots.startReplaceGroup(-1224400529)
				// Same rebuild rule as the load lambda, plus compress: (flags and 0x380) == 256
				// holds when the compress field carries the changed code.
				val playInvalid = slots.changedObject(url) or slots.changedInstance(media) or slots.changedFloat(ratio) or
					slots.changedInstance(videoState) or ((flags and 0x380) == 256)
				var cachedPlay = slots.rememberedValue()
				if (playInvalid || cachedPlay === empty) {
					cachedPlay = PlayEffect(url, media, ratio, videoState, compress, mediaPrev, null)
					slots.updateRememberedValue(cachedPlay)
				}
				val playEffect = cachedPlay as Function2<*, *, *>
				slots.end(false)
				// The play effect call is keyed on the clamped ratio and on whether the media is
				// playable.
				ComposeRuntime.effectOnKeys(ratio, playable, playEffect, slots)
				// A null or whitespace-only local url becomes null, so no thumbnail painter is
				// requested for it.
				var localUrl = mediaLocal.value as String?
				if (localUrl == null || localUrl.isBlank()) {
					localUrl = null
				}
				slots.startReplaceGroup(553481730)
				val imageSource: ImagePainter?
				if (localUrl == null) {
					imageSource = null
				} else {
					// The thumbnail request asks for the original image size and carries the
					// default transition under TransitionKeys.KEY. The Context comes from a
					// composition local, not from a parameter.
					val builder = RequestBuilder(slots.consume(AndroidCompositionLocals_androidKt.b) as Context)
					builder.data = localUrl
					builder.sizeResolver = FixedSizeResolver(ImageSize.ORIGINAL)
					builder.extras().map.put(TransitionKeys.KEY, Transitions.DEFAULT)
					imageSource = Painters.rememberImagePainter(builder.build(), slots)
				}
				slots.end(false)
				// Unlike the local url, mediaPrev is cast to a non-null String, and a blank value
				// turns off the main image. This painter is also requested at original size, but
				// without the transition extra.
				val prevUrl = mediaPrev.value as String
				val mediaUrl: String? = if (prevUrl.isBlank()) null else prevUrl
				slots.startReplaceGroup(553489233)
				val videoSource: ImagePainter?
				if (mediaUrl == null) {
					videoSource = null
				} else {
					val builder = RequestBuilder(slots.consume(AndroidCompositionLocals_androidKt.b) as Context)
					builder.data = mediaUrl
					builder.sizeResolver = FixedSizeResolver(ImageSize.ORIGINAL)
					videoSource = Painters.rememberImagePainter(builder.build(), slots)
				}
				slots.end(false)
				slots.startReplaceGroup(553496032)
				// Only compressed items get an overlay here. It receives the thumbnail painter,
				// and its visibility flag is true when the item is not playable or when the
				// playback state reports ready.
				if (compress) {
					Visibility.animatedVisibility(
						!playable || videoState.isReady(), null, androidx.compose.animation.c_2.e(null, 0.0f, 3),
						androidx.compose.animation.c_2.f(null, 3), null,
						LambdaHolder.rememberLambda(-910509529, OverlayContent(imageSource, 0), slots), slots, 200064, 18
					)
				}
				slots.end(false)
				// Everything below needs the main painter; with a blank mediaPrev only the
				// optional overlay above is emitted.
				if (videoSource != null) {
					// visible is true only while the painter's collected state is a LoadedState.
					val visible = (ComposeRuntime.collectAsState(videoSource.state, null, slots, 0, 1).value as PainterState?) is LoadedState
					slots.startReplaceGroup(1849434622)
					// visibleRatio and revealed both start false and are handed to the loaded
					// effect and to the draw and layout lambdas of both images below.
					var cachedRatio = slots.rememberedValue()
					if (cachedRatio === empty) {
						cachedRatio = ComposeRuntime.mutableStateOf(false)
						slots.updateRememberedValue(cachedRatio)
					}
					val visibleRatio = cachedRatio as MutableValue
					var cachedRevealed = GroupHelpers.restartReplaceGroup(1849434622, slots, false)
					if (cachedRevealed === empty) {
						cachedRevealed = ComposeRuntime.mutableStateOf(false)
						slots.updateRememberedValue(cachedRevealed)
					}
					val revealed = cachedRevealed as MutableValue
					slots.end(false)
					val ratioValue = visibleRatio.value as Boolean
					slots.startReplaceGroup(-1746271574)
					val visibleChanged = slots.changedBoolean(visible)
					var cachedLoaded = slots.rememberedValue()
					// The loaded lambda is rebuilt only when visible flips. The effect call takes
					// visible and the current visibleRatio value as its keys.
					if (visibleChanged || cachedLoaded === empty) {
						cachedLoaded = LoadedEffect(visible, visibleRatio, revealed, null)
						slots.updateRememberedValue(cachedLoaded)
					}
					val loadedEffect = cachedLoaded as Function2<*, *, *>
					slots.end(false)
					ComposeRuntime.effectOnKeys(visible, ratioValue, loadedEffect, slots)
					slots.startReplaceGroup(553540001)
					val scale = ScaleModes.CROP
					val alignment = Alignments.BOX_DEFAULT
					if (compress) {
						// Blurred backdrop behind the compressed media
						val background = Sizing.height(androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f), 40)
						val backdropPolicy = Boxes.boxPolicy(alignment, false)
						val backdropHash = slots.compoundKeyHash.hashCode()
						val backdropLocals = slots.currentLocalMap()
						val backdropModifier = ModifierMaterializer.materialize(slots, background)
						val backdropFactory = NodeSetters.CONSTRUCTOR
						// Emits a layout node. On first composition (inserting) a new node is
						// created from the constructor; otherwise the node already at this
						// position is reused. Measure policy, locals and modifier are then written
						// to it. The key hash is written only when inserting or when the
						// remembered hash differs, and the matching end(true) closes the node.
						slots.startReusableNode()
						if (slots.inserting) {
							slots.createNode(backdropFactory)
						} else {
							slots.useNode()
						}
						ComposeRuntime.setNodeValue(slots, backdropPolicy, NodeSetters.SET_MEASURE_POLICY)
						ComposeRuntime.setNodeValue(slots, backdropLocals, NodeSetters.SET_LOCALS)
						val backdropHashSetter = NodeSetters.SET_KEY_HASH
						if (slots.inserting || slots.rememberedValue() != backdropHash) {
							GroupHelpers.applyKeyHash(backdropHash, slots, backdropHash, backdropHashSetter)
						}
						ComposeRuntime.setNodeValue(slots, backdropModifier, NodeSetters.SET_MODIFIER)
						slots.startReplaceGroup(1623782960)
						// Below SDK 33 the backdrop box stays empty. From 33 up it holds a second
						// copy of the main image whose alpha is 1.0 once revealed is true and 0.0
						// before that.
						if (Build.VERSION.SDK_INT >= 33) {
							val faded = Opacity.alpha(
								androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f),
								if (revealed.value as Boolean) 1.0f else 0.0f
							)
							slots.startReplaceGroup(-1633490746)
							val stateChanged = slots.changedInstance(videoState)
							var cachedDraw = slots.rememberedValue()
							if (stateChanged || cachedDraw === empty) {
								// Variant 1 of the draw and layout lambdas belongs to the backdrop
								// image; the main frame below builds variant 0 from the same
								// states.
								cachedDraw = DrawLambda(videoState, revealed, 1)
								slots.updateRememberedValue(cachedDraw)
							}
							val draw = cachedDraw as Function1<*, *>
							slots.end(false)
							val drawn = androidx.compose.ui.draw.a_2.c(faded, draw)
							slots.startReplaceGroup(-1633490746)
							val loadedChanged = slots.changedBoolean(visible)
							var cachedLayout = slots.rememberedValue()
							if (loadedChanged || cachedLayout === empty) {
								cachedLayout = LayoutLambda(visible, visibleRatio, 1)
								slots.updateRememberedValue(cachedLayout)
							}
							val onLayout = cachedLayout as Function1<*, *>
							slots.end(false)
							UiHelpers.image(
								videoSource, null, androidx.compose.ui.layout.a_2.d(drawn, onLayout), alignment, scale, 0.0f, null,
								slots, 27696, 96
							)
						}
						slots.end(false)
						// Closes the backdrop node; the second overlay, built from the same
						// thumbnail painter with variant 1, is emitted after it as a sibling.
						slots.end(true)
						Visibility.animatedVisibility(
							!playable || videoState.isReady(), null, androidx.compose.animation.c_2.e(null, 0.0f, 3),
							androidx.compose.animation.c_2.f(null, 3), null,
							LambdaHolder.rememberLambda(-1777105287, OverlayContent(imageSource, 1), slots), slots, 200064, 18
						)
					}
					slots.end(false)
					var modifier: Modifier = Modifier
					val fullWidth = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
					// Pending items add a height of 80 to the full-width frame modifier; other
					// items use the full-width modifier alone.
					val padded = if (media.isPending) Sizing.height(fullWidth, 80) else fullWidth
					val framePolicy = Boxes.boxPolicy(alignment, false)
					val frameHash = slots.compoundKeyHash.hashCode()
					val frameLocals = slots.currentLocalMap()
					val frameModifier = ModifierMaterializer.materialize(slots, padded)
					val frameFactory = NodeSetters.CONSTRUCTOR
					slots.startReusableNode()
					if (slots.inserting) {
						slots.createNode(frameFactory)
					} else {
						slots.useNode()
					}
					ComposeRuntime.setNodeValue(slots, framePolicy, NodeSetters.SET_MEASURE_POLICY)
					ComposeRuntime.setNodeValue(slots, frameLocals, NodeSetters.SET_LOCALS)
					val frameHashSetter = NodeSetters.SET_KEY_HASH
					if (slots.inserting || slots.rememberedValue() != frameHash) {
						GroupHelpers.applyKeyHash(frameHash, slots, frameHash, frameHashSetter)
					}
					ComposeRuntime.setNodeValue(slots, frameModifier, NodeSetters.SET_MODIFIER)
					slots.startReplaceGroup(172366601)
					// Shared element transitions are skipped under Robolectric
					if ("robolectric" != Build.FINGERPRINT) {
						// The key uses the media's own shared-element key when it has one;
						// otherwise it is built by G2_2.l from the "media_" prefix and the current
						// mediaPrev value.
						val key = media.sharedElement?.key ?: G2_2.l("media_", mediaPrev.value as String?)
						// Only the image modifier gets the shared element; the frame box keeps its
						// own modifier. The shifted flags pass model's change bits on to
						// rememberSharedState.
						modifier = TransitionScope.sharedElement(
							model, modifier, model.rememberSharedState(key, slots, (flags shl 3) and 0x70), 126
						)
					}
					slots.end(false)
					val filled = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
					slots.startReplaceGroup(-1633490746)
					val stateChanged = slots.changedInstance(videoState)
					var cachedDraw = slots.rememberedValue()
					if (stateChanged || cachedDraw === empty) {
						cachedDraw = DrawLambda(videoState, revealed, 0)
						slots.updateRememberedValue(cachedDraw)
					}
					val draw = cachedDraw as Function1<*, *>
					slots.end(false)
					val drawn = androidx.compose.ui.draw.a_2.c(filled, draw)
					slots.startReplaceGroup(-1633490746)
					val loadedChanged = slots.changedBoolean(visible)
					var cachedLayout = slots.rememberedValue()
					if (loadedChanged || cachedLayout === empty) {
						cachedLayout = LayoutLambda(visible, visibleRatio, 0)
						slots.updateRememberedValue(cachedLayout)
					}
					val onLayout = cachedLayout as Function1<*, *>
					slots.end(false)
					// The main image is cropped, box-aligned and clipped to the medium shape taken
					// from the shape locals.
					UiHelpers.image(
						videoSource, null,
						UiHelpers.clip(
							androidx.compose.ui.layout.a_2.d(drawn, onLayout),
							(slots.consume(ShapeLocals.LOCAL_SHAPES) as ShapeSet).medium
						),
						alignment, scale, 0.0f, null, slots, 27696, 96
					)
					slots.end(true)
				}
			}
			val restartScope = slots.endRestartGroup()
			if (restartScope != null) {
				// The restart block captures model, media, compress and the original changed bits,
				// not the merged ones.
				restartScope.updateBlock = RestartLambda(model, media, compress, changed, 15)
			}
		}

		/**
		 * Lays out media as a two-column grid of cells, padded with placeholder cells to at least
		 * minCells entries.
		 */
		@JvmStatic
		fun TransitionScope.MediaGrid(
			imageUrls: List<MediaItem>,
			compress: Boolean,
			aspectRatio: Float,
			minCells: Int,
			modifier: Modifier?,
			onItemClick: Function2<*, *, *>?,
			loading: Boolean,
			composer: Composer,
			changed: Int
		) {
			val slots = composer as SlotComposer
			slots.startRestartGroup(-203765024)
			var dirty = if ((changed and 6) == 0) (if (slots.changedObject(this)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (slots.changedInstance(imageUrls)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (slots.changedBoolean(compress)) 256 else 128)
			}
			if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (slots.changedFloat(aspectRatio)) 2048 else 1024)
			}
			// Fields continue at 3 bits each: aspectRatio 9-11, minCells 12-14, modifier 15-17,
			// onItemClick 18-20, loading 21-23. The modifier field is always set to 0x30000, which
			// includes the bit that the skip mask tests.
			var flags = (if ((changed and 0x6000) == 0) dirty or (if (slots.changedInt(minCells)) 16384 else 8192) else dirty) or 0x30000
			if ((0x180000 and changed) == 0) {
				flags = flags or (if (slots.changedInstance(onItemClick)) 1048576 else 524288)
			}
			val allFlags = if ((0xc00000 and changed) == 0) flags or (if (slots.changedBoolean(loading)) 8388608 else 4194304) else flags
			val usedModifier: Modifier?
			if ((allFlags and 0x492493) == 4793490 && slots.canSkip()) {
				slots.skipToGroupEnd()
				usedModifier = modifier
			} else {
				val empty = Composers.EMPTY
				// Examples: 3 items with minCells 4 give 4 cells; 5 items with minCells 4 give 5
				// cells; an empty list with minCells 0 gives no cells and an empty column.
				var size = imageUrls.size
				if (size < minCells) {
					size = minCells
				}
				val cells = ArrayList<MediaItem>(size)
				for (index in 0 until size) {
					// Placeholder cells get ids derived from their index, an empty url and zero
					// progress, so they match the blank-url search below.
					val id = G2_2.h(index, "cell")
					cells.add(MediaItem(null, id, "", 0.0f, false))
				}
				// Each item takes the cell with its id, else the first empty cell
				for (item in imageUrls) {
					val idIndex = cells.indexOfFirst { it.id == item.id }
					if (idIndex == -1) {
						val blankIndex = cells.indexOfFirst { it.url.isBlank() }
						// An item whose id matches no cell and that finds no blank cell is
						// dropped. An item whose id matches an already placed item replaces it, so
						// among duplicate ids only the last item stays.
						if (blankIndex != -1) {
							cells[blankIndex] = item
						}
					} else {
						cells[idIndex] = item
					}
				}
				// Cells are paired into rows of two, so 5 cells give rows of 2, 2 and 1.
				val rows = cells.chunked(2)
				val columnModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
				val columnSpacing = Arrangements.spacedBy(4)
				// Rows are stacked with 4 spacing, and cells inside a row use 6 spacing.
				val columnPolicy = ColumnPolicies.columnPolicy(columnSpacing, Alignments.COLUMN_START, slots, 6)
				val columnHash = slots.compoundKeyHash.hashCode()
				val columnLocals = slots.currentLocalMap()
				val columnMaterialized = ModifierMaterializer.materialize(slots, columnModifier)
				val columnFactory = NodeSetters.CONSTRUCTOR
				slots.startReusableNode()
				if (slots.inserting) {
					slots.createNode(columnFactory)
				} else {
					slots.useNode()
				}
				ComposeRuntime.setNodeValue(slots, columnPolicy, NodeSetters.SET_MEASURE_POLICY)
				ComposeRuntime.setNodeValue(slots, columnLocals, NodeSetters.SET_LOCALS)
				val columnHashSetter = NodeSetters.SET_KEY_HASH
				if (slots.inserting || slots.rememberedValue() != columnHash) {
					GroupHelpers.applyKeyHash(columnHash, slots, columnHash, columnHashSetter)
				}
				ComposeRuntime.setNodeValue(slots, columnMaterialized, NodeSetters.SET_MODIFIER)
				slots.startReplaceGroup(-2066976031)
				for (row in rows) {
					val rowModifier = androidx.compose.foundation.layout.d_2.d(Modifier, 1.0f)
					val rowSpacing = Arrangements.spacedBy(6)
					val rowPolicy = RowPolicies.rowPolicy(rowSpacing, Alignments.ROW_TOP, slots, 6)
					val rowHash = slots.compoundKeyHash.hashCode()
					val rowLocals = slots.currentLocalMap()
					val rowMaterialized = ModifierMaterializer.materialize(slots, rowModifier)
					val rowFactory = NodeSetters.CONSTRUCTOR
					slots.startReusableNode()
					if (slots.inserting) {
						slots.createNode(rowFactory)
					} else {
						slots.useNode()
					}
					ComposeRuntime.setNodeValue(slots, rowPolicy, NodeSetters.SET_MEASURE_POLICY)
					ComposeRuntime.setNodeValue(slots, rowLocals, NodeSetters.SET_LOCALS)
					val rowHashSetter = NodeSetters.SET_KEY_HASH
					if (slots.inserting || slots.rememberedValue() != rowHash) {
						GroupHelpers.applyKeyHash(rowHash, slots, rowHash, rowHashSetter)
					}
					ComposeRuntime.setNodeValue(slots, rowMaterialized, NodeSetters.SET_MODIFIER)
					slots.startReplaceGroup(1328825956)
					for (item in row) {
						// Each cell sits in a movable group keyed by the item's id, so its
						// remembered state follows the item when the order changes.
						slots.startMovableGroup(-412176218, item.id)
						if (!(1.0f > 0.0)) {
							Errors.illegalArgument("invalid weight; must be greater than zero")
						}
						// Every cell gets weight 1 with fill on, so the cells in a row share its
						// width equally.
						val element = LayoutWeightElement(true, 1.0f.coerceAtMost(Float.MAX_VALUE))
						val cellPolicy = Boxes.boxPolicy(Alignments.BOX_DEFAULT, false)
						val cellHash = slots.compoundKeyHash.hashCode()
						val cellLocals = slots.currentLocalMap()
						val cellMaterialized = ModifierMaterializer.materialize(slots, element)
						val cellFactory = NodeSetters.CONSTRUCTOR
						slots.startReusableNode()
						if (slots.inserting) {
							slots.createNode(cellFactory)
						} else {
							slots.useNode()
						}
						ComposeRuntime.setNodeValue(slots, cellPolicy, NodeSetters.SET_MEASURE_POLICY)
						ComposeRuntime.setNodeValue(slots, cellLocals, NodeSetters.SET_LOCALS)
						val cellHashSetter = NodeSetters.SET_KEY_HASH
						if (slots.inserting || slots.rememberedValue() != cellHash) {
							GroupHelpers.applyKeyHash(cellHash, slots, cellHash, cellHashSetter)
						}
						ComposeRuntime.setNodeValue(slots, cellMaterialized, NodeSetters.SET_MODIFIER)
						slots.startReplaceGroup(-1633490746)
						// The click lambda is rebuilt when the list instance changes or when the
						// onItemClick field carries its changed code (1048576 under mask
						// 0x380000). It captures the whole list and the callback.
						val clickInvalid = slots.changedInstance(imageUrls) or ((allFlags and 0x380000) == 1048576)
						var cachedClick = slots.rememberedValue()
						if (clickInvalid || cachedClick === empty) {
							cachedClick = SelectLambda(19, imageUrls, onItemClick)
							slots.updateRememberedValue(cachedClick)
						}
						val onClick = cachedClick as Function1<*, *>
						slots.end(false)
						// The packed changed value is assembled from shifted slices of this grid's
						// bits; MediaCell then asks the composer about any field that arrives as
						// zero.
						MediaCell(
							item, aspectRatio, null, onClick, loading, compress, slots,
							(allFlags and 0xe) or ((allFlags shr 3) and 0x380) or ((allFlags shr 6) and 0x70000) or (0x380000 and (allFlags shl 12))
						)
						slots.end(true)
						slots.end(false)
					}
					slots.end(false)
					slots.end(true)
				}
				slots.end(false)
				slots.end(true)
				// After composing, the restart block receives the default Modifier rather than the
				// argument.
				usedModifier = Modifier
			}
			val restartScope = slots.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = GridRestart(this, imageUrls, compress, aspectRatio, minCells, usedModifier, onItemClick, loading, changed)
			}
		}

		/**
		 * Draws one cell: a clipped, aspect-ratio box that is clickable only for playable,
		 * non-pending items with a url. It stacks a background, the media content and, when
		 * pending, an overlay.
		 */
		@JvmStatic
		fun TransitionScope.MediaCell(
			media: MediaItem,
			aspectRatio: Float,
			modifier: Modifier?,
			onClick: Function1<*, *>?,
			loading: Boolean,
			compress: Boolean,
			composer: Composer,
			changed: Int
		) {
			val slots = composer as SlotComposer
			slots.startRestartGroup(-571729036)
			var dirty = if ((changed and 6) == 0) (if (slots.changedObject(this)) 4 else 2) or changed else changed
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (slots.changedInstance(media)) 32 else 16)
			}
			// Fields: scope 0-2, media 3-5, aspectRatio 6-8, modifier 9-11 (always set to 0xc00),
			// onClick 12-14, loading 15-17, compress 18-20.
			var flags = (if ((changed and 0x180) == 0) dirty or (if (slots.changedFloat(aspectRatio)) 256 else 128) else dirty) or 0xc00
			if ((changed and 0x6000) == 0) {
				flags = flags or (if (slots.changedInstance(onClick)) 16384 else 8192)
			}
			if ((0x30000 and changed) == 0) {
				flags = flags or (if (slots.changedBoolean(loading)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				flags = flags or (if (slots.changedBoolean(compress)) 1048576 else 524288)
			}
			val usedModifier: Modifier?
			if ((0x92493 and flags) == 599186 && slots.canSkip()) {
				slots.skipToGroupEnd()
				usedModifier = modifier
			} else {
				val empty = Composers.EMPTY
				val urlBlank = media.url.isBlank()
				val pending = media.isPending
				// A placeholder cell with a blank url, or any pending item, is not clickable even
				// when playable.
				val clickable = !urlBlank && media.playable && !pending
				// The screen height in dp comes from the current configuration, and 60% of it is
				// passed as a size argument next to the aspect ratio; a screen of 800 dp gives
				// 480.
				val screenHeight = (slots.consume(AndroidCompositionLocals_androidKt.a) as Configuration).screenHeightDp.toFloat()
				val cellModifier = UiHelpers.clip(
					androidx.compose.foundation.layout.a_2.a(
						androidx.compose.foundation.layout.d_2.o(
							androidx.compose.animation.b_2.b(Modifier, null, 3), 0.0f, 0.0f, 0.0f, screenHeight * 0.6f, 7
						),
						aspectRatio
					),
					(slots.consume(ShapeLocals.LOCAL_SHAPES) as ShapeSet).medium
				)
				val indication = slots.consume(androidx.compose.foundation.d_2.a) as IndicationKind
				slots.startReplaceGroup(1849434622)
				val cachedSource = slots.rememberedValue()
				val interactions = (if (cachedSource === empty) ComposeInternals.newInteractionSource(slots) else cachedSource) as InteractionSource
				slots.end(false)
				slots.startReplaceGroup(-1633490746)
				// 16384 is the changed code of the onClick field (bits 12-14); the lambda is also
				// rebuilt when the media instance changes.
				val clickInvalid = ((0xe000 and flags) == 16384) or slots.changedInstance(media)
				var cachedClick = slots.rememberedValue()
				if (clickInvalid || cachedClick === empty) {
					cachedClick = ClickLambda(6, media, onClick)
					slots.updateRememberedValue(cachedClick)
				}
				val click = cachedClick as Producer
				slots.end(false)
				val clickableModifier = androidx.compose.foundation.a_2.d(cellModifier, interactions, indication, clickable, null, null, click, 24)
				val cellPolicy = Boxes.boxPolicy(Alignments.BOX_DEFAULT, false)
				val cellHash = slots.compoundKeyHash.hashCode()
				val cellLocals = slots.currentLocalMap()
				val cellMaterialized = ModifierMaterializer.materialize(slots, clickableModifier)
				val cellFactory = NodeSetters.CONSTRUCTOR
				slots.startReusableNode()
				if (slots.inserting) {
					slots.createNode(cellFactory)
				} else {
					slots.useNode()
				}
				ComposeRuntime.setNodeValue(slots, cellPolicy, NodeSetters.SET_MEASURE_POLICY)
				ComposeRuntime.setNodeValue(slots, cellLocals, NodeSetters.SET_LOCALS)
				val cellHashSetter = NodeSetters.SET_KEY_HASH
				if (slots.inserting || slots.rememberedValue() != cellHash) {
					GroupHelpers.applyKeyHash(cellHash, slots, cellHash, cellHashSetter)
				}
				ComposeRuntime.setNodeValue(slots, cellMaterialized, NodeSetters.SET_MODIFIER)
				// The shimmer needs both loading and compress to be true; otherwise a box filled
				// with the surface color is drawn first, beneath the media.
				if (loading && compress) {
					slots.startReplaceGroup(1432984577)
					Placeholders.shimmer(androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f), null, 0.0f, 0, slots, 6)
					slots.end(false)
				} else {
					slots.startReplaceGroup(1433108577)
					val fill = androidx.compose.foundation.layout.d_2.c(Modifier, 1.0f)
					// When no colors come through the local, a palette is created by the factory
					// from the local theme config or, if that is absent, from the current theme
					// defaults.
					var colors = slots.consume(ColorLocals.LOCAL_COLORS) as AppColors?
					if (colors == null) {
						val factory = slots.consume(ColorLocals.LOCAL_FACTORY) as ColorFactory
						val config = slots.consume(ThemeConfigLocal.LOCAL) as ThemeConfig?
						colors = factory.create(config ?: ThemeDefaults.current(slots), slots)
					}
					Boxes.emptyBox(androidx.compose.foundation.a_2.b(fill, colors.surface, BasicShapes.RECTANGLE), slots, 0)
					slots.end(false)
				}
				// Ordinal 0 goes to VisualMedia and 1 goes to FileMedia; any other ordinal throws.
				val ordinal = media.type.ordinal
				if (ordinal != 0) {
					if (ordinal != 1) {
						throw ComposeInternals.noBranch(184784832, slots, false)
					}
					slots.startReplaceGroup(184786971)
					// FileMedia receives this cell's media change bits shifted down into its first
					// field.
					FileMedia(media, slots, (flags shr 3) and 0xe)
					slots.end(false)
				} else {
					slots.startReplaceGroup(184791146)
					// VisualMedia gets the scope and media bits in place, plus the compress bits
					// shifted down by 12.
					VisualMedia(this, media, compress, slots, ((flags shr 12) and 0x380) or (flags and 0x7e))
					slots.end(false)
				}
				slots.startReplaceGroup(184795697)
				// The overlay is emitted after the media, so it is the last child of the cell box.
				if (pending) {
					PendingOverlay(slots, 6)
				}
				slots.end(false)
				slots.end(true)
				usedModifier = Modifier
			}
			val restartScope = slots.endRestartGroup()
			if (restartScope != null) {
				restartScope.updateBlock = CellRestart(this, media, aspectRatio, usedModifier, onClick, loading, compress, changed)
			}
		}

		/**
		 * Draws a pending icon of size 56, centered in the enclosing box, twice. The first copy is
		 * white at 20% alpha with no description; the second carries a string-resource label and
		 * the theme's onSurface color at 40% alpha.
		 */
		@JvmStatic
		fun PendingOverlay(composer: Composer, changed: Int) {
			val boxScope = androidx.compose.foundation.layout.b_2.a
			val slots = composer as SlotComposer
			slots.startRestartGroup(602802940)
			// The skip check uses the box scope object as its only tracked input.
			if (((if ((changed and 6) == 0) (if (slots.changedObject(boxScope)) 4 else 2) or changed else changed) and 3) == 2 && slots.canSkip()) {
				slots.skipToGroupEnd()
			} else {
				val sized = androidx.compose.foundation.layout.d_2.l(Modifier, 56)
				val centered = boxScope.a(sized, Alignments.BOX_CENTER)
				val icon = Icons.PENDING
				val tint = Colors.withAlpha(0.2f, Colors.WHITE)
				IconViews.icon(icon, null, androidx.compose.foundation.layout.c_2.i(centered, 1, 0.0f, 2), tint, false, slots, 3120, 16)
				val label = UiHelpers.stringResource(slots, 2131820655)
				var colors = slots.consume(ColorLocals.LOCAL_COLORS) as AppColors?
				if (colors == null) {
					val factory = slots.consume(ColorLocals.LOCAL_FACTORY) as ColorFactory
					val config = slots.consume(ThemeConfigLocal.LOCAL) as ThemeConfig?
					colors = factory.create(config ?: ThemeDefaults.current(slots), slots)
				}
				IconViews.icon(icon, label, centered, Colors.withAlpha(0.4f, colors.onSurface), false, slots, 0, 16)
			}
			val restartScope = slots.endRestartGroup()
			if (restartScope != null) {
				// The restart block is built from changed alone.
				restartScope.updateBlock = io.intercom.android.sdk.ui.component.e_2(changed, 22)
			}
		}

		/**
		 * Suspends until a callback future completes and returns its value.
		 */
		@JvmStatic
		suspend fun await(future: CallbackFuture): Any? {
			// A future that is already done is read without suspending. If it failed, the
			// ExecutionException is unwrapped so the caller sees the original cause.
			try {
				if (future.isDone) {
					return FutureValues.getDone(future)
				}
			} catch (exception: ExecutionException) {
				throw exception.cause!!
			}
			// Otherwise a ResumeRunnable holding the future and the continuation is added as a
			// listener on the inline executor. CancelFuture is registered to run when the
			// coroutine is cancelled.
			return suspendCancellableCoroutine { continuation ->
				future.addListener(ResumeRunnable(14, future, continuation), InlineExecutor.INSTANCE)
				continuation.invokeOnCancellation(CancelFuture(3, future))
			}
		}

		/**
		 * Builds a curve from a type code: 0 gives a LinearCurve over all points, 2 gives a
		 * ConstantCurve, and any other code gives a MonotoneCurve.
		 */
		@JvmStatic
		fun createCurve(type: Int, times: DoubleArray, values: Array<DoubleArray>): MediaComposablesKt {
			var curveType = type
			// A single time point always gives a constant curve
			if (times.size == 1) {
				curveType = 2
			}
			if (curveType != 0) {
				if (curveType != 2) {
					val curve = MonotoneCurve()
					val length = values[0].size
					// The slopes array has one entry per value dimension, taken from the first
					// row, so rows of 3 values give 3 slopes.
					curve.slopes = DoubleArray(length)
					curve.times = times
					curve.values = values
					if (length > 2) {
						var previous = 0.0
						var index = 0
						while (index < times.size) {
							val current = values[index][0]
							if (index > 0) {
								Math.hypot(current - previous, current - previous)
							}
							index++
							previous = current
						}
					}
					return curve
				}
				// The constant curve takes only the first time and the first value row; times
				// [0.5] with values [[1.0, 2.0]] give time 0.5 and value [1.0, 2.0].
				val time = times[0]
				val value = values[0]
				val constant = ConstantCurve()
				constant.time = time
				constant.value = value
				return constant
			}
			return LinearCurve(times, values)
		}

		/**
		 * The cast throws ClassCastException for any AutofillContentType that is not a
		 * HintContentType; the hints are then copied into a new array.
		 */
		@JvmStatic
		fun hintsOf(contentType: AutofillContentType): Array<String> {
			return ((contentType as HintContentType).hints as Collection<String>).toTypedArray()
		}

		@JvmStatic
		fun locationWithMethod(): String {
			val element = Throwable().stackTrace[1]
			return ".(" + element.fileName + ":" + element.lineNumber + ") " + element.methodName + "()"
		}

		/**
		 * Same frame as locationWithMethod without the method name, for example ".(Name.kt:42)".
		 */
		@JvmStatic
		fun location(): String {
			val element = Throwable().stackTrace[1]
			return ".(" + element.fileName + ":" + element.lineNumber + ")"
		}

		/**
		 * An id of -1 returns "UNKNOWN". If the lookup throws, the result is built by G2_2.h from
		 * the id and "?".
		 */
		@JvmStatic
		fun resourceName(context: Context, id: Int): String {
			try {
				if (id != -1) {
					return context.resources.getResourceEntryName(id)
				}
				return "UNKNOWN"
			} catch (exception: Exception) {
				return G2_2.h(id, "?")
			}
		}

		/**
		 * Any exception during the lookup, such as Resources.NotFoundException for a view with no
		 * resource id, returns "UNKNOWN".
		 */
		@JvmStatic
		fun viewName(view: View): String {
			try {
				return view.context.resources.getResourceEntryName(view.id)
			} catch (exception: Exception) {
				return "UNKNOWN"
			}
		}

		@JvmStatic
		fun ConnectivityManager.networkCapabilitiesOf(network: Network?): NetworkCapabilities? {
			return getNetworkCapabilities(network)
		}

		/**
		 * For normal values the low 52 mantissa bits get the implicit leading bit 2^52 added, so
		 * 1.0 gives 4503599627370496 and 1.5 gives 6755399441055744. For zero and subnormals
		 * Math.getExponent returns -1023, and the bits are shifted left by one instead, so 0.0
		 * gives 0.
		 */
		@JvmStatic
		fun significand(value: Double): Long {
			Checks.require("not a normal value", isFinite(value))
			val exponent = Math.getExponent(value)
			val bits = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
			return if (exponent == -1023) bits shl 1 else bits or 0x10000000000000L
		}

		/**
		 * An id of -1 returns "UNDEFINED". Other ids go straight to the resource lookup, and
		 * nothing here catches a lookup failure.
		 */
		@JvmStatic
		fun stateName(id: Int, layout: MotionLayout): String {
			return if (id == -1) "UNDEFINED" else layout.context.resources.getResourceEntryName(id)
		}

		/**
		 * True only when the capabilities include NET_CAPABILITY_VALIDATED.
		 */
		@JvmStatic
		fun isValidated(capabilities: NetworkCapabilities): Boolean {
			return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
		}

		/**
		 * Math.getExponent returns 1024 for NaN and both infinities and at most 1023 for every
		 * other double, so only those three values fail.
		 */
		@JvmStatic
		fun isFinite(value: Double): Boolean {
			return Math.getExponent(value) <= 1023
		}

		@JvmStatic
		fun ConnectivityManager.unregisterCallback(networkCallback: ConnectivityManager.NetworkCallback) {
			unregisterNetworkCallback(networkCallback)
		}

		/**
		 * Returns the type whose value minus one equals the ordinal, so 0 gives 1 and 5 gives 6;
		 * any ordinal outside 0..5 falls through to 1.
		 */
		@JvmStatic
		fun typeForOrdinal(ordinal: Int): Int {
			val types = intArrayOf(1, 2, 3, 4, 5, 6)
			for (index in 0 until 6) {
				val type = types[index]
				val typeOrdinal = type - 1
				if (type == 0) {
					throw NullPointerException()
				}
				if (typeOrdinal == ordinal) {
					return type
				}
			}
			return 1
		}
	}
}
