/*
 * Maps a fixed integer index to one value: mostly kotlinx.serialization serializers for object
 * singletons and sealed hierarchies (socket connection state, deep-link actions, customization
 * presets, recently-deleted screen state), plus a few plain defaults and a disk cache sized from
 * the volume. A caller keeps a ProviderFactory that holds one index and invokes it as a function
 * whenever it needs the value. The result is typed Any, so the caller must cast it to whatever
 * that index yields. The index is the only state and nothing is cached, so each invocation runs
 * its branch again. Several branches build the same object serializer under the same serial name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.grok.imageedit

import ageverification.AgeVerificationStatus
import ageverification.AgeVerificationStatusSet
import android.os.StatFs
import customize.ConcisePreset
import customize.CustomPreset
import customize.FormalPreset
import app.component.InternalPresetSerializer
import customize.PresetType
import customize.PresetTypeOther
import customize.PresetTypeOtherSerializer
import customize.SocraticPreset
import deeplink.ImagineActionData
import deeplink.ImagineActionSerializer
import deeplink.ImagineDeepLinkAction
import deeplink.SuperGrokDeepLink
import deeplink.VoiceDeepLink
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.ObjectSerializer
import model.ImageRefSerializer
import okio.FileSystem
import app.grok.state.DeleteConfirmationDialogState
import app.grok.state.DeleteDialogHidden
import recentlydeleted.DeleteDialogVisible
import recentlydeleted.DeleteDialogVisibleSerializer
import app.grok.state.MenuSheetHidden
import app.grok.state.MenuSheetState
import app.grok.state.MenuSheetVisible
import recentlydeleted.MenuSheetVisibleSerializer
import app.grok.state.RecentlyDeletedData
import app.grok.state.RecentlyDeletedDataSerializer
import recentlydeleted.RecentlyDeletedError
import recentlydeleted.RecentlyDeletedLoading
import recentlydeleted.RecentlyDeletedState
import kotlin.reflect.KClass

class ProviderFactory(val index: Int) : () -> Any {

    override fun invoke(): Any {
        // Indexes 0 through 28 each have their own branch. Every other value, negative ones
        // included, falls to else and gets the DeleteConfirmationDialogState serializer, so an
        // out-of-range index quietly returns a serializer instead of failing.
        return when (index) {
            0 -> {
                val connected = Connected
                val annotations = arrayOf<Annotation>()
                // An ObjectSerializer always decodes to this one Connected instance, and its
                // serial name is the same as the one SocketConnectionStateSerializer registers for
                // Connected.
                ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Connected", connected, annotations)
            }
            1 -> {
                val connecting = Connecting
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("ai.x.grok.image.api.model.SocketConnectionState.Connecting", connecting, annotations)
            }
            2 -> bg.e_2(String.serializer())
            3 -> {
                val fileSystem = FileSystem.SYSTEM
                // The cache sits in a fixed subdirectory of the system temp directory, so every
                // invocation points at the same path.
                val directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY / "coil3_disk_cache"
                // 2% of the volume, kept between 10 MB and 250 MB
                var maxSize = 10485760L
                // The 10 MB starting value is also the fallback: if creating the directory or
                // querying StatFs throws, the empty catch leaves maxSize unchanged.
                try {
                    val file = directory.toFile()
                    // StatFs needs a path that exists, so the directory is created first. The
                    // result of mkdir is ignored because it returns false when the directory is
                    // already there.
                    file.mkdir()
                    val absolutePath = file.absolutePath
                    val fs = StatFs(absolutePath)
                    val blockCountLong = fs.blockCountLong
                    // blockSizeLong times blockCountLong is the total size of the volume, not its
                    // free space. Example: a 64 GiB volume gives 0.02 × 68719476736 ≈ 1374389534
                    // bytes, which is clamped down to 262144000. A 256 MiB volume gives 5368709,
                    // which is raised to 10485760.
                    maxSize = (0.02 * (fs.blockSizeLong * blockCountLong)).toLong().coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                }
                Z7.i_2(maxSize, fileSystem, directory)
            }
            4 -> {
                val unit = a3.i_2.a
                a3.t1_2.a
            }
            5 -> e3.z.s(g4.F_2(7, 0L, null))
            6 -> e3.z.s(false)
            // Returned boxed as Any, so a caller must cast it to Float.
            7 -> 0.0f
            8 -> {
                val baseClass = ImagineDeepLinkAction::class
                val subclasses = arrayOf<KClass<out ImagineDeepLinkAction>>(ImagineActionData::class)
                val serializers = arrayOf<KSerializer<out ImagineDeepLinkAction>>(ImagineActionSerializer)
                val annotations = arrayOf<Annotation>()
                // SealedClassSerializer pairs subclasses and serializers by position, so both
                // arrays must be the same length and in the same order. Here the single Action
                // subclass, ImagineActionData, is handled by ImagineActionSerializer.
                val sealedSerializer = SealedClassSerializer("ai.x.navigation.GrokDeepLink.Imagine.Action", baseClass, subclasses, serializers, annotations)
                sealedSerializer
            }
            9 -> {
                val superGrok = SuperGrokDeepLink
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("ai.x.navigation.GrokDeepLink.SuperGrok", superGrok, annotations)
            }
            10 -> {
                val voice = VoiceDeepLink
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("ai.x.navigation.GrokDeepLink.Voice", voice, annotations)
            }
            11 -> bg.e_2(ImageRefSerializer)
            12 -> {
                val baseClass = PresetType::class
                // The five subclasses are listed in this order, and the serializers array below
                // must give their serializers in exactly the same order, ending with
                // PresetTypeOther paired with PresetTypeOtherSerializer.
                val subclasses = arrayOf<KClass<out PresetType>>(ConcisePreset::class, CustomPreset::class, FormalPreset::class, SocraticPreset::class, PresetTypeOther::class)
                val concise = ConcisePreset
                val annotations = arrayOf<Annotation>()
                val conciseSerializer = ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Concise", concise, annotations)
                val custom = CustomPreset
                val annotations1 = arrayOf<Annotation>()
                val customSerializer = ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Custom", custom, annotations1)
                val formal = FormalPreset
                val annotations2 = arrayOf<Annotation>()
                val formalSerializer = ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Formal", formal, annotations2)
                val socratic = SocraticPreset
                val annotations3 = arrayOf<Annotation>()
                // The four object serializers built here repeat, under identical serial names, the
                // ones that branches 13 to 16 return on their own. A preset encoded either way
                // therefore carries the same name.
                val serializers = arrayOf<KSerializer<out PresetType>>(conciseSerializer, customSerializer, formalSerializer, ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Socratic", socratic, annotations3), PresetTypeOtherSerializer)
                val annotations4 = arrayOf<Annotation>()
                val sealedSerializer = SealedClassSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType", baseClass, subclasses, serializers, annotations4)
                sealedSerializer
            }
            13 -> {
                val concise = ConcisePreset
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Concise", concise, annotations)
            }
            14 -> {
                val custom = CustomPreset
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Custom", custom, annotations)
            }
            15 -> {
                val formal = FormalPreset
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Formal", formal, annotations)
            }
            16 -> {
                val socratic = SocraticPreset
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("com.x.grok.history.settings.customize.GrokCustomizationPresetType.Socratic", socratic, annotations)
            }
            17 -> bg.e_2(InternalPresetSerializer)
            18 -> cg.u_2.b
            19 -> cg.r_2.b
            20 -> cg.p_2.b
            21 -> cg.t_2.b
            22 -> cg.e_2.b
            // A status set that holds only OVER_AGE; index 24 adds UNDER_AGE to it.
            23 -> AgeVerificationStatusSet(arrayOf(AgeVerificationStatus.OVER_AGE))
            24 -> AgeVerificationStatusSet(arrayOf(AgeVerificationStatus.OVER_AGE, AgeVerificationStatus.UNDER_AGE))
            25 -> {
                val hidden = DeleteDialogHidden
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden", hidden, annotations)
            }
            26 -> {
                val hidden = MenuSheetHidden
                val annotations = arrayOf<Annotation>()
                ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden", hidden, annotations)
            }
            27 -> {
                val baseClass = RecentlyDeletedState::class
                // The order Data, Error, Loading must match the serializers array below. There,
                // only Data uses a generated serializer, and the other two are objects.
                val subclasses = arrayOf<KClass<out RecentlyDeletedState>>(RecentlyDeletedData::class, RecentlyDeletedError::class, RecentlyDeletedLoading::class)
                val error = RecentlyDeletedError
                val annotations = arrayOf<Annotation>()
                val errorSerializer = ObjectSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Error", error, annotations)
                val loading = RecentlyDeletedLoading
                val annotations1 = arrayOf<Annotation>()
                val loadingSerializer = ObjectSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Loading", loading, annotations1)
                val serializers = arrayOf<KSerializer<out RecentlyDeletedState>>(RecentlyDeletedDataSerializer, errorSerializer, loadingSerializer)
                val annotations2 = arrayOf<Annotation>()
                val sealedSerializer = SealedClassSerializer("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState", baseClass, subclasses, serializers, annotations2)
                sealedSerializer
            }
            28 -> {
                val baseClass = MenuSheetState::class
                val subclasses = arrayOf<KClass<out MenuSheetState>>(MenuSheetHidden::class, MenuSheetVisible::class)
                val hidden = MenuSheetHidden
                val annotations = arrayOf<Annotation>()
                // The Hidden serializer is rebuilt here under the same serial name as in branch
                // 26. It is paired with MenuSheetHidden::class first, then
                // MenuSheetVisibleSerializer is paired with MenuSheetVisible.
                val serializers = arrayOf<KSerializer<out MenuSheetState>>(ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden", hidden, annotations), MenuSheetVisibleSerializer)
                val annotations1 = arrayOf<Annotation>()
                val sealedSerializer = SealedClassSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState", baseClass, subclasses, serializers, annotations1)
                sealedSerializer
            }
            else -> {
                // Reached for index 29 and for any other unmatched index. It mirrors branch 28:
                // Hidden shares its serial name with branch 25, and DeleteDialogVisibleSerializer
                // covers the visible state.
                val baseClass = DeleteConfirmationDialogState::class
                val subclasses = arrayOf<KClass<out DeleteConfirmationDialogState>>(DeleteDialogHidden::class, DeleteDialogVisible::class)
                val hidden = DeleteDialogHidden
                val annotations = arrayOf<Annotation>()
                val serializers = arrayOf<KSerializer<out DeleteConfirmationDialogState>>(ObjectSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden", hidden, annotations), DeleteDialogVisibleSerializer)
                val annotations1 = arrayOf<Annotation>()
                val sealedSerializer = SealedClassSerializer("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState", baseClass, subclasses, serializers, annotations1)
                sealedSerializer
            }
        }
    }
}
