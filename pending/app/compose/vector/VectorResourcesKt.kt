/*
 * Turns drawable resources into painters, hosts several composables that wire a GalleryPermission
 * component's state and callbacks into animated layouts, and wraps android.os.Trace.
 * loadPainterResource parses vector XML into a D3.e_2 builder whose builder.i list works as a
 * stack of groups, and caches the result per theme and id behind weak references; any other
 * resource is loaded as a bitmap. The composables share one pattern: they fold their parameters
 * into 3-bit slots of a dirty mask, skip their body when every slot reports unchanged and z()
 * returns true, rebuild each remembered callback only when its keys change, and finally store an
 * object that captures their arguments in scope.d. The trace helpers call G4.b_2 on API 29 and
 * later; below that they use Trace methods found by reflection and kept in the shared Method
 * fields. Below API 29, isTracingEnabled is the only place that loads traceTagApp, so the other
 * reflective trace calls pass 0 as the tag until it has run.
 */
package app.compose.vector

import B2.D_2
import F.BackdropType
import F.E0_2
import F.FilterState
import F.GalleryPermission
import F.O0_2
import I.G_2
import J.i0_2
import Q3.S_2
import R3.K0_2
import R3.p1_2
import V0.G0_2
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.Trace
import android.os.UserManager
import android.text.Layout
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.util.Xml
import android.view.KeyEvent
import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.d0_2
import com.google.android.gms.internal.measurement.M1_2
import com.google.android.gms.internal.measurement.i2_2
import app.dispatch4.D0_2
import app.dispatch4.Z_2
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import x3.P_2
import x3.o0_2
import x3.w0_2

/**
 * Tag passed as the first argument of every reflective Trace call. Only the reflective path of
 * isTracingEnabled assigns it, so it stays 0 until that path has run.
 */
var traceTagApp: Long = 0

/**
 * Reflective handles to Trace methods, used only below API 29. Each is looked up on its first use
 * and reused by later calls.
 */
var isTagEnabledMethod: Method? = null
var asyncTraceBeginMethod: Method? = null
var asyncTraceEndMethod: Method? = null
var traceCounterMethod: Method? = null

/**
 * Multiplies the value from x3.A_2.d(color) by alpha and rebuilds the color with x3.A_2.b. NaN or
 * an alpha of 1 or more returns color unchanged. For example, alpha 0.5 with d giving 0.8 passes
 * 0.4.
 */
fun multiplyAlpha(
    alpha: Float, color: Long,
): Long {
    return if (!alpha.isNaN() && alpha < 1.0f) x3.A_2.b(x3.A_2.d(color) * alpha, color) else color
}

/**
 * Without a theme, attribute references in set are not resolved against any theme. With one,
 * obtainStyledAttributes applies it with no default style attribute and no default style resource.
 * The caller must recycle the returned array, as the vector parser does after each tag.
 */
fun obtainAttributes(resources: Resources, theme: Resources.Theme?, set: AttributeSet, attrs: IntArray): TypedArray {
    return if (theme == null) {
        resources.obtainAttributes(set, attrs)
    } else {
        theme.obtainStyledAttributes(set, attrs, 0, 0)
    }
}

/**
 * Loads a painter for the resource [id]: `.xml` resources are parsed as vector drawables and cached
 * per theme, everything else is loaded as a bitmap.
 */
