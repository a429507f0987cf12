/*
 * Builds the polymorphic serializer for the whole SocketConnectionState hierarchy. Each of the
 * three object states gets an ObjectSerializer that always yields its single instance, and Error
 * uses SocketConnectionStateErrorSerializer. Subclasses and serializers are paired by position, so
 * both arrays must keep the order Connected, Connecting, Disconnected, Error. The serial names
 * also act as type discriminators, and the names for Connected and Connecting match the ones at
 * ProviderFactory indexes 0 and 1. Each call to serializer() constructs a new instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.grok.imageedit

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

object SocketConnectionStateSerializer {

    fun serializer(): KSerializer<SocketConnectionState> {
        val baseClass = SocketConnectionState::class
        val subclasses = arrayOf<KClass<out SocketConnectionState>>(Connected::class, Connecting::class, Disconnected::class, SocketConnectionStateError::class)
        val connected = Connected
        val annotations = arrayOf<Annotation>()
        val connectedSerializer = ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Connected", connected, annotations)
        val connecting = Connecting
        val annotations1 = arrayOf<Annotation>()
        val connectingSerializer = ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Connecting", connecting, annotations1)
        val disconnected = Disconnected
        val annotations2 = arrayOf<Annotation>()
        val serializers = arrayOf<KSerializer<out SocketConnectionState>>(connectedSerializer, connectingSerializer, ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Disconnected", disconnected, annotations2), SocketConnectionStateErrorSerializer)
        val annotations3 = arrayOf<Annotation>()
        val sealedSerializer = SealedClassSerializer("ai.x.grok.image.api.model.SocketConnectionState", baseClass, subclasses, serializers, annotations3)
        return sealedSerializer
    }
}
