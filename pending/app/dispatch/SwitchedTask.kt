/*
 * Dispatches on the integer kind to one of 29 numbered actions plus a fallback, casting payload to
 * the type that branch needs and returning that branch's value, or Unit for the side-effect
 * branches. A payload of the wrong type for its kind makes the cast throw. Kinds 3 and 25 run the
 * same image-decoding pipeline. They read bounds and mime type from a peeked view of the buffered
 * stream, then may read EXIF orientation, then pick config, sample size and density scaling.
 * Finally they decode the full stream and redraw the bitmap if it must be rotated or mirrored.
 */
package app.dispatch

import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import bannerstate.BannerState
import banners.BannerViewModel
import bitmaps.BitmapConfigs
import buffers.Buffers
import buffers.SourceInputStream
import builders.DescriptorBuilder
import closing.CloseableResource
import controllers.Controller
import decoding.BitmapDecoder
import decoding.DecoderPaints
import decoding.ExceptionCatchingSource
import decoding.ExifData
import decoding.ExifInputStream
import decoding.ExifMimeTypes
import decoding.ImageResult
import decoding.ResourceMetadata
import descriptors.ContextualDescriptor
import descriptors.SerialKinds
import dimensions.DimensionUtils
import downloads.DownloadingState
import downloads.StateProvider
import exif.ExifReader
import extras.ExtrasReader
import holders.ActionHolder
import imageoptions.ImageOptionKeys
import imageoptions.SizeOptionKeys
import images.ImageAdapters
import imaging.DecodedImage
import imaging.ImageExifData
import imaging.ImagePaints
import imaging.SizeCalculator
import imaging.StreamImageDecoder
import input.InputHost
import input.InputViewRef
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor
import lambdas.BuilderLambda
import launching.CoroutineLauncher
import lists.IndexedList
import measure.SizeState
import modes.ModeSource
import navhost.NavEntry
import navstate.SavedStateViewModel
import numbers.Rounding
import parsing.InputReader
import parsing.StringInputReader
import progress.ProgressSource
import ranges.RangeFunctions
import release.Releasable
import results.ResultProvider
import screens.StatusBarHost
import selection.IndexedSelection
import semantics.ActionNode
import semantics.PropertyKeys
import semantics.PropertyValue
import serializers.PolymorphicBaseSerializer
import sizes.TargetSize
import sizing.Precision
import sizing.SizeSpec
import states.ValueState
import strings.ContextHolder
import tabs.TabScreen
import tabselect.TabSelector
import tasks.ScopeTask
import tasks.ScopedModel
import text.StringBuilders
import toggles.ToggleElement
import units.PackedValue
import values.ValueSource
import work.ClickAction
import work.PendingWork

/**
 * Runs the action selected by [kind] on [payload] and returns its result.
 */