fun loadPainterResource(id: Int, composer: Composer, changed: Int): C3.d_2 {
    val composerImpl = composer as e3.s_2
    val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
    val resources = composerImpl.j(AndroidCompositionLocals_androidKt.c) as Resources
    val idCache = composerImpl.j(AndroidCompositionLocals_androidKt.e) as W3.d_2
    // The resolved TypedValue for each id is memoized in the shared idCache, guarded by its own
    // lock. On a miss, getValue with resolveRefs set to true follows reference chains to the final
    // value. The id and the value are then written at slot map.d(id) of the parallel arrays b and
    // c.
    val value = synchronized(idCache) {
        var cachedValue = idCache.a.b(id) as TypedValue?
        if (cachedValue == null) {
            cachedValue = TypedValue()
            resources.getValue(id, cachedValue, true)
            val map = idCache.a
            val slot = map.d(id)
            map.b[slot] = id
            map.c[slot] = cachedValue
        }
        cachedValue
    }
    val string = value.string
    val painter: C3.d_2
    // For file-based resources, value.string holds the file path. A non-null string accepted by
    // tf.r_2.Z with ".xml" takes the vector branch. Everything else takes the bitmap branch,
    // including a null string.
    if (string != null && tf.r_2.Z(".xml", string)) {
        composerImpl.W(-1771786530)
        val theme = context.theme
        val changingConfigurations = value.changingConfigurations
        val vectorCache = composerImpl.j(AndroidCompositionLocals_androidKt.d) as W3.c_2
        // The key combines theme and id, so the same drawable under another theme is parsed
        // separately. A reference whose target has been collected leaves entry null and leads to a
        // fresh parse.
        val key = W3.b_2(theme, id)
        val reference = vectorCache.a.get(key) as WeakReference<*>?
        var entry: W3.a_2? = if (reference != null) reference.get() as W3.a_2? else null
        if (entry == null) {
            val xml = resources.getXml(id)
            var next = xml.next()
            // Skips prolog events up to the first start tag. Reaching END_DOCUMENT first means the
            // file has no element, and it is rejected.
            while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT) {
                next = xml.next()
            }
            if (next != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            if (xml.name != "vector") {
                throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
            }
            val attrs = Xml.asAttributeSet(xml)
            val parser = E3.a_2(xml)
            // Root attributes come from the array for E3.b_2.a, and each getter index points into
            // that set. After each read, the array's changingConfigurations are passed to
            // parser.b; the value read back from parser.b at the end goes into the cache entry.
            val array = obtainAttributes(resources, theme, attrs, E3.b_2.a)
            parser.b(array.changingConfigurations)
            // autoMirrored is read only when the android-namespace attribute is literally on the
            // tag; otherwise it is false.
            val autoMirrored = if (!hasAttribute(xml, "autoMirrored")) false else array.getBoolean(5, false)
            parser.b(array.changingConfigurations)
            // Both viewport sizes must come out strictly positive. A missing attribute falls back
            // to the default 0 and fails the check below, with the position description prepended
            // to the message.
            val viewportWidth = parser.a(array, "viewportWidth", 7, 0.0f)
            val viewportHeight = parser.a(array, "viewportHeight", 8, 0.0f)
            if (viewportWidth <= 0.0f) {
                throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportWidth > 0")
            }
            if (viewportHeight <= 0.0f) {
                throw XmlPullParserException(array.positionDescription + "<VectorGraphic> tag requires viewportHeight > 0")
            }
            // getDimension returns pixels, with 0 when absent. These values are converted to dp
            // further down.
            val width = array.getDimension(3, 0.0f)
            parser.b(array.changingConfigurations)
            val height = array.getDimension(2, 0.0f)
            parser.b(array.changingConfigurations)
            val tint: Long
            // An unresolved theme attribute at index 1 gives x3.A_2.k. An inline color int becomes
            // a single-color ColorStateList, and any other value is loaded through F4.c_2.c. The
            // list's default color then becomes the tint. With no value at index 1 the tint is
            // also x3.A_2.k.
            if (array.hasValue(1)) {
                val tintValue = TypedValue()
                array.getValue(1, tintValue)
                if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
                    tint = x3.A_2.k
                } else {
                    val colorStateList: ColorStateList?
                    if (hasAttribute(xml, "tint")) {
                        val typedValue = TypedValue()
                        array.getValue(1, typedValue)
                        val type = typedValue.type
                        if (type == TypedValue.TYPE_ATTRIBUTE) {
                            throw UnsupportedOperationException("Failed to resolve attribute at index 1: $typedValue")
                        }
                        colorStateList = if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                            ColorStateList.valueOf(typedValue.data)
                        } else {
                            F4.c_2.c(array.resources, array.getResourceId(1, 0), theme)
                        }
                    } else {
                        colorStateList = null
                    }
                    parser.b(array.changingConfigurations)
                    tint = if (colorStateList != null) o0_2.c(colorStateList.defaultColor) else x3.A_2.k
                }
            } else {
                tint = x3.A_2.k
            }
            // getInt returns -1 when the attribute is absent, and the mapping below sends -1 to
            // its else branch.
            val tintMode = array.getInt(6, -1)
            parser.b(array.changingConfigurations)
            // Maps the drawable's tint mode attribute to a blend mode
            val blendMode = when (tintMode) {
                // Only the five listed values are translated; for example 14 becomes 13 and 16
                // becomes 12. The value -1 and any unlisted value yield 5.
                3 -> 3
                9 -> 9
                14 -> 13
                15 -> 14
                16 -> 12
                else -> 5
            }
            // Dividing by density turns pixels into dp; for example 96 px at density 2.0 gives a
            // default width of 48.
            val defaultWidth = width / resources.displayMetrics.density
            val defaultHeight = height / resources.displayMetrics.density
            // Every root attribute has to be read before this point, because a TypedArray cannot
            // be used after recycle.
            array.recycle()
            // builder.i serves as a stack of D3.d_2 groups. Group and clip-path tags push entries,
            // paths are appended to the j list of the top entry, and closing a group pops entries
            // and appends each one to the entry below it.
            val builder = D3.e_2(null, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tint, blendMode, autoMirrored, 1)
            // Clip paths open extra groups that are closed together with their enclosing group
            var pendingClipGroups = 0
            // The parser starts on the root vector tag, which matches none of the names handled
            // below. The loop then advances one event per pass until END_DOCUMENT, or until an
            // END_TAG at depth 0.
            while (xml.eventType != XmlPullParser.END_DOCUMENT && (xml.depth >= 1 || xml.eventType != XmlPullParser.END_TAG)) {
                val current = parser.a
                val eventType = current.eventType
                if (eventType != XmlPullParser.START_TAG) {
                    if (eventType == XmlPullParser.END_TAG && "group" == current.name) {
                        // Closing a group pops the group itself plus every clip-path group opened
                        // since the last group close. For example, a group with two clip-path
                        // children has pendingClipGroups 2, so three entries are popped. Each
                        // popped entry is wrapped in D3.H and appended to the entry left on top,
                        // so the clip groups end up nested inside the closing group.
                        val groupsToClose = pendingClipGroups + 1
                        for (index in 0 until groupsToClose) {
                            if (builder.k) {
                                N3.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                            }
                            val stack = builder.i
                            val popped = stack.removeAt(stack.size - 1) as D3.d_2
                            (p1.a_2.d(1, stack) as D3.d_2).j
                                .add(D3.H(popped.a, popped.b, popped.c, popped.d, popped.e, popped.f, popped.g, popped.h, popped.i,
                                    popped.j))
                        }
                        // Resetting the counter makes the next group end pop only the clip groups
                        // opened after this point.
                        pendingClipGroups = 0
                    }
                } else {
                    val name = current.name
                    if (name != null) {
                        val pathParser = parser.c
                        when (name) {
                            "group" -> {
                                // Group attributes come from E3.b_2.b. Scale defaults to 1 and the
                                // other transform values default to 0.
                                val groupArray = obtainAttributes(resources, theme, attrs, E3.b_2.b)
                                parser.b(groupArray.changingConfigurations)
                                val rotation = parser.a(groupArray, "rotation", 5, 0.0f)
                                val pivotX = groupArray.getFloat(1, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val pivotY = groupArray.getFloat(2, 0.0f)
                                parser.b(groupArray.changingConfigurations)
                                val scaleX = parser.a(groupArray, "scaleX", 3, 1.0f)
                                val scaleY = parser.a(groupArray, "scaleY", 4, 1.0f)
                                val translateX = parser.a(groupArray, "translateX", 6, 0.0f)
                                val translateY = parser.a(groupArray, "translateY", 7, 0.0f)
                                val groupNameValue = groupArray.getString(0)
                                parser.b(groupArray.changingConfigurations)
                                // A missing name becomes the empty string, so every group carries
                                // a non-null name.
                                val groupName = groupNameValue ?: ""
                                groupArray.recycle()
                                if (builder.k) {
                                    N3.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                // The group is pushed with an empty child list. Later paths,
                                // groups and clips attach to it until its END_TAG pops it.
                                val group = D3.d_2(groupName, rotation, pivotX, pivotY, scaleX, scaleY, translateX, translateY, emptyList(), 512)
                                builder.i.add(group)
                            }
                            "path" -> {
                                val pathArray = obtainAttributes(resources, theme, attrs, E3.b_2.c)
                                parser.b(pathArray.changingConfigurations)
                                // Presence of pathData is checked on the raw tag through current,
                                // while its value is read from the styled array below.
                                if (!hasAttribute(current, "pathData")) {
                                    throw IllegalArgumentException("No path data available")
                                }
                                val pathNameValue = pathArray.getString(0)
                                parser.b(pathArray.changingConfigurations)
                                val pathName = pathNameValue ?: ""
                                val pathString = pathArray.getString(2)
                                parser.b(pathArray.changingConfigurations)
                                // A non-null path string is parsed by j of parser.c into a fresh
                                // node list. A null string gives an empty list.
                                val pathData: List<*>
                                if (pathString == null) {
                                    pathData = emptyList<Any>()
                                } else {
                                    val nodes = ArrayList<Any>()
                                    pathParser.j(pathString, nodes)
                                    pathData = nodes
                                }
                                // The returned Db.r_2 is used below with b read as a Shader and a
                                // as a color int. An absent attribute yields a zero color and no
                                // shader.
                                val fillColor = getNamedComplexColor(pathArray, parser.a, theme, "fillColor", 1)
                                parser.b(pathArray.changingConfigurations)
                                val fillAlpha = parser.a(pathArray, "fillAlpha", 12, 1.0f)
                                // Cap and join are read only when present, so an absent attribute
                                // gives -1. Caps keep 0, 1 and 2 and send anything else to 0;
                                // joins keep 0 and 1 and send anything else, including -1, to 2.
                                val capValue = if (!hasAttribute(parser.a, "strokeLineCap")) -1 else pathArray.getInt(8, -1)
                                parser.b(pathArray.changingConfigurations)
                                val strokeLineCap = when (capValue) {
                                    0 -> 0
                                    1 -> 1
                                    2 -> 2
                                    else -> 0
                                }
                                val joinValue = if (!hasAttribute(parser.a, "strokeLineJoin")) -1 else pathArray.getInt(9, -1)
                                parser.b(pathArray.changingConfigurations)
                                val strokeLineJoin = when (joinValue) {
                                    0 -> 0
                                    1 -> 1
                                    else -> 2
                                }
                                // Defaults: miter limit, stroke alpha and stroke width are 1. Trim
                                // end defaults to 1, with trim start and offset at 0.
                                val strokeMiterLimit = parser.a(pathArray, "strokeMiterLimit", 10, 1.0f)
                                val strokeColor = getNamedComplexColor(pathArray, parser.a, theme, "strokeColor", 3)
                                parser.b(pathArray.changingConfigurations)
                                val strokeAlpha = parser.a(pathArray, "strokeAlpha", 11, 1.0f)
                                val strokeWidth = parser.a(pathArray, "strokeWidth", 4, 1.0f)
                                val trimPathEnd = parser.a(pathArray, "trimPathEnd", 6, 1.0f)
                                val trimPathOffset = parser.a(pathArray, "trimPathOffset", 7, 0.0f)
                                val trimPathStart = parser.a(pathArray, "trimPathStart", 5, 0.0f)
                                // fillType is 0 when absent. Below, any non-zero value collapses
                                // to 1.
                                val fillTypeValue = if (!hasAttribute(parser.a, "fillType")) 0 else pathArray.getInt(13, 0)
                                parser.b(pathArray.changingConfigurations)
                                pathArray.recycle()
                                // A color without a gradient and with value 0 means "no brush"
                                val fillShader = fillColor.b as Shader?
                                val fill: x3.t_2? = if (fillShader != null || fillColor.a != 0) {
                                    // A shader takes precedence over the color int. With no shader
                                    // and a color of 0 the brush is null; for example, an absent
                                    // fillColor gives fill null.
                                    if (fillShader != null) q0.c_2.f(fillShader) else w0_2(o0_2.c(fillColor.a))
                                } else {
                                    null
                                }
                                val strokeShader = strokeColor.b as Shader?
                                val stroke: x3.t_2? = if (strokeShader != null || strokeColor.a != 0) {
                                    // Same selection for the stroke: shader first, then a non-zero
                                    // color, otherwise null.
                                    if (strokeShader != null) q0.c_2.f(strokeShader) else w0_2(o0_2.c(strokeColor.a))
                                } else {
                                    null
                                }
                                val fillType = if (fillTypeValue == 0) 0 else 1
                                if (builder.k) {
                                    N3.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                (p1.a_2.d(1, builder.i) as D3.d_2).j
                                    .add(D3.M_2(pathName, pathData, fillType, fill, fillAlpha, stroke, strokeAlpha, strokeWidth,
                                        strokeLineCap, strokeLineJoin, strokeMiterLimit, trimPathStart, trimPathEnd, trimPathOffset))
                            }
                            "clip-path" -> {
                                // Clip paths use E3.b_2.d, where index 0 is the name and index 1
                                // the path string.
                                val clipArray = obtainAttributes(resources, theme, attrs, E3.b_2.d)
                                parser.b(clipArray.changingConfigurations)
                                val clipNameValue = clipArray.getString(0)
                                parser.b(clipArray.changingConfigurations)
                                val clipName = clipNameValue ?: ""
                                val clipPathString = clipArray.getString(1)
                                parser.b(clipArray.changingConfigurations)
                                val clipPathData: List<*>
                                if (clipPathString == null) {
                                    clipPathData = emptyList<Any>()
                                } else {
                                    val nodes = ArrayList<Any>()
                                    pathParser.j(clipPathString, nodes)
                                    clipPathData = nodes
                                }
                                clipArray.recycle()
                                if (builder.k) {
                                    N3.a_2.c("ImageVector.Builder is single use, create a new instance to create a new ImageVector")
                                }
                                // The clip becomes a group carrying clipPathData, with rotation,
                                // pivot and translation at 0 and scale at 1. A clip-path tag has
                                // no group END_TAG of its own, so the counter makes the enclosing
                                // group's END_TAG pop it.
                                val clipGroup = D3.d_2(clipName, 0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, clipPathData, 512)
                                builder.i.add(clipGroup)
                                pendingClipGroups++
                            }
                        }
                    }
                }
                xml.next()
            }
            // The entry's configurations merge the resource's own changingConfigurations with the
            // value held in parser.b after every attribute read.
            val configurations = changingConfigurations or parser.b
            entry = W3.a_2(builder.b(), configurations)
            // Only a weak reference is stored, so this cache does not keep the entry reachable by
            // itself.
            vectorCache.a.put(key, WeakReference(entry))
        }
        // On both a hit and a fresh parse, the painter is built from entry.a by D3.b_2.c.
        painter = D3.b_2.c(entry.a, composerImpl)
        composerImpl.p(false)
    } else {
        composerImpl.W(-1771631096)
        val theme = context.theme
        // The keys are the resource string, the id and the theme. The id test reads the slot bits
        // of changed the same way rememberUriState reads the component slot.
        val keysChanged = composerImpl.f(string) or
            (((changed and 0xe) xor 6) > 4 && composerImpl.d(id) || (changed and 6) == 4) or
            composerImpl.f(theme)
        var cached = composerImpl.K()
        if (keysChanged || cached === e3.n_2.b) {
            cached = try {
                // getDrawable with a null theme is cast to BitmapDrawable, so any other drawable
                // type fails the cast. That failure, and any other load error, is rethrown wrapped
                // in Fa.n_2 with the resource string in the message.
                val drawable = resources.getDrawable(id, null)
                val bitmap = (drawable as BitmapDrawable).bitmap
                x3.g_2(bitmap)
            } catch (e: Exception) {
                throw Fa.n_2("Error attempting to load resource: $string", e)
            }
            composerImpl.h0(cached)
        }
        // A cache hit and a fresh load both end in C3.a_2 wrapping the stored P_2.
        painter = C3.a_2(cached as P_2)
        composerImpl.p(false)
    }
    return painter
}

/**
 * Returns a remembered kf.a_2 action made by I.m from a coroutine scope, the context, the launcher
 * from w8.n_2.A for contract d0_2(2) and a Uri state. The launcher's callback O0_2 gets the
 * component and the same Uri state, so the callback and the action share one holder.
 */
fun rememberUriState(component: GalleryPermission, composer: Composer, changed: Int): kf.a_2 {
    val composerImpl = composer as e3.s_2
    // The Uri state starts at Uri.EMPTY. It is replaced only when the value obtained through
    // p1.a_2.e is identical to empty, so it keeps its identity across recompositions.
    var cachedUri = p1.a_2.e(composerImpl, 2054036454, 1849434622)
    val empty = e3.n_2.b
    if (cachedUri === empty) {
        cachedUri = e3.z.s(Uri.EMPTY)
        composerImpl.h0(cachedUri)
    }
    val uriState = cachedUri as e3.h0_2
    composerImpl.p(false)
    val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
    val contract = d0_2(2)
    composerImpl.W(-1633490746)
    // Component slot test, also used by the helpers below. When changed and 6 is 4, the component
    // counts as changed without a call. When changed and 0xe is 0 or 8, (value xor 6) exceeds 4
    // and h(component) decides. A value of 2 gives 2 xor 6 = 4, which fails, so the component
    // counts as unchanged.
    val componentChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.h(component) || (changed and 6) == 4
    var cachedResult = composerImpl.K()
    if (componentChanged || cachedResult === empty) {
        cachedResult = O0_2(component, uriState, 1)
        composerImpl.h0(cachedResult)
    }
    val onResult = cachedResult as Function1<*, *>
    composerImpl.p(false)
    // The launcher is requested on every pass from the contract and the remembered callback. Its
    // identity is one of the action's keys below.
    val launcher = w8.n_2.A(contract, onResult, composerImpl, 0)
    // The scope from e3.z.l is remembered without keys, so it is created once for this call site.
    var cachedScope = composerImpl.K()
    if (cachedScope === empty) {
        cachedScope = e3.z.l(composerImpl)
        composerImpl.h0(cachedScope)
    }
    val coroutineScope = cachedScope as Ff.A_2
    composerImpl.W(-1633490746)
    val keysChanged = composerImpl.f(coroutineScope) or composerImpl.f(launcher)
    var cachedAction = composerImpl.K()
    if (keysChanged || cachedAction === empty) {
        // The action is rebuilt only when the scope or the launcher changes. The context and
        // uriState are captured but are not keys.
        cachedAction = I.m(coroutineScope, context, launcher, uriState, 0)
        composerImpl.h0(cachedAction)
    }
    val action = cachedAction as kf.a_2
    composerImpl.p(false)
    composerImpl.p(false)
    return action
}

/**
 * Returns the launcher from w8.n_2.A for contract d0_2(1). Its callback B2.h_2(4, component) is
 * rebuilt only when the component slot test reports a change.
 */
fun rememberSceneState(component: GalleryPermission, composer: Composer, changed: Int): q1.n_2 {
    val composerImpl = composer as e3.s_2
    composerImpl.W(-27366818)
    val contract = d0_2(1)
    composerImpl.W(5004770)
    val componentChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.h(component) || (changed and 6) == 4
    var cached = composerImpl.K()
    if (componentChanged || cached === e3.n_2.b) {
        cached = B2.h_2(4, component)
        composerImpl.h0(cached)
    }
    val onResult = cached as Function1<*, *>
    composerImpl.p(false)
    val launcher = w8.n_2.A(contract, onResult, composerImpl, 0)
    composerImpl.p(false)
    return launcher
}

/**
 * Same shape as rememberSceneState, but with contract t1.f_2 and callback B2.h_2(3, component).
 */
fun rememberMeasureState(component: GalleryPermission, composer: Composer, changed: Int): q1.n_2 {
    val composerImpl = composer as e3.s_2
    composerImpl.W(948156464)
    val contract = t1.f_2()
    composerImpl.W(5004770)
    val componentChanged = ((changed and 0xe) xor 6) > 4 && composerImpl.h(component) || (changed and 6) == 4
    var cached = composerImpl.K()
    if (componentChanged || cached === e3.n_2.b) {
        cached = B2.h_2(3, component)
        composerImpl.h0(cached)
    }
    val onResult = cached as Function1<*, *>
    composerImpl.p(false)
    val launcher = w8.n_2.A(contract, onResult, composerImpl, 0)
    composerImpl.p(false)
    return launcher
}

/**
 * Records counterValue under a name cut to 127 characters. On API 29 and later it goes through
 * G4.b_2.f; below that, through Trace.traceCounter(long, String, int) found by reflection, with
 * traceTagApp as the tag.
 */
fun traceCounter(counterValue: Int, counterName: String) {
    val truncatedName = truncateTraceName(counterName)

    if (Build.VERSION.SDK_INT >= 29) {
        G4.b_2.f(counterValue, truncatedName)
    } else {
        var isMethodFound = true
        try {
            // The lookup runs once; later calls reuse traceCounterMethod.
            if (traceCounterMethod == null) {
                val traceClass = Trace::class.java
                val paramsSize = 3
                val params = arrayOfNulls<Class<*>>(paramsSize)
                params[0] = java.lang.Long.TYPE
                params[1] = String::class.java
                params[2] = Integer.TYPE
                traceCounterMethod = traceClass.getMethod("traceCounter", *params)
            }
            if (traceCounterMethod == null) {
                isMethodFound = false
            }
            require(isMethodFound) { "Required value was null." }
            traceCounterMethod!!.invoke(null, traceTagApp, truncatedName, counterValue)
        } catch (exc: Exception) {
            // Failures go to logReflectionFailure. It only logs lookup errors but rethrows
            // exceptions raised inside the invoked method, so those reach the caller.
            logReflectionFailure("traceCounter", exc)
        }
    }
}

fun sizeToRect(size: Long): w3.g_2 {
    return M1_2.k(0L, size)
}

/**
 * The platform limits trace section names to 127 characters. A 200-character name is cut to
 * characters 0 to 126, and shorter names come back unchanged.
 */
fun truncateTraceName(name: String): String {
    if (name.length <= 127)
        return name

    val substring = name.substring(0, 127)

    return substring
}

/**
 * Gets an x3.M_2 for node through Q3.f_2.i with K0_2.g and takes a layer from b(). block runs on
 * that layer, and the finally clause passes the layer to a() even when block throws.
 */
fun withGraphicsLayer(node: Q3.l_2, block: (A3.g_2) -> Unit) {
    val graphicsContext = Q3.f_2.i(node, K0_2.g) as x3.M_2
    val layer = graphicsContext.b()
    try {
        block(layer)
    } finally {
        graphicsContext.a(layer)
    }
}

/**
 * Collects the component state and the ui state from component.d().z().state, and lays out one
 * node whose measure policy comes from z2.r_2.d. Inside it go up to two ya.b_2.e blocks: the first
 * exists only while uiState.i.a.a holds and follows visible, and the second follows the negated
 * flag. Afterwards, A8.h_2 with the same arguments is stored in scope.d.
 */
fun RenderComponent(
    changed: Int,
    component: GalleryPermission,
    composer: Composer,
    modifier: Modifier,
    onAction: be.r_2,
) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(1141188626)
    // The component slot uses bits 0x6: bit 4 marks a change and bit 2 no change when the caller
    // left the slot empty. Bit 8 chooses whether f or h performs the check.
    val dirty = if ((changed and 6) == 0) {
        changed or (if (if ((changed and 8) == 0) composerImpl.f(component) else composerImpl.h(component)) 4 else 2)
    } else {
        changed
    }
    val usedModifier: Modifier
    // Skip test: after 0x180 is or-ed in, masking with 0x93 must give 146 (0x92), meaning bits 0x2
    // and 0x10 are set and bit 0x1 is clear. For example, changed 0 with both checks false gives 2
    // or 16 or 0x180 = 0x192, and 0x192 and 0x93 = 0x92, so the body is skipped when z() returns
    // true.
    if (((((if ((changed and 0x30) == 0) dirty or (if (composerImpl.f(onAction)) 32 else 16) else dirty) or 0x180) and 0x93) == 146 &&
        composerImpl.z())
    ) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val defaultModifier = Modifier
        // Both flows go through e3.z.k with a null second argument. Their values are cast to the
        // expected types at each read.
        val state = e3.z.k(component.state, null, composerImpl, 0, 1)
        val uiState = e3.z.k(component.d().z().state, null, composerImpl, 0, 1)
        val visible = (uiState.value as G0_2).s
        val measurePolicy = z2.r_2.d(q3.c_2.i, false)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = A5.a_2.p(composerImpl, defaultModifier)
        val constructor = Q3.j_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        e3.z.z(composerImpl, measurePolicy, Q3.j_2.f)
        e3.z.z(composerImpl, localMap, Q3.j_2.e)
        val setCompositeKeyHash = Q3.j_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            C.t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e3.z.z(composerImpl, materialized, Q3.j_2.d)
        composerImpl.W(1437911189)
        // The first animated block is composed only while uiState.i.a.a holds, and its visibility
        // follows visible.
        if ((uiState.value as G0_2).i.a.a) {
            ya.b_2.e(visible, null, androidx.compose.animation.c_2.e(null, 0.0f, 3),
                androidx.compose.animation.c_2.f(null, 3), null,
                m3.e_2.e(195868491, Hc.a_2(1, component), composerImpl), composerImpl, 200064, 18)
        }
        composerImpl.p(false)
        // The second block follows the opposite flag, so while both blocks exist only one of them
        // is targeted as visible.
        val hidden = !visible
        val enter = androidx.compose.animation.c_2.e(null, 0.0f, 3)
        composerImpl.W(1849434622)
        var cachedEnterOffset = composerImpl.K()
        val empty = e3.n_2.b
        // D_2(8) and D_2(9) are created once per slot with no keys, so the offset functions keep
        // their identity across recompositions.
        if (cachedEnterOffset === empty) {
            cachedEnterOffset = D_2(8)
            composerImpl.h0(cachedEnterOffset)
        }
        val enterOffset = cachedEnterOffset as Function1<*, *>
        composerImpl.p(false)
        // Enter combines c_2.e with c_2.l(enterOffset); the exit is c_2.n(exitOffset, 1) combined
        // with c_2.f(null, 3).
        val enterTransition = enter.a(androidx.compose.animation.c_2.l(enterOffset))
        composerImpl.W(1849434622)
        var cachedExitOffset = composerImpl.K()
        if (cachedExitOffset === empty) {
            cachedExitOffset = D_2(9)
            composerImpl.h0(cachedExitOffset)
        }
        val exitOffset = cachedExitOffset as Function1<*, *>
        composerImpl.p(false)
        ya.b_2.e(hidden, null, enterTransition,
            androidx.compose.animation.c_2.n(exitOffset, 1).a(androidx.compose.animation.c_2.f(null, 3)), null,
            m3.e_2.e(-589473680, I.o_2(component, onAction, state, 0), composerImpl), composerImpl, 200064, 18)
        composerImpl.p(true)
        usedModifier = defaultModifier
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The stored object captures component, onAction, usedModifier and the caller's original
        // changed, not the computed dirty mask.
        scope.d = A8.h_2(component, onAction, usedModifier, changed, 6)
    }
}

