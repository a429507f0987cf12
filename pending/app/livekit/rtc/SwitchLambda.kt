/*
 * Packs many small one-argument callbacks into one Function1 class that is selected by caseId.
 * Each case casts the captured object, and usually the argument, to the type that branch expects.
 * Side-effect cases return Unit, and the other cases return a computed value: a decoder, a lookup
 * result, a string or a flag. A caseId that does not match its capture type fails with a
 * ClassCastException at the cast. Any caseId not listed, including negative ones, falls through to
 * the Invalidatable branch.
 */
package app.livekit.rtc

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.graphics.BitmapRegionDecoder
import android.os.ParcelFileDescriptor
import android.view.View
import channels.SendPort
import coroutines.Launch
import coroutines.ProducerScope2
import app.conversation.DisposableWrapper
import events.Event
import geometry.OffsetMath
import gesture.GestureState
import gesture.PendingSession
import holders.Holder
import http.Cancellable
import imagesource.AssetImageSource
import imagesource.FileImageSource
import imagesource.ImageSourceHandle
import imagesource.ResourceImageSource
import imagesource.StreamImageSource
import imagesource.ZoomStateProvider
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layer.LayerTransformScope
import layout.UpdatableNode
import layoutvalue.LayoutValue
import listeners.ListenerRegistry
import listeners.ListenerRunnable
import livekit.LivekitRtc
import mapviews.EntriesView
import mapviews.IndexLookup
import mapviews.KeysView
import mapviews.ValuesView
import node.ContinueState
import node.Invalidator
import observers.ObserverRegistry
import observers.ObserverRunnable
import options.AudioPublishOptions
import proto.AddTrackRequestBuilder
import proto.AudioFeature
import proto.TrackSource
import res.ResourceItem
import resload.ResourceLoader
import scopes.Invalidatable
import scopes.ResultHolder
import statenodes.ValueHolderNode
import streams.Closeable2
import transport.Transport
import transportutil.TransportUtils
import units.PackedOffset
import units.PackedVelocity
import views.ViewNames
import zoom.FlingBlock
import zoom.ZoomableContentNode
import zoom.ZoomableNode
import zoomimpl.GestureNode
import zoomimpl.RealZoomState
import zoomimpl.TapBlock