class SwitchedTask(@JvmField val kind: Int, @JvmField val payload: Any?) : () -> Any? {
    /**
     * The when is the whole body, so each branch's last expression is what the caller receives;
     * kinds not listed fall to the else branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val selection = payload as IndexedSelection
            val items = selection.items
            // An empty list yields -1 instead of calling coerceIn, which would throw on the empty
            // range 0..-1; otherwise the index is clamped, so selectedIndex 7 with three items
            // becomes 2 and -4 becomes 0.
            val index = if (!items.isEmpty()) {
                selection.selectedIndex.coerceIn(items.indices)
            } else {
                -1
            }
            IndexedList(index, items)
        }
        // Looks up a string resource by its numeric id through the payload's context.
        1 -> (payload as ContextHolder).context.getString(2131820790)
        2 -> (payload as StatusBarHost).statusBarColor.value
        3 -> {
            // One Options object is shared by both decode passes, so the out fields the bounds
            // pass fills (outWidth, outHeight, outMimeType, outConfig) drive the settings of the
            // full decode.
            val options = BitmapFactory.Options()
            val decoder = payload as BitmapDecoder
            val imageSource = decoder.source
            val rawSource = imageSource.source()
            // The exception field on this wrapper is checked after every read below and rethrown,
            // so a failing source surfaces as its own error rather than only as a missing or empty
            // decode result.
            val catchingSource = ExceptionCatchingSource(rawSource, 0)
            val bufferedSource = Buffers.buffer(catchingSource)
            // First pass only reads the bounds and mime type.
            options.inJustDecodeBounds = true
            // Reading through a peeked view leaves the buffered bytes in place, so the EXIF read
            // and the final decode still start from the first byte.
            val peeked = bufferedSource.peek()
            BitmapFactory.decodeStream(SourceInputStream(peeked), null, options)
            (catchingSource.exception as Exception?)?.let { throw it }
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            // Ordinal 0 never reads EXIF, ordinal 1 reads it only when the mime type is known and
            // in the supported set, and ordinal 2 always reads it.
            val skipExif = when (decoder.exifPolicy.ordinal) {
                0 -> true
                1 -> outMimeType == null || !ExifMimeTypes.supported.contains(outMimeType)
                2 -> false
                else -> throw NoWhenBranchMatchedException()
            }
            val exifData = if (skipExif) {
                ExifData.NONE
            } else {
                val exifReader = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek()), 0))
                val orientation = exifReader.getIntAttribute(1, "Orientation")
                // Orientation values that mirror the image.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotation = exifReader.rotationDegrees()
                ExifData(rotation, isFlipped)
            }
            (catchingSource.exception as Exception?)?.let { throw it }

            options.inMutable = false
            val decodeOptions = decoder.options
            val colorSpace = decodeOptions.colorSpace
            if (colorSpace != null) {
                options.inPreferredColorSpace = colorSpace
            }
            options.inPremultiplied = decodeOptions.premultipliedAlpha
            val rotationDegrees = exifData.rotationDegrees
            var config = decodeOptions.config
            val isFlipped = exifData.isFlipped
            // A flip or rotation means the bitmap is later redrawn onto a software Canvas, so a
            // null or HARDWARE config is replaced by ARGB_8888.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // RGB_565 has no alpha channel, so the downgrade is limited to JPEG input and only
            // when the requested config is ARGB_8888 and the options allow it.
            if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            // If the bounds pass reports a 16-bit float source, that depth is kept unless HARDWARE
            // was requested; otherwise the config chosen above is used.
            options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else config

            val metadata = imageSource.metadata()
            val context = decodeOptions.context
            val size = decodeOptions.size
            // For a resource image requested at its original size, BitmapFactory scales from the
            // resource's density to the display density, the same way resources are loaded.
            if (metadata is ResourceMetadata && size == TargetSize.ORIGINAL) {
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.density
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val outWidth = options.outWidth
                if (outWidth > 0) {
                    val outHeight = options.outHeight
                    if (outHeight > 0) {
                        // For 90 and 270 degrees the width and height are swapped so sizing works
                        // in displayed orientation; a 4000x3000 image with rotation 90 is treated
                        // as 3000x4000.
                        val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                        val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                        val scale = decodeOptions.scale
                        val dstWidth = if (size == TargetSize.ORIGINAL) srcWidth else DimensionUtils.toPx(size.width, scale)
                        val dstHeight = if (size == TargetSize.ORIGINAL) srcHeight else DimensionUtils.toPx(size.height, scale)
                        // The sample size is a power of two; the remaining scale goes through the densities.
                        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                        var sampleSize = when (scale.ordinal) {
                            0 -> Math.min(widthSample, heightSample)
                            1 -> Math.max(widthSample, heightSample)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize
                        val sample = sampleSize.toDouble()
                        // Continuing with sample 2, widthScale is 1000/2000=0.5 and heightScale is
                        // 1000/1500≈0.667; ordinal 0 takes the larger so both sides reach the
                        // target, ordinal 1 the smaller so both fit inside it.
                        val widthScale = dstWidth / (srcWidth / sample)
                        val heightScale = dstHeight / (srcHeight / sample)
                        var scaleFactor = when (scale.ordinal) {
                            0 -> Math.max(widthScale, heightScale)
                            1 -> Math.min(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        if (decodeOptions.allowInexactSize) {
                            scaleFactor = RangeFunctions.capScale(scaleFactor)
                        }
                        // Only an exact 1.0 skips density scaling; any other factor, even one very
                        // close to 1, turns it on.
                        val isUnscaled = scaleFactor == 1.0
                        options.inScaled = !isUnscaled
                        if (!isUnscaled) {
                            if (scaleFactor > 1.0) {
                                // BitmapFactory scales by inTargetDensity/inDensity, and fixing
                                // one side at Int.MAX_VALUE keeps the ratio as precise as an Int
                                // allows; a factor of 2.0 gives inDensity ≈ 1073741824, while
                                // 0.667 below gives inTargetDensity ≈ 1432183330.
                                options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                            }
                        }
                    } else {
                        // A height that is zero or negative means the bounds pass learned no size,
                        // so the image is decoded at full resolution without scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // use closes the buffered source after this final read, so the stream is consumed and
            // released here.
            val decoded = bufferedSource.use { BitmapFactory.decodeStream(SourceInputStream(it), null, options) }
            (catchingSource.exception as Exception?)?.let { throw it }
            // A null result with no captured exception still fails rather than returning an empty
            // image.
            var bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            // Replaces the density the decode left on the bitmap, which after density scaling is
            // the Int.MAX_VALUE-based target, with the display's own.
            bitmap.density = context.resources.displayMetrics.densityDpi

            // The matrix mirrors around the center and then rotates around it. It then shifts so
            // the mapped bounds start at the origin. For a 400x300 bitmap rotated 90 degrees the
            // bounds map to left 50 and top -50, so the shift is (-50, 50) into a 300x400 bitmap.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                // Only 90 and 270 swap the output dimensions; 180 keeps them, and a null source
                // config falls back to ARGB_8888.
                val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                Canvas(transformed).drawBitmap(bitmap, matrix, DecoderPaints.paint)
                // The original bitmap is recycled once drawn, so only the transformed one may be
                // used after this point.
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            // In the resource-density branch inScaled is always true, so that path always reports
            // the image as sampled.
            val isSampled = options.inSampleSize > 1 || options.inScaled
            ImageResult(drawable, isSampled)
        }
        4 -> {
            val toggle = payload as ToggleElement
            // The click handler receives the inverse of the current shownFrames flag.
            toggle.onClick.invoke(!toggle.shownFrames)
            Unit
        }
        // Wraps the progress source with a starting value of 0.0f.
        5 -> DownloadingState(payload as ProgressSource, 0.0f)
        6 -> (payload as StateProvider).current()
        7 -> {
            val entryState = (payload as NavEntry).impl
            // Both checks run before the store is touched, so reading the handle too early or
            // after destruction throws instead of creating a view model.
            if (!entryState.savedStateRestored) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
            }
            if (entryState.lifecycleRegistry.currentState == Lifecycle.State.DESTROYED) {
                throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
            }
            // ViewModelProvider returns the same SavedStateViewModel from this store on repeated
            // calls, so every caller for this entry gets the same handle.
            val factory = entryState.defaultFactory.value as ViewModelProvider.Factory
            ViewModelProvider.create(entryState.viewModelStore, factory).get(SavedStateViewModel::class).handle
        }
        // Converts the current mode's ordinal to an Int, covering only ordinals 0 to 3.
        8 -> when ((payload as ModeSource).currentMode().ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            else -> throw NoWhenBranchMatchedException()
        }
        9 -> {
            val node = payload as ActionNode
            // The property is set before the host callback runs, so the callback already observes
            // PropertyValue(4).
            node.value.setValue(PropertyKeys.PROPERTY, PropertyValue(4))
            (node.host.callback as Function0<*>).invoke()
            Unit
        }
        10 -> (payload as ValueSource).value()
        11 -> {
            (payload as CloseableResource).close()
            Unit
        }
        12 -> {
            val actionIntent = (payload as RemoteAction).actionIntent
            // From API 34 the intent is sent with an options bundle and a cancellation is only
            // logged; below 34 the plain send lets a cancellation propagate to the caller.
            if (Build.VERSION.SDK_INT >= 34) {
                try {
                    actionIntent.send(ActivityOptionsHelper.applyApi34(ActivityOptions.makeBasic()).toBundle())
                } catch (e: PendingIntent.CanceledException) {
                    Log.e("TextClassification", "error sending pendingIntent: $actionIntent error: $e")
                }
            } else {
                actionIntent.send()
            }
            Unit
        }
        13 -> {
            val viewModel = payload as BannerViewModel
            var stateFlow: MutableStateFlow<BannerState>
            var current: BannerState
            // Retry until the dismissed copy replaces the state it was made from.
            do {
                @Suppress("UNCHECKED_CAST")
                stateFlow = viewModel.state as MutableStateFlow<BannerState>
                current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, current.copy(isDismissed = true)))
            Unit
        }
        // Returns the input method service from the host view's context; "input_method" is the
        // service name of InputMethodManager.
        14 -> ((payload as InputHost).view as View).context.getSystemService("input_method") as InputMethodManager
        // The second argument is fullEditor, so the connection does not act as a full text editor.
        15 -> BaseInputConnection((payload as InputViewRef).value, false)
        16 -> {
            ((payload as TabScreen).callbacks.onTabSelected as TabSelector).invoke("image_tab")
            Unit
        }
        17 -> {
            (payload as PendingWork).execute()
            Unit
        }
        18 -> DataWrapper(payload as WrappedData)
        // Both end-of-input messages carry what is still unread: this one from the reader's
        // remaining(), the next one the reader's text wrapped in single quotes.
        19 -> "Unexpected end of input: yet to parse ${(payload as InputReader).remaining()}"
        20 -> StringBuilders.appendAndBuild(StringBuilder("Unexpected end of input: yet to parse '"), (payload as StringInputReader).text, '\'')
        21 -> {
            (payload as Controller).trigger()
            Unit
        }
        22 -> {
            // Returns a fresh PackedValue holding the same packed number as the current state
            // value.
            val packed = ((payload as SizeState).state.value as PackedValue).packed
            PackedValue(packed)
        }
        23 -> {
            val packed = ((payload as ValueState).value as PackedValue).packed
            PackedValue(packed)
        }
        24 -> {
            // Builds a polymorphic descriptor with no element descriptors and hands its element
            // setup to a BuilderLambda bound to the serializer, then pairs it with the
            // serializer's base class.
            val kind = SerialKinds.POLYMORPHIC
            val descriptors = arrayOf<SerialDescriptor>()
            val serializer = payload as PolymorphicBaseSerializer
            val descriptor = DescriptorBuilder.build("kotlinx.serialization.Polymorphic", kind, descriptors, BuilderLambda(26, serializer))
            val baseClass = serializer.baseClass
            ContextualDescriptor(descriptor, baseClass)
        }
        // Same pipeline as kind 3, but the settings come from an extras map and the target size
        // from SizeCalculator, which also takes an optional size limit; there is no
        // resource-density branch.
        25 -> {
            val options = BitmapFactory.Options()
            val decoder = payload as StreamImageDecoder
            val rawSource = decoder.source.source()
            val catchingSource = ExceptionCatchingSource(rawSource, 1)
            val bufferedSource = Buffers.buffer(catchingSource)
            // First pass only reads the bounds and mime type.
            options.inJustDecodeBounds = true
            val peeked = bufferedSource.peek()
            BitmapFactory.decodeStream(SourceInputStream(peeked), null, options)
            (catchingSource.exception as Exception?)?.let { throw it }
            options.inJustDecodeBounds = false
            val outMimeType = options.outMimeType
            // The EXIF decision is left to the policy's appliesTo for the mime type, which may be
            // null when the bounds pass could not identify the format.
            val exifData = if (decoder.exifPolicy.appliesTo(outMimeType)) {
                val exifReader = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek()), 1))
                val orientation = exifReader.getIntAttribute(1, "Orientation")
                // Orientation values that mirror the image.
                val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                val rotation = exifReader.rotationDegrees()
                ImageExifData(rotation, isFlipped)
            } else {
                ImageExifData.NONE
            }
            (catchingSource.exception as Exception?)?.let { throw it }

            options.inMutable = false
            val imageOptions = decoder.options
            // The color space is applied only when the option is present, so otherwise the
            // platform default stays in place.
            if (ImageOptionKeys.getColorSpace(imageOptions) != null) {
                options.inPreferredColorSpace = ExtrasReader.read(imageOptions, ImageOptionKeys.COLOR_SPACE) as ColorSpace?
            }
            options.inPremultiplied = ExtrasReader.read(imageOptions, ImageOptionKeys.PREMULTIPLIED) as Boolean
            var config = ExtrasReader.read(imageOptions, ImageOptionKeys.BITMAP_CONFIG) as Bitmap.Config?
            val rotationDegrees = exifData.rotationDegrees
            val isFlipped = exifData.isFlipped
            // The hardware check goes through BitmapConfigs.isHardware rather than a direct
            // comparison with HARDWARE.
            if ((isFlipped || rotationDegrees > 0) && (config == null || BitmapConfigs.isHardware(config))) {
                config = Bitmap.Config.ARGB_8888
            }
            if ((ExtrasReader.read(imageOptions, ImageOptionKeys.ALLOW_RGB565) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            val outConfig = options.outConfig
            options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else config

            val outWidth = options.outWidth
            // Both bounds must be positive before SizeCalculator is used; otherwise the image is
            // decoded at full resolution without scaling.
            if (outWidth > 0 && options.outHeight > 0) {
                val outHeight = options.outHeight
                val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                val sizeLimit = ExtrasReader.read(imageOptions, SizeOptionKeys.SIZE_LIMIT) as SizeSpec?
                val targetSize = imageOptions.size
                val scale = imageOptions.scale
                // Width is packed into the high 32 bits, height into the low 32 bits.
                val packedSize = SizeCalculator.computeDstSize(srcWidth, srcHeight, targetSize, scale, sizeLimit)
                // A packed value of 0x000003E8000002EE unpacks to width 1000 and height 750.
                val dstWidth = (packedSize shr 32).toInt()
                val dstHeight = (packedSize and 0xffffffffL).toInt()
                val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                var sampleSize = when (scale.ordinal) {
                    0 -> Math.min(widthSample, heightSample)
                    1 -> Math.max(widthSample, heightSample)
                    else -> throw NoWhenBranchMatchedException()
                }
                if (sampleSize < 1) {
                    sampleSize = 1
                }
                options.inSampleSize = sampleSize
                val sample = sampleSize.toDouble()
                val widthScale = dstWidth / (srcWidth / sample)
                val heightScale = dstHeight / (srcHeight / sample)
                var scaleFactor = when (scale.ordinal) {
                    0 -> Math.max(widthScale, heightScale)
                    1 -> Math.min(widthScale, heightScale)
                    else -> throw NoWhenBranchMatchedException()
                }
                // The scale is capped only when precision is INEXACT, which plays the same role as
                // allowInexactSize in kind 3.
                if (imageOptions.precision == Precision.INEXACT) {
                    scaleFactor = RangeFunctions.capScale(scaleFactor)
                }
                val isUnscaled = scaleFactor == 1.0
                options.inScaled = !isUnscaled
                if (!isUnscaled) {
                    if (scaleFactor > 1.0) {
                        options.inDensity = Rounding.roundToInt(Int.MAX_VALUE / scaleFactor)
                        options.inTargetDensity = Int.MAX_VALUE
                    } else {
                        options.inDensity = Int.MAX_VALUE
                        options.inTargetDensity = Rounding.roundToInt(Int.MAX_VALUE * scaleFactor)
                    }
                }
            } else {
                options.inSampleSize = 1
                options.inScaled = false
            }

            val decoded = bufferedSource.use { BitmapFactory.decodeStream(SourceInputStream(it), null, options) }
            (catchingSource.exception as Exception?)?.let { throw it }
            var bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            val context = imageOptions.context
            bitmap.density = context.resources.displayMetrics.densityDpi

            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()
                val centerX = bitmap.width / 2.0f
                val centerY = bitmap.height / 2.0f
                if (isFlipped) {
                    matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }
                val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                matrix.mapRect(bounds)
                if (bounds.left != 0.0f || bounds.top != 0.0f) {
                    matrix.postTranslate(-bounds.left, -bounds.top)
                }
                val transformed = if (rotationDegrees != 90 && rotationDegrees != 270) {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }
                // The output is wrapped as an image through ImageAdapters rather than returned as
                // a raw drawable, and the flag says whether it was downscaled or density-scaled.
                Canvas(transformed).drawBitmap(bitmap, matrix, ImagePaints.paint)
                bitmap.recycle()
                bitmap = transformed
            }
            val resources = context.resources
            val image = ImageAdapters.asImage(BitmapDrawable(resources, bitmap))
            val isSampled = options.inSampleSize > 1 || options.inScaled
            DecodedImage(image, isSampled)
        }
        26 -> {
            val model = payload as ScopedModel
            // Launches a ScopeTask for the model in the model's own scope; the call returns
            // without waiting for the task.
            CoroutineLauncher.launchWithDefaults(model.scope(), null, null, ScopeTask(model, null), 3)
            Unit
        }
        27 -> (payload as ResultProvider).result()
        28 -> {
            ((payload as ActionHolder).owner.action as ClickAction).invoke()
            Unit
        }
        else -> {
            (payload as Releasable).release()
            Unit
        }
    }
}