/**
 * Lays out a node whose measure policy comes from z2.y_2.a with z2.n_2.c. While sheetOpen is
 * false, it first composes G9.a_2.i, with isBackdrop telling whether backdropType is BACKDROP.
 * RenderContent is then called with the same state and a repacked mask.
 */
fun RenderBackdrop(
    onAction: be.r_2,
    filterState: FilterState,
    component: GalleryPermission,
    backdropType: BackdropType,
    modifier: Modifier,
    sheetOpen: Boolean,
    hasSelection: Boolean,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(-1370126204)
    // Slots: onAction 0x6, filterState 0x30 (0x40 picks h), component 0x180 (0x200 picks h),
    // backdropType 0xc00, modifier 0x6000, sheetOpen 0x30000 and hasSelection 0x180000. In each
    // slot the lower bit marks unchanged and the upper bit changed.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(onAction)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.f(filterState) else composerImpl.h(filterState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (if ((changed and 0x200) == 0) composerImpl.f(component) else composerImpl.h(component)) 256 else 128)
    }
    // The modifier slot is forced to 0x6000, so the modifier never takes part in the skip
    // decision.
    var dirtyWithType = (if ((changed and 0xc00) == 0) {
        dirty or (if (composerImpl.d(backdropType.ordinal)) 2048 else 1024)
    } else {
        dirty
    }) or 0x6000
    if ((changed and 0x30000) == 0) {
        dirtyWithType = dirtyWithType or (if (composerImpl.g(sheetOpen)) 131072 else 65536)
    }
    val dirtyAll = if ((0x180000 and changed) == 0) {
        dirtyWithType or (if (composerImpl.g(hasSelection)) 1048576 else 524288)
    } else {
        dirtyWithType
    }
    val usedModifier: Modifier
    // Skip only when the masked bits equal 599186 (0x92492). That needs the unchanged bit of every
    // slot set, the modifier slot forced, bit 0x1 clear, and z() returning true.
    if ((0x92493 and dirtyAll) == 599186 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val defaultModifier = Modifier
        val arrangement = z2.n_2.c
        val measurePolicy = z2.y_2.a(arrangement, q3.c_2.n, composerImpl, 0)
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.l()
        val materialized = A5.a_2.p(composerImpl, defaultModifier)
        val constructor = Q3.j_2.b
        composerImpl.a0()
        if (composerImpl.S) {
            composerImpl.k(constructor)
        } else {
            composerImpl.k0()
        }
        e3.z.z(composerImpl, measurePolicy, Q3.j_2.f)
        e3.z.z(composerImpl, localMap, Q3.j_2.e)
        val setCompositeKeyHash = Q3.j_2.g
        if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
            C.t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        e3.z.z(composerImpl, materialized, Q3.j_2.d)
        composerImpl.W(-1459302124)
        if (!sheetOpen) {
            val isBackdrop = backdropType == BackdropType.BACKDROP
            G9.a_2.i(0, 6, 4, composerImpl, androidx.compose.foundation.layout.c_2.m(defaultModifier, 0.0f, 4, 1), isBackdrop)
        }
        composerImpl.p(false)
        // Repacks the slots for RenderContent's parameter order. dirtyAll 0x70 (filterState)
        // becomes 0xe and 0x380 (component) becomes 0x70 through shr 3. The onAction slot 0xe
        // moves to 0x380 through shl 6, and backdropType 0x1c00 stays in place. The hasSelection
        // slot 0x380000 lands on 0xe000 through shr 6, and 0x30000 fills the modifier slot.
        val shifted = dirtyAll shr 3
        RenderContent(filterState, component, onAction, backdropType, hasSelection, defaultModifier, composerImpl,
            (shifted and 0x70) or ((shifted and 0xe) or 0x30000) or ((dirtyAll shl 6) and 0x380) or
                (dirtyAll and 0x1c00) or (0xe000 and (dirtyAll shr 6)))
        composerImpl.p(true)
        usedModifier = defaultModifier
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The stored object captures the caller's changed, as in RenderComponent.
        scope.d = I.f_2(onAction, filterState, component, backdropType, usedModifier, sheetOpen, hasSelection, changed)
    }
}