class SwitchLambda(val caseId: Int, val capture: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when(caseId) {
            0 -> {
                // Only a CancellationException cancels the captured producer scope, with that
                // exception as cause. Null and every other throwable are ignored.
                val e = arg as Throwable?
                if (e is CancellationException) {
                    (capture as ProducerScope2).cancel(e)
                }
                return Unit
            }
            1 -> {
                val builder: com.google.protobuf.U0_2 = arg as AddTrackRequestBuilder
                // The request flags are the inverse of the options. For example, dtx=false and
                // red=true give disableDtx=true and disableRed=false.
                with(capture as AudioPublishOptions){
                    builder.d()
                    (builder.Y as LivekitRtc.AddTrackRequest).setDisableDtx(!dtx)
                    builder.d()
                    (builder.Y as LivekitRtc.AddTrackRequest).setDisableRed(!red)
                    // The set keeps features unique. With dtx=false and preconnect=true it ends up
                    // holding TF_NO_DTX and TF_PRECONNECT_BUFFER, and with dtx=true and
                    // preconnect=false it stays empty.
                    val featureMutableSet = mutableSetOf<AudioFeature>()
                    if (!dtx) {
                        featureMutableSet.add(AudioFeature.TF_NO_DTX)
                    }
                    if (preconnect) {
                        featureMutableSet.add(AudioFeature.TF_PRECONNECT_BUFFER)
                    }
                    builder.d()
                    (builder.Y as LivekitRtc.AddTrackRequest).addAllAudioFeatures(featureMutableSet)
                    // With no source in the options, the track is announced as a microphone.
                    val trackSource = source?.toProto() ?: TrackSource.MICROPHONE
                    builder.d()
                    (builder.Y as LivekitRtc.AddTrackRequest).setSource(trackSource)
                }
                return Unit
            }
            2 -> {
                val state = arg as GestureState
                // A cancelled gesture clears the captured flag and stops the traversal. Otherwise
                // the flag is left as it was and traversal continues.
                if (state.cancelled) {
                    (capture as Ref.BooleanRef).element = false
                    return ContinueState.CancelTraversal
                }
                return ContinueState.ContinueTraversal
            }
            3 -> {
                val cause = arg as Throwable?
                (capture as PendingSession).let{
                    // The continuation is cancelled with the cause, which may be null, and then
                    // cleared. A second invocation then finds null and does nothing.
                    it.continuation?.cancel(cause)
                    it.continuation = null
                }
                return Unit
            }
            4 -> {
                val node = capture as UpdatableNode
                // The node receives both its current value and the incoming LayoutValue.
                node.update(node.current, arg as LayoutValue)
                return Unit
            }
            5 -> {
                ((capture as Holder).channel as SendPort).close(null)
                return Unit
            }
            6 -> {
                (capture as Closeable2).close(null)
                return Unit
            }
            7 -> {
                (capture as Cancellable).cancel()
                return Unit
            }
            8 -> {
                TransportUtils.release(capture as Transport)
                return Unit
            }
            9 -> {
                // Looks up the resource by its id only; the rest of the ResourceItem is not
                // consulted.
                return (capture as IndexLookup).get((arg as ResourceItem).id)
            }
            10 -> {
                return ResourceLoader.load((arg as ResourceItem), (capture as Resources))
            }

            11 -> {
                (arg as Event).let{
                    val registry = capture as ListenerRegistry
                    // The event is posted to the registry's executor instead of being delivered
                    // inline, so listeners run whenever that executor schedules them.
                    registry.executor().execute(
                        ListenerRunnable(
                            registry,
                            it,
                            0
                        )
                    )
                    return Unit
                }
            }
            12 -> {
                val entry = arg as Map.Entry<*, *>
                val iterable: Iterable<Any?> = capture as Collection<Any?>
                val value = entry.value as View
                // Yields true when the entry's View has a transition name contained in the
                // captured collection. A non-View value throws at the cast.
                return iterable.contains(ViewNames.transitionName(value))
            }
            13 -> {
                (arg as Event).let {
                    val registry = capture as ObserverRegistry
                    registry.executor().execute(
                        ObserverRunnable(registry, it, 0)
                    )
                    return Unit
                }
            }
            14 -> {
                // The asset is opened with random access. A stream that is not an AssetInputStream
                // is rejected with an exception, and use closes the stream whether decoding
                // succeeds or throws.
                return with((arg as Context).assets.open((capture as AssetImageSource).assetName, AssetManager.ACCESS_RANDOM)){
                    this.use {
                        if (it !is AssetManager.AssetInputStream) {
                            throw IllegalStateException("BitmapRegionDecoder won't be able to optimize reading of this asset")
                        }
                        BitmapRegionDecoder.newInstance(it, false)!!
                    }
                }

            }
            15 -> {
                // The file is opened read-only, and the descriptor is closed by use once the
                // decoder has been created.
                return with(ParcelFileDescriptor.open((capture as FileImageSource).path.toFile(), ParcelFileDescriptor.MODE_READ_ONLY)){
                    this.use {
                        BitmapRegionDecoder.newInstance(fileDescriptor, false)
                    }
                }

            }
            16 -> {
                return with((arg as Context).resources.openRawResource((capture as ResourceImageSource).resourceId)) {
                    this.use {
                        BitmapRegionDecoder.newInstance(it, false)!!
                    }
                }
            }
            17 -> {
                return DisposableWrapper(5, capture as ImageSourceHandle)
            }
            18 -> {
                // The stream comes from the image source with the given Context and is closed
                // after the decoder is built.
                return with((capture as StreamImageSource).openStream((arg as Context))) {
                    this.use {
                        BitmapRegionDecoder.newInstance(it, false)!!
                    }
                }
            }
            19 -> {
                ((capture as ZoomStateProvider).invoke() as RealZoomState).let {
                    (arg as LayerTransformScope).let { content ->
                        content.setScaleX(Float.fromBits((it.scale shr 32).toInt()))
                        content.setScaleY(Float.fromBits((it.scale and 0xFFFFFFFFL).toInt()))
                        content.setRotation(it.rotation)
                        val offset = it.offset
                        // Offset uses the same packing as scale: the high half is translationX and
                        // the low half is translationY.
                        content.setTranslationX(Float.fromBits((offset shr 32).toInt()))
                        content.setTranslationY(Float.fromBits((offset and 0xFFFFFFFFL).toInt()))
                        content.setTransformOrigin(it.transformOrigin())
                    }
                    return Unit
                }

            }
            20 -> {
                val velocity = (arg as PackedVelocity).packedValue
                val node = capture as ZoomableNode
                // A fling starts only once the content layout is known. Before that, the velocity
                // is dropped.
                if (node.zoomState.contentLayout() != null){
                    Launch.launchDefault(node.coroutineScope(), null, null, FlingBlock(node, velocity, null), 3)
                }
                return Unit
            }
            21 -> {
                val layer = arg as LayerTransformScope
                val node = capture as ZoomableContentNode
                val state = node.state() as RealZoomState
                // Only the base scale is applied here, not the full zoom scale used by case 19.
                layer.setScaleX(Float.fromBits((state.baseScale.packedValue shr 32).toInt()))
                val scale = state.baseScale.packedValue
                layer.setScaleY(Float.fromBits((scale and 0xFFFFFFFFL).toInt()))
                layer.setTransformOrigin(state.transformOrigin())
                // Without a placement, no translation is set on the layer.
                val placement = node.placement()
                if (placement != null) {
                    // Flips the sign bit of both packed floats, negating the translation.
                    val translation = OffsetMath.combine(placement.offset, scale) xor 0x8000000080000000UL.toLong()
                    layer.setTranslationX(Float.fromBits((translation shr 32).toInt()))
                    layer.setTranslationY(Float.fromBits((translation and 0xFFFFFFFFL).toInt()))
                }
                return Unit
            }
            22 -> {
                val point = (arg as PackedOffset).packedValue
                with(capture as GestureNode){
                    this.coroutineScope().let{
                        // The tap position is forwarded still packed, and the tap is handled in a
                        // coroutine launched on the node's scope.
                        val block = TapBlock(this@with, point, null)
                        Launch.launchDefault(it, null, null, block, 3)
                    }
                }
                return Unit
            }
            23 -> {
                // Entries, keys and values views print a self-reference as "(this)", so a view
                // that contains itself does not recurse forever in toString.
                return if(arg !== (capture as EntriesView)) {
                    arg.toString()
                }else "(this)"
            }
            24 -> {
                return if(arg !== (capture as KeysView)) {
                    arg.toString()
                }else "(this)"
            }
            25 -> {
                return if(arg !== (capture as ValuesView)) {
                    arg.toString()
                }else "(this)"
            }
            26 -> {
                return (capture as ResultHolder).result
            }
            27 ->{
                // Returns true when the argument is not equal to the holder's current state value.
                return arg != (capture as ValueHolderNode).let{
                    it.state.value
                }
            }
            28 -> {
                (capture as Invalidator).let{
                    // Asks the captured Invalidator to invalidate itself; nothing is returned but
                    // Unit.
                    it.invalidate()
                }
                return Unit
            }
            else -> {
                (capture as Invalidatable).let{
                    // This branch also handles any unlisted caseId, so an unknown id with a
                    // capture that is not Invalidatable throws here.
                    it.invalidate()
                }
                return Unit
            }
        }
    }
}
