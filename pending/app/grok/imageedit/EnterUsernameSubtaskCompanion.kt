/*
 * Returns one of many prebuilt values, chosen by the integer x given at construction, through a
 * single invoke call. The values include kotlinx serialization serializers for object and enum
 * types, plain constants, a fresh random UUID, and objects built from other classes. Each invoke
 * runs its branch again, so the branches that construct objects or call randomUUID give a new
 * value on every call. Any x outside 0 to 28, including a negative one, falls through to the else
 * branch, which builds an enum serializer for LoginRedirectSource. The suppressed visibility
 * checks let the file call the internal ObjectSerializer and createSimpleEnumSerializer helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.imageedit

import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import navigation.LoginRedirectSource
import settings.DataControlsConfig
import settings.RecentlyDeletedConversationConfig
import settings.RootConfig
import settings.SharedLinksConfig
import settings.UserProfileConfig
import java.util.UUID

/**
 * The return type is Any, so callers must cast the result to the type they expect for their x.
 */
class EnterUsernameSubtaskCompanion(val x: Int) : () -> Any {
    override operator fun invoke(): Any =
        when (x) {
            // Each object serializer takes a serial name, the singleton instance and an empty
            // annotation array, so the object is encoded as a structure with no fields.
            0 -> ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Error", LocalImageError, arrayOf())
            1 -> ObjectSerializer("ai.x.grok.image.api.model.LocalImageStatus.Processing.VideoGenStarted", VideoGenStarted, arrayOf())
            // Builds an enum serializer over every constant that values() returns, in declaration
            // order.
            2 -> createSimpleEnumSerializer("ai.x.grok.image.api.model.MainMediaDisplayMode", MainMediaDisplayMode.values())
            3 -> ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Disconnected", SocketDisconnected, arrayOf())
            4 -> a3.w1.a
            5 -> a3.y1_2.a
            6 -> a3.j0_2.f(
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                -1, 65535,
            )
            7 -> true
            8 -> 1.0f
            9 -> true
            10 -> o4.h_2(48)
            11 -> false
            12 -> a3.i3_2.a
            // This is the only branch that gives a random value, and it differs on every call.
            13 -> UUID.randomUUID()
            14 -> app.compose.screens.H3_2(0L, 3)
            15 -> app.compose.screens.U3_2()
            16 -> o4.h_2(0)
            17 -> d3.d0_2.a
            18 -> {
                // Each of the fifteen styles is read once into a local, then passed twice below.
                val displayLarge = d3.c0_2.d
                val displayMedium = d3.c0_2.e
                val displaySmall = d3.c0_2.f
                val headlineLarge = d3.c0_2.g
                val headlineMedium = d3.c0_2.h
                val headlineSmall = d3.c0_2.i
                val titleLarge = d3.c0_2.m
                val titleMedium = d3.c0_2.n
                val titleSmall = d3.c0_2.o
                val bodyLarge = d3.c0_2.a
                val bodyMedium = d3.c0_2.b
                val bodySmall = d3.c0_2.c
                val labelLarge = d3.c0_2.j
                val labelMedium = d3.c0_2.k
                val labelSmall = d3.c0_2.l
                // The same fifteen styles are passed twice.
                a3.k6_2(
                    displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
                    titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
                    displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall,
                    titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall,
                )
            }
            // Cases 19 to 23 each serialize a settings config object with no fields, under its own
            // serial name.
            19 -> ObjectSerializer("com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.DataControls", DataControlsConfig, arrayOf())
            20 -> ObjectSerializer("com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation", RecentlyDeletedConversationConfig, arrayOf())
            21 -> ObjectSerializer("com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.Root", RootConfig, arrayOf())
            22 -> ObjectSerializer("com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.SharedLinks", SharedLinksConfig, arrayOf())
            23 -> ObjectSerializer("com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.UserProfile", UserProfileConfig, arrayOf())
            24 -> be.d_2()
            25 -> be.Q_2(10)
            26 -> {
                val color = x3.A_2.k
                // 16L is the unspecified color; it is kept as is, any other color gets 70% of its alpha.
                val tintColor = if (color != 16L) x3.A_2.b(x3.A_2.d(color) * 0.7f, color) else color
                // Only the tint uses the scaled tintColor, while the first argument of t_2 below
                // gets the original color, so the 70% change never reaches that argument.
                val tint = be.w_2(tintColor)
                val blurRadius = be.e_2.a
                val fallbackTint = be.w_2.d
                val tints = Oa.w0_2.J(tint)
                be.t_2(color, tints, blurRadius, 0.15f, fallbackTint)
            }
            27 -> be.Q_2(3)
            // Case 28 asks LoginRedirectSource for its own serializer, while the else branch
            // builds one from its values instead.
            28 -> LoginRedirectSource.serializer()
            else -> createSimpleEnumSerializer("ai.x.navigation.LoginArgs.LoginRedirectSource", LoginRedirectSource.values())
        }
}