/**
 * Remembers the measure and scene launchers and the pick action for the component, and collects
 * the ui, edit and input states. It builds callbacks that are mostly keyed on the component slot,
 * shows the I9.g_2.a dialog when the filter state asks for it, and passes everything to ha.b_2.c.
 * dimWhenSheetEngaging only feeds showSelection, and sheetAnimAlpha is forwarded as a modifier.
 */
fun RenderContent(
    filterState: FilterState,
    component: GalleryPermission,
    onAction: be.r_2,
    backdropType: BackdropType,
    dimWhenSheetEngaging: Boolean,
    sheetAnimAlpha: Modifier,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(1964669599)
    // Slots: filterState 0x6 (bit 8 picks h), component 0x30 (0x40 picks h), onAction 0x180,
    // backdropType 0xc00, dimWhenSheetEngaging 0x6000 and sheetAnimAlpha 0x30000.
    var dirty = if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.f(filterState) else composerImpl.h(filterState)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (if ((changed and 0x40) == 0) composerImpl.f(component) else composerImpl.h(component)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(onAction)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.d(backdropType.ordinal)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(dimWhenSheetEngaging)) 16384 else 8192)
    }
    val dirtyAll = if ((0x30000 and changed) == 0) {
        dirty or (if (composerImpl.f(sheetAnimAlpha)) 131072 else 65536)
    } else {
        dirty
    }
    // Skip only when the masked bits equal 74898 (0x12492), with every slot's unchanged bit set,
    // bit 0x1 clear and z() true.
    if ((0x12493 and dirtyAll) == 74898 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        val shifted = dirtyAll shr 3
        // Shifting by 3 moves the component slot 0x70 down to 0xe, the first-parameter slot that
        // the remember helpers read. For example, component bits 0x20 become 0x4, which those
        // helpers treat as changed without calling h.
        val componentBits = shifted and 0xe
        val measureLauncher = rememberMeasureState(component, composerImpl, componentBits)
        val sceneLauncher = rememberSceneState(component, composerImpl, componentBits)
        val pickUri = rememberUriState(component, composerImpl, componentBits)
        val uiState = e3.z.k(component.d().z().state, null, composerImpl, 0, 1)
        val editState = e3.z.k(component.n(), null, composerImpl, 0, 1)
        val inputState = e3.z.k(component.s(), null, composerImpl, 0, 1)
        val focusManager = composerImpl.j(K0_2.i) as v3.k_2
        val keyboardController = composerImpl.j(K0_2.p) as p1_2
        composerImpl.W(-1224400529)
        val localsChanged = composerImpl.h(focusManager) or composerImpl.f(keyboardController)
        val componentDirty = dirtyAll and 0x70
        // componentDirty == 32 means the component slot reports a change; when bit 0x40 is set
        // instead, h(component) decides. The backdropType part compares that slot with 2048, the
        // bit set when d(backdropType.ordinal) returned true.
        val dismissChanged = ((dirtyAll and 0x1c00) == 2048) or
            (localsChanged or (componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)))
        var cachedDismiss = composerImpl.K()
        val empty = e3.n_2.b
        if (dismissChanged || cachedDismiss === empty) {
            val created = I.m(focusManager, keyboardController, component, backdropType, 1)
            composerImpl.h0(created)
            cachedDismiss = created
        }
        val dismissKeyboard = cachedDismiss as kf.a_2
        composerImpl.p(false)
        composerImpl.W(-1738091830)
        // The dialog appears only while filterState.j is set and filterState.i.a is false. Its
        // confirm callback is keyed on the component and pickUri, its cancel callback on the
        // component alone.
        if (filterState.j) {
            val dialog = filterState.i
            if (!dialog.a) {
                composerImpl.W(-1633490746)
                val confirmChanged = (componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)) or
                    composerImpl.f(pickUri)
                var cachedConfirm = composerImpl.K()
                if (confirmChanged || cachedConfirm === empty) {
                    cachedConfirm = B8.b_2(8, component, pickUri)
                    composerImpl.h0(cachedConfirm)
                }
                val onConfirm = cachedConfirm as Function1<*, *>
                composerImpl.p(false)
                composerImpl.W(5004770)
                val cancelChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
                var cachedCancel = composerImpl.K()
                if (cancelChanged || cachedCancel === empty) {
                    cachedCancel = I.h_2(4, component)
                    composerImpl.h0(cachedCancel)
                }
                val onCancel = cachedCancel as kf.a_2
                composerImpl.p(false)
                I9.g_2.a(dialog.b, onConfirm, onCancel, null, null, null, composerImpl, 0, 56)
            }
        }
        composerImpl.p(false)
        composerImpl.W(5004770)
        // The I.g_2 wrappers, with selectors 0 and 1, are rebuilt only when h reports that the
        // matching launcher changed.
        val measureChanged = composerImpl.h(measureLauncher)
        var cachedMeasure = composerImpl.K()
        if (measureChanged || cachedMeasure === empty) {
            cachedMeasure = I.g_2(measureLauncher, 0)
            composerImpl.h0(cachedMeasure)
        }
        val launchMeasure = cachedMeasure as kf.a_2
        composerImpl.p(false)
        composerImpl.W(5004770)
        val sceneChanged = composerImpl.h(sceneLauncher)
        var cachedScene = composerImpl.K()
        if (sceneChanged || cachedScene === empty) {
            cachedScene = I.g_2(sceneLauncher, 1)
            composerImpl.h0(cachedScene)
        }
        val launchScene = cachedScene as kf.a_2
        composerImpl.p(false)
        composerImpl.W(-1746271574)
        // pickAction is keyed on filterState, pickUri and the component.
        val pickChanged = composerImpl.h(filterState) or composerImpl.f(pickUri) or
            (componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component))
        var cachedPick = composerImpl.K()
        if (pickChanged || cachedPick === empty) {
            cachedPick = B2.p_2(filterState, pickUri, component, 4)
            composerImpl.h0(cachedPick)
        }
        val pickAction = cachedPick as kf.a_2
        composerImpl.p(false)
        composerImpl.W(5004770)
        val valueChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedValueAction = composerImpl.K()
        if (valueChanged || cachedValueAction === empty) {
            cachedValueAction = B2.h_2(2, component)
            composerImpl.h0(cachedValueAction)
        }
        val onValueAction = cachedValueAction as Function1<*, *>
        composerImpl.p(false)
        // Bundles filterState.d and filterState.b with the measure, scene, pick and value
        // handlers.
        val callbacks = I.a_2(filterState.d, filterState.b, launchMeasure, launchScene, pickAction, onValueAction)
        val inputActive = (inputState.value as i0_2).a()
        val editMode = (editState.value as M.m).a()
        composerImpl.W(5004770)
        val editChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedEdit = composerImpl.K()
        if (editChanged || cachedEdit === empty) {
            cachedEdit = I.h_2(0, component)
            composerImpl.h0(cachedEdit)
        }
        val onEditAction = cachedEdit as kf.a_2
        composerImpl.p(false)
        val editConfig = G_2(editMode, onEditAction, inputActive)
        val query = filterState.a
        // hasContent is true when the query is non-empty or filterState.d has items; for example,
        // an empty query with one item in d gives true.
        val hasContent = query.length > 0 || !(filterState.d as Collection<*>).isEmpty()
        val showSuggestions = (uiState.value as G0_2).i.a.a
        val uiFlag = (uiState.value as G0_2).n
        // showSelection requires both dimWhenSheetEngaging and filterState.e.
        val showSelection = dimWhenSheetEngaging && filterState.e
        // canSubmit requires filterState.g to be non-null and tf.r_2.g0(query) to return false.
        val canSubmit = filterState.g != null && !tf.r_2.g0(query)
        val screenState = (uiState.value as G0_2).a
        // The five callbacks below share the component key and differ only in the selector passed
        // to I.h_2 (1, 2, 3) or B2.h_2 (5, 6).
        composerImpl.W(5004770)
        val primaryChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedPrimary = composerImpl.K()
        if (primaryChanged || cachedPrimary === empty) {
            cachedPrimary = I.h_2(1, component)
            composerImpl.h0(cachedPrimary)
        }
        val onPrimaryAction = cachedPrimary as kf.a_2
        composerImpl.p(false)
        composerImpl.W(5004770)
        val secondaryChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedSecondary = composerImpl.K()
        if (secondaryChanged || cachedSecondary === empty) {
            cachedSecondary = I.h_2(2, component)
            composerImpl.h0(cachedSecondary)
        }
        val onSecondaryAction = cachedSecondary as kf.a_2
        composerImpl.p(false)
        composerImpl.W(5004770)
        val extraChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedExtra = composerImpl.K()
        if (extraChanged || cachedExtra === empty) {
            cachedExtra = I.h_2(3, component)
            composerImpl.h0(cachedExtra)
        }
        val onExtraAction = cachedExtra as kf.a_2
        composerImpl.p(false)
        composerImpl.W(5004770)
        val itemChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedItem = composerImpl.K()
        if (itemChanged || cachedItem === empty) {
            cachedItem = B2.h_2(5, component)
            composerImpl.h0(cachedItem)
        }
        val onItemAction = cachedItem as Function1<*, *>
        composerImpl.p(false)
        composerImpl.W(5004770)
        val alternateChanged = componentDirty == 32 || (dirtyAll and 0x40) != 0 && composerImpl.h(component)
        var cachedAlternate = composerImpl.K()
        if (alternateChanged || cachedAlternate === empty) {
            cachedAlternate = B2.h_2(6, component)
            composerImpl.h0(cachedAlternate)
        }
        val onAlternateItemAction = cachedAlternate as Function1<*, *>
        composerImpl.p(false)
        // shifted and 0xe070 moves the onAction slot (dirtyAll 0x380) into the callee's 0x70 slot
        // and sheetAnimAlpha (0x70000) into its 0xe000 slot. Every other callee slot gets 0.
        ha.b_2.c(filterState.a, onAction, editConfig, callbacks, sheetAnimAlpha, screenState, hasContent, filterState.h,
            showSelection, canSubmit, showSuggestions, uiFlag, dismissKeyboard, onPrimaryAction, onSecondaryAction,
            onExtraAction, onItemAction, onAlternateItemAction, composerImpl, shifted and 0xe070, 0, 0)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        // The stored object captures the caller's changed and the original arguments.
        scope.d = E0_2(filterState, component, onAction, backdropType, dimWhenSheetEngaging, sheetAnimAlpha, changed, 1)
    }
}

/**
 * Provides two values, built by Q2.g_2.b from the owner returned by i2_2.C and by Q2.g_2.a from
 * the owner returned by L8.e_2.i, around content wrapped in Jc.f_2. The i2_2.C owner gets a
 * callback bound to a remembered state holder that starts at null.
 */
fun ProvideSharedStyle(modifier: Modifier, content: m3.d_2, composer: Composer, changed: Int) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(790527681)
    // Slots: modifier 0x6, checked with f, and content 0x30, checked with h.
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    // N receives bit 0 and whether the 0x13 bits differ from 18 (0x12, both slots unchanged). When
    // it returns false, the else branch calls Q().
    if (composerImpl.N(dirty and 1, (dirty and 0x13) != 18)) {
        var cachedState = composerImpl.K()
        val empty = e3.n_2.b
        // The state holder, which uses policy Z_2.Z, and the callback are created once per slot
        // with no keys, so both keep their identity for this call site.
        if (cachedState === empty) {
            val policy = Z_2.Z
            val holder = e3.t0_2(null, policy)
            composerImpl.h0(holder)
            cachedState = holder
        }
        val stateHolder = cachedState as e3.h0_2
        var cachedCallback = composerImpl.K()
        if (cachedCallback === empty) {
            cachedCallback = B2.o_2(stateHolder, 7)
            composerImpl.h0(cachedCallback)
        }
        val providedValues = arrayOfNulls<D0_2>(2)
        val callback = cachedCallback as kf.a_2
        val registryOwner = L8.e_2.i(O2.k_2.b, composerImpl, 6)
        val dispatcherOwner = i2_2.C(callback, composerImpl, 2)
        // Index 0 holds the value from Q2.g_2.b and index 1 the value from Q2.g_2.a. e3.z.b
        // provides both to the wrapped content with mask 56.
        providedValues[0] = Q2.g_2.b.a(dispatcherOwner)
        providedValues[1] = Q2.g_2.a.a(registryOwner)
        e3.z.b(providedValues,
            m3.e_2.e(1070596993, Jc.f_2(modifier, stateHolder, content, registryOwner, callback), composerImpl),
            composerImpl, 56)
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = O2.p_2(modifier, content, changed, 1)
    }
}

/**
 * Chooses how to host content by checking which of Q2.g_2.a and Q2.g_2.b already holds a non-null
 * value. With both present, content is laid out directly in a node from z2.r_2.d. With only one
 * present, the work goes to i2_2.c or O2.m.d, and with neither it falls back to
 * ProvideSharedStyle, which creates both values.
 */
fun ProvideAnimatedStyle(modifier: Modifier, content: m3.d_2, composer: Composer, changed: Int) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(155925518)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(content)) 32 else 16)
    }
    if (composerImpl.N(dirty and 1, (dirty and 0x13) != 18)) {
        val hasRegistryOwner = composerImpl.j(Q2.g_2.a) != null
        val hasDispatcherOwner = composerImpl.j(Q2.g_2.b) != null
        if (hasRegistryOwner && hasDispatcherOwner) {
            composerImpl.W(-1977156178)
            val measurePolicy = z2.r_2.d(q3.c_2.b, true)
            val compositeKeyHash = composerImpl.T.hashCode()
            val localMap = composerImpl.l()
            val materialized = A5.a_2.p(composerImpl, modifier)
            val constructor = Q3.j_2.b
            composerImpl.a0()
            if (composerImpl.S) {
                composerImpl.k(constructor)
            } else {
                composerImpl.k0()
            }
            e3.z.z(composerImpl, measurePolicy, Q3.j_2.f)
            e3.z.z(composerImpl, localMap, Q3.j_2.e)
            val setCompositeKeyHash = Q3.j_2.g
            if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                C.t_2.x(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            e3.z.z(composerImpl, materialized, Q3.j_2.d)
            // Content gets its own slot moved into the first position: (dirty shr 3) and 0xe.
            content.invoke(composerImpl, (dirty shr 3) and 0xe)
            composerImpl.p(true)
            composerImpl.p(false)
        } else if (hasRegistryOwner) {
            composerImpl.W(-1976965962)
            i2_2.c(modifier, content, composerImpl, dirty and 0x7e)
            composerImpl.p(false)
        } else if (hasDispatcherOwner) {
            composerImpl.W(-1976815178)
            O2.m.d(modifier, content, composerImpl, dirty and 0x7e)
            composerImpl.p(false)
        } else {
            composerImpl.W(-1976684761)
            ProvideSharedStyle(modifier, content, composerImpl, dirty and 0x7e)
            composerImpl.p(false)
        }
    } else {
        composerImpl.Q()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = O2.p_2(modifier, content, changed, 0)
    }
}

/**
 * Puts val1's raw IEEE bits in the upper 32 bits and val2's in the lower 32; for example, (1f, 2f)
 * gives 0x3F80000040000000.
 */
fun packFloats(val1: Float, val2: Float): Long {
    val v1 = java.lang.Float.floatToRawIntBits(val1).toLong()
    val v2 = java.lang.Float.floatToRawIntBits(val2).toLong()
    // The mask is needed because toLong sign-extends. A negative float such as -1f (bits
    // 0xBF800000) would otherwise set every upper bit and overwrite val1.
    return (v1 shl 32) or (v2 and 0xFFFFFFFFL)
}

/**
 * Decides from FilterState whether the sheet should show, and passes that to
 * AnimatedVisibilityBox. The remembered sheet callback is built from the component, its launchers,
 * the pick action and the collected state.
 */
fun RenderSheet(component: GalleryPermission, modifier: Modifier, composer: Composer, changed: Int) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(-15939323)
    // The component slot is 0x6, as elsewhere; the modifier slot is forced to 0x30.
    val dirty = (if ((changed and 6) == 0) {
        (if (if ((changed and 8) == 0) composerImpl.f(component) else composerImpl.h(component)) 4 else 2) or changed
    } else {
        changed
    }) or 0x30
    val usedModifier: Modifier
    // Skip when (dirty and 0x13) is 18: component unchanged (bit 2), bit 0x10 always set here, bit
    // 0x1 clear, and z() returning true.
    if ((dirty and 0x13) == 18 && composerImpl.z()) {
        composerImpl.Q()
        usedModifier = modifier
    } else {
        val defaultModifier = Modifier
        val state = e3.z.k(component.state, null, composerImpl, 0, 1)
        val sheetState = e3.z.k(component.k(), null, composerImpl, 0, 1)
        val hasContent = (state.value as FilterState).a.length > 0 ||
            !((state.value as FilterState).d as Collection<*>).isEmpty()
        // Requires b and c, plus either no content or h false. For example, with b and c true, a
        // query "ab" and h true, the result is false; an empty query with an empty d gives true
        // whatever h is.
        val shouldShowSheet = (state.value as FilterState).b && (state.value as FilterState).c &&
            (!hasContent || !(state.value as FilterState).h)
        val componentBits = dirty and 0xe
        val measureLauncher = rememberMeasureState(component, composerImpl, componentBits)
        val sceneLauncher = rememberSceneState(component, composerImpl, componentBits)
        val pickUri = rememberUriState(component, composerImpl, componentBits)
        val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
        composerImpl.W(1849434622)
        var cachedBackdrop = composerImpl.K()
        val empty = e3.n_2.b
        // hasBackdrop is computed once from the context and never recomputed for this slot.
        if (cachedBackdrop === empty) {
            cachedBackdrop = w8.n_2.o(context)
            composerImpl.h0(cachedBackdrop)
        }
        val hasBackdrop = cachedBackdrop as Boolean
        composerImpl.p(false)
        val sheetExpanded = (sheetState.value as cd.D0_2).a
        composerImpl.W(-1224400529)
        // componentBits == 4 is the direct changed value of the component slot; bit 8 hands the
        // decision to h(component).
        val keysChanged = (componentBits == 4 || (dirty and 8) != 0 && composerImpl.h(component)) or
            composerImpl.h(measureLauncher) or composerImpl.h(sceneLauncher) or composerImpl.f(state) or
            composerImpl.f(pickUri)
        var cachedAction = composerImpl.K()
        if (keysChanged || cachedAction === empty) {
            val created = I.k_2(component, measureLauncher, sceneLauncher, pickUri, state)
            composerImpl.h0(created)
            cachedAction = created
        }
        val onSheetAction = cachedAction as Function1<*, *>
        composerImpl.p(false)
        // (dirty shl 3) and 0x380 moves the modifier slot into the callee's third slot. 0xc00 sets
        // both bits of the hasBackdrop slot, so the callee never checks that value itself.
        AnimatedVisibilityBox(shouldShowSheet, onSheetAction, defaultModifier, hasBackdrop, sheetExpanded, composerImpl,
            ((dirty shl 3) and 0x380) or 0xc00)
        usedModifier = defaultModifier
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = A8.c_2(changed, 1, component, usedModifier)
    }
}

/**
 * Wraps the content from I.p_2 in ya.b_2.e, driven by visible. Enter combines c_2.l(D_2(6)) with
 * c_2.e; the exit combines c_2.n(D_2(7), 1) with c_2.f. Both offset functions are created once per
 * slot.
 */
fun AnimatedVisibilityBox(
    visible: Boolean,
    onSheetAction: Function1<*, *>,
    modifier: Modifier,
    hasBackdrop: Boolean,
    sheetExpanded: Boolean,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as e3.s_2
    composerImpl.Y(1909516687)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.g(visible)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onSheetAction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(hasBackdrop)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(sheetExpanded)) 16384 else 8192)
    }
    // Skip only when the masked bits equal 9362 (0x2492), with the unchanged bit of all five slots
    // set, bit 0x1 clear and z() true.
    if ((dirty and 0x2493) == 9362 && composerImpl.z()) {
        composerImpl.Q()
    } else {
        composerImpl.W(1849434622)
        var cachedEnterOffset = composerImpl.K()
        val empty = e3.n_2.b
        if (cachedEnterOffset === empty) {
            cachedEnterOffset = D_2(6)
            composerImpl.h0(cachedEnterOffset)
        }
        val enterOffset = cachedEnterOffset as Function1<*, *>
        composerImpl.p(false)
        val enterTransition = androidx.compose.animation.c_2.l(enterOffset).a(androidx.compose.animation.c_2.e(null, 0.0f, 3))
        composerImpl.W(1849434622)
        var cachedExitOffset = composerImpl.K()
        if (cachedExitOffset === empty) {
            cachedExitOffset = D_2(7)
            composerImpl.h0(cachedExitOffset)
        }
        val exitOffset = cachedExitOffset as Function1<*, *>
        composerImpl.p(false)
        // Only the visible slot (dirty and 0xe) is forwarded; 0x30d80 fills the remaining slots
        // with fixed bits.
        ya.b_2.e(visible, null, enterTransition,
            androidx.compose.animation.c_2.n(exitOffset, 1).a(androidx.compose.animation.c_2.f(null, 3)), null,
            m3.e_2.e(-304672841, I.p_2(modifier, hasBackdrop, sheetExpanded, onSheetAction), composerImpl), composerImpl,
            (dirty and 0xe) or 0x30d80, 18)
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = I.n_2(visible, onSheetAction, modifier, hasBackdrop, sheetExpanded, changed)
    }
}

fun withAlpha(modifier: Modifier, alpha: Float): Modifier {
    // Only an alpha of exactly 1f returns modifier as is. Any other value, 0 included, goes
    // through alpha.
    return if (alpha != 1f) modifier.alpha(alpha) else modifier
}

fun toSafeCallable(provider: javax.inject.Provider): dagger.internal.Factory {
    // An argument that is already an dagger.internal.Factory is returned as it is, not wrapped again.
    if (provider is dagger.internal.Factory) {
        return provider
    }
    // Any other provider is wrapped by ae.d_2 with selector 0.
    return ae.d_2(provider, 0)
}

/**
 * Begins an async trace section, identified by cookie, under a name cut to 127 characters. Below
 * API 29 it calls Trace.asyncTraceBegin(long, String, int) through reflection, with traceTagApp as
 * the tag. asyncTraceEnd has to receive the same cookie and name to close it.
 */
fun asyncTraceBegin(cookie: Int, methodName: String) {
    val truncatedName = truncateTraceName(methodName)

    if (Build.VERSION.SDK_INT >= 29) {
        G4.b_2.a(cookie, truncatedName)
    } else {
        var isMethodFound = true
        try {
            // The lookup runs once; later calls reuse asyncTraceBeginMethod.
            if (asyncTraceBeginMethod == null) {
                val traceClass = Trace::class.java
                val paramsSize = 3
                val params = arrayOfNulls<Class<*>>(paramsSize)
                params[0] = java.lang.Long.TYPE
                params[1] = String::class.java
                params[2] = Integer.TYPE
                asyncTraceBeginMethod = traceClass.getMethod("asyncTraceBegin", *params)
            }
            if (asyncTraceBeginMethod == null) {
                isMethodFound = false
            }
            require(isMethodFound) { "Required value was null." }
            asyncTraceBeginMethod?.invoke(null, traceTagApp, truncatedName, cookie)
        } catch (exc: Exception) {
            logReflectionFailure("asyncTraceBegin", exc)
        }
    }
}

fun beginTrace(label: String) {
    val truncatedName = truncateTraceName(label)
    // Trace.beginSection rejects names longer than 127 characters, hence the truncation. Each call
    // needs a matching Trace.endSection on the same thread.
    Trace.beginSection(truncatedName)
}

/**
 * Calls target.b(). Only a NullPointerException is swallowed; any other exception still reaches
 * the caller.
 */
fun closeQuietly(target: S_2) {
    try {
        target.b()
    } catch (exc: NullPointerException) {
        // A NullPointerException raised by the target is ignored
    }
}

/**
 * Mirrors asyncTraceBegin, using G4.b_2.b on API 29 and later, or the reflective asyncTraceEnd
 * below that.
 */
fun asyncTraceEnd(cookie: Int, methodName: String) {
    val truncatedName = truncateTraceName(methodName)

    if (Build.VERSION.SDK_INT >= 29) {
        G4.b_2.b(cookie, truncatedName)
    } else {
        var isMethodFound = true
        try {
            // Looked up once and cached in asyncTraceEndMethod, like the begin handle.
            if (asyncTraceEndMethod == null) {
                val traceClass = Trace::class.java
                val paramsSize = 3

                val params = arrayOfNulls<Class<*>>(paramsSize)
                params[0] = java.lang.Long.TYPE
                params[1] = String::class.java
                params[2] = Integer.TYPE
                asyncTraceEndMethod = traceClass.getMethod("asyncTraceEnd", *params)
            }
            if (asyncTraceEndMethod == null) {
                isMethodFound = false
            }
            require(isMethodFound) { "Required value was null." }
            asyncTraceEndMethod?.invoke(null, traceTagApp, truncatedName, cookie)

        } catch (exc: Exception) {
            logReflectionFailure("asyncTraceEnd", exc)
        }
    }
}

/**
 * Builds a B8.B_2 starting at 0, with a flow from p2.e_2.p(0, 0, null, 7) and a B8.D_2 at 0f. Each
 * call creates new objects.
 */
fun createInitialState(): B8.B_2 {
    val flow = p2.e_2.p(0, 0, null, 7)
    val progress = B8.D_2(0.0f)
    return B8.B_2(0, flow, progress)
}

/**
 * Uses the same layout as packFloats: the first float is in the upper 32 bits and the second in
 * the lower 32. Both are halved and repacked in the same order; for example, (100f, 50f) becomes
 * (50f, 25f).
 */
fun halfSize(size: Long): Long {
    val width = java.lang.Float.intBitsToFloat((size shr 32).toInt()) / 2.0f
    val height = java.lang.Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()) / 2.0f
    val widthBits = java.lang.Float.floatToRawIntBits(width).toLong()
    // The lower half is masked for the same sign-extension reason as in packFloats.
    return (java.lang.Float.floatToRawIntBits(height).toLong() and 0xFFFFFFFFL) or (widthBits shl 32)
}

/** Extra left offset of an ellipsized left-to-right line that starts at a negative position. */
fun ellipsizedLeftPadding(layout: Layout, line: Int, paint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0.0f) {
        val lineStart = layout.getLineStart(line)
        // ellipsisOffset is the distance from lineLeft to the ellipsis start. For example,
        // lineLeft -20 with the ellipsis start at 60 gives 80, and with a 10 px ellipsis glyph
        // ellipsizedWidth is 90.
        val ellipsisOffset = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
        val leftOffset: Float
        val freeSpace: Float
        // Center alignment halves the free space. Normal and opposite alignment share the else
        // branch.
        when (layout.getParagraphAlignment(line)) {
            Layout.Alignment.ALIGN_CENTER -> {
                leftOffset = Math.abs(lineLeft)
                freeSpace = (layout.width - ellipsizedWidth) / 2.0f
            }
            else -> {
                leftOffset = Math.abs(lineLeft)
                freeSpace = layout.width - ellipsizedWidth
            }
        }
        // Continuing the example with a layout width of 100: left alignment gives 10 + 20 = 30,
        // and center alignment gives 5 + 20 = 25.
        return freeSpace + leftOffset
    }
    return 0.0f
}

/** Extra right offset of an ellipsized right-to-left line that extends past the layout width. */
fun ellipsizedRightPadding(layout: Layout, line: Int, paint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        val paragraphDirection = layout.getParagraphDirection(line)
        // Applies only to ellipsized right-to-left lines whose right edge lies past the layout
        // width; everything else returns 0.
        if (paragraphDirection == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            // For example, a width of 100 with lineRight 130 and the ellipsis start at 50 gives
            // 80. With a 10 px glyph, ellipsizedWidth is 90.
            val ellipsisOffset = layout.getLineRight(line) - primaryHorizontal
            val ellipsizedWidth = paint.measureText("\u2026") + ellipsisOffset
            val rightOffset: Float
            val freeSpace: Float
            when (layout.getParagraphAlignment(line)) {
                Layout.Alignment.ALIGN_CENTER -> {
                    rightOffset = layout.width - layout.getLineRight(line)
                    freeSpace = (layout.width - ellipsizedWidth) / 2.0f
                }
                else -> {
                    rightOffset = layout.width - layout.getLineRight(line)
                    freeSpace = layout.width - ellipsizedWidth
                }
            }
            // Continuing the example: rightOffset is -30, so the result is -30 - 10 = -40, or -35
            // with center alignment.
            return rightOffset - freeSpace
        }
    }
    return 0.0f
}

/**
 * Reads a color attribute as a Db.r_2 that holds either a plain color int or an object inflated
 * from a color resource. An absent attribute and a failed inflate both yield Db.r_2(null, null,
 * 0).
 */
fun getNamedComplexColor(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?, attrName: String, index: Int): Db.r_2 {
    if (hasAttribute(parser, attrName)) {
        val value = TypedValue()
        array.getValue(index, value)
        val type = value.type
        // Inline values such as #FF0000 arrive as color int types and need no inflation.
        if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
            val data = value.data
            return Db.r_2(null, null, data)
        }
        val resources = array.resources
        val resourceId = array.getResourceId(index, 0)
        // Resource colors are inflated with the theme. Failures are logged under
        // ComplexColorCompat and lead to the zero color below.
        val complexColor = try {
            Db.r_2.c(resources, resourceId, theme)
        } catch (e: Exception) {
            Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            null
        }
        if (complexColor != null) {
            return complexColor
        }
    }
    return Db.r_2(null, null, 0)
}

/** Returns the view's parent, or else a parent stored in the view's tag. */
fun getParentOrTaggedParent(view: View): ViewParent? {
    val parent = view.parent
    if (parent != null) {
        return parent
    }
    // A view without a parent falls back to the tag stored under this id. A tag that is not a
    // ViewParent gives null.
    val tag = view.getTag(2131362295)
    return if (tag is ViewParent) tag else null
}

/**
 * Unwraps InvocationTargetException: a RuntimeException cause is rethrown as is, and any other
 * cause is wrapped in a RuntimeException. Lookup errors, such as a missing method, are only logged
 * at verbose level.
 */
fun logReflectionFailure(methodName: String, exception: Exception) {
    if (exception is InvocationTargetException) {
        val cause = exception.cause
        if (cause is RuntimeException)
            throw cause
        throw RuntimeException(cause)
    }
    Log.v("Trace", "Unable to call " + methodName + " via " +
            "reflection", exception)
}

/**
 * Checks the raw tag in the android namespace, so values supplied by a theme or style do not
 * count. An attribute whose value is empty still counts as present.
 */
fun hasAttribute(parser: XmlPullParser, attrName: String): Boolean {
    return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null
}

/**
 * On API 29 and later the answer comes from G4.b_2.d. Below that, the first call loads
 * Trace.TRACE_TAG_APP into traceTagApp and caches isTagEnabled; until that happens, the other
 * reflective trace calls pass 0 as the tag.
 */
fun isTracingEnabled(): Boolean {
    if (Build.VERSION.SDK_INT >= 29) {
        return G4.b_2.d()
    } else
        try {
            if (isTagEnabledMethod == null) {
                val traceClass = Trace::class.java
                // The field is read in the same block as the method lookup, so traceTagApp is set
                // only once that block runs.
                traceTagApp = traceClass.getField("TRACE_TAG_APP").getLong(null)
                isTagEnabledMethod = traceClass.getMethod("isTagEnabled",
                    java.lang.Long.TYPE)
            }
            val method = requireNotNull(isTagEnabledMethod)
            val result = method.invoke(null, traceTagApp)
            return (result as Boolean)
        } catch (exc: Exception) {
            logReflectionFailure("isTagEnabled", exc)
            // Any failure not raised inside isTagEnabled reports tracing as off.
            return false
        }
}

fun isFromSoftKeyboard(event: KeyEvent): Boolean {
    // True when bit 0x2 of the flags is set, the value of KeyEvent.FLAG_SOFT_KEYBOARD; other flag
    // bits are ignored.
    return (event.flags and 2) == 2
}

fun isNightMode(composer: Composer): Boolean {
    val localConfiguration = AndroidCompositionLocals_androidKt.a
    // 0x30 is Configuration.UI_MODE_NIGHT_MASK and 32 is UI_MODE_NIGHT_YES, so an undefined night
    // mode also gives false.
    return (((composer as e3.s_2).j(localConfiguration) as Configuration).uiMode and 0x30) == 32
}

fun isUserUnlocked(context: Context): Boolean {
    // Reads UserManager.isUserUnlocked, which is false while the user's credential storage is
    // still locked.
    return context.getSystemService(UserManager::class.java).isUserUnlocked
}
