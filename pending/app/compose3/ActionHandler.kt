/*
 * Dispatches one of five two-argument callbacks chosen by selector, with owner and factory
 * carrying the captured values that each branch casts to its own types. The branches cover five
 * jobs: lazy-layout measurement, adding text items to a context menu, writing a two-axis offset,
 * building a Node from its dependencies, and turning launch arguments into a LaunchResult. The
 * launch branch keeps state across calls in two places. The Holder passed as factory keeps at most
 * one pending DeepLink. The handler's sessionCache keeps one SessionComponent together with the
 * environment key it was built for.
 */
package app.compose3

import adapters.ServiceLambda
import app.feedback.AnalyticsEvent
import analytics.AnalyticsLogger
import android.content.Context
import animation.OffsetHolder
import combinators.CombinedLambda
import contextmenu.ContextMenus
import coroutines.Scope
import coroutines.ScopeFunctions
import deeplink.DeepLink
import deeplink.ImageFeedLink
import deeplink.VideoFromImage
import deeplink.VoiceModeLink
import execution.ExecutionContext
import factories.ComponentFactory
import inject.InstanceProvider
import kotlin.jvm.internal.Ref
import launch.IntentArgs
import launch.LaunchArgs
import launch.LaunchHandler
import launch.LaunchResult
import launch.NoIntentArgs
import launch.NoLaunch
import links.DeepLinkParser
import material.CallbackLambda
import measure.SubcomposeScope
import menu.MenuBuilder
import multibind.SetHolder
import navigation.Navigator
import nodes.Node
import nodes.NodeFactory
import nodes.NodeParams
import nodes.NodeStore
import refs.Holder
import router.BuildContext
import scopes.ScopeBox
import session.ComponentHolder
import session.RootContent
import session.SessionComponent
import styles.MenuActionLambda
import text.TextRange
import textselection.SelectionState
import units.Constraints

class ActionHandler(
    val selector: Int,
    val owner: Any?,
    val factory: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Each branch expects a fixed pairing of selector with the runtime types of p1, p2, owner and
     * factory; a mismatch fails with ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                // Measure branch: the scope and the LambdaCache are wrapped into a
                // LazyMeasureScope, and the constraints' raw value is passed to the
                // LazyMeasurePolicy held in factory.
                val vector = p1 as SubcomposeScope?
                val context = p2 as Constraints
                val cache = owner as LambdaCache?
                val adapter = LazyMeasureScope(cache, vector)
                val imageLoader = context.value
                (factory as LazyMeasurePolicy).measure(adapter, imageLoader)
            }
            1 -> {
                val bottomSheetState = p1 as MenuBuilder?
                val activity = p2 as Context?
                val tab = owner as SelectionState
                // The editable flag, text and selection are read from the SelectionState at call
                // time, so the menu is built from the state as it is when the menu opens.
                val manager = tab.isEditable()
                val textState = tab.textState
                val prefs = textState.value().text
                val permissions = textState.value().selection
                val callback = TextRange(permissions)
                val actions = factory as Scope?
                val hub = MenuActionLambda(tab, actions, activity, 11)
                ContextMenus.addTextItems(bottomSheetState, activity, manager, prefs, callback, tab.menuSource, hub)
                Unit
            }
            2 -> {
                val target = p1 as Float
                val requested = p2 as Float
                val delegate = (owner as OffsetHolder).state
                // The FloatRef in factory records the horizontal value just applied; for example,
                // invoking with (12f, 4f) sets both offset axes and leaves element at 12f for the
                // caller to read after the call.
                delegate.horizontal.setFloatValue(target)
                delegate.vertical.setFloatValue(requested)
                (factory as Ref.FloatRef).element = target
                Unit
            }
            3 -> {
                p1 as Unit
                val ctx = p2 as BuildContext
                // Node branch: the NodeParams feed a callback lambda and a lambda over their
                // service, and the two are combined into one; the store and execution context are
                // fetched from the factory's dependency providers on each call.
                val productId = factory as NodeParams
                val product = CallbackLambda(10, productId)
                val grantProcessor = productId.service
                val purchases = ServiceLambda(7, grantProcessor)
                val grantIds = CombinedLambda(4, product, purchases)
                val helper = (owner as NodeFactory).dependencies
                val grantService = helper.storeProvider.get() as NodeStore
                val repository = helper.contextProvider.get() as ExecutionContext?
                Node(ctx, grantIds, grantService, repository)
            }
            else -> {
                val purchaseData = p1 as LaunchArgs
                val ctx = p2 as BuildContext
                val purchases = owner as LaunchHandler
                // NoIntentArgs yields NoLaunch before the Holder or session cache is touched, and
                // any LaunchArgs that is neither kind throws.
                if (purchaseData is NoIntentArgs) return NoLaunch.INSTANCE
                if (purchaseData !is IntentArgs) throw NoWhenBranchMatchedException()
                val weakRef = factory as Holder
                // A link already pending in the Holder is reported to analytics here, before the
                // referrer step below, so a link parsed from this call's referrer is not logged by
                // this block.
                val testMode = weakRef.value as DeepLink?
                val analyticsProvider = purchases.analyticsProvider

                if (testMode != null) {
                    when (testMode) {
                        is VoiceModeLink -> {
                            AnalyticsLogger.log(
                                analyticsProvider.get() as AnalyticsLogger,
                                AnalyticsEvent.VOICE_MODE_NOTIFICATION_TAP,
                                null,
                                null,
                                14,
                            )
                        }
                        is ImageFeedLink -> {
                            val logger = analyticsProvider.get() as AnalyticsLogger
                            val imageFeedDeepLink = AnalyticsEvent.IMAGE_FEED_DEEP_LINK
                            val content = testMode.action
                            // The image feed action maps to a fixed tag: a null action logs
                            // "null", and any action type other than VideoFromImage throws.
                            val contentTag = when (content) {
                                is VideoFromImage -> "video_from_image"
                                null -> "null"
                                else -> throw NoWhenBranchMatchedException()
                            }
                            AnalyticsLogger.log(logger, imageFeedDeepLink, mapOf(Pair("action", contentTag)), null, 12)
                        }
                    }
                }

                // The referrer is parsed only when no link is pending; a null referrer leaves the
                // Holder null and logs nothing, while a non-null one is logged whether or not
                // parsing yields a link.
                if ((weakRef.value as DeepLink?) == null) {
                    val kid = purchaseData.referrer
                    weakRef.value = if (kid != null) DeepLinkParser.fromReferrer(kid) else null
                    if (kid != null) {
                        AnalyticsLogger.log(
                            analyticsProvider.get() as AnalyticsLogger,
                            AnalyticsEvent.ANDROID_INSTALL_REFERRER,
                            kid,
                            null,
                            12,
                        )
                    }
                }

                var installReferrer = purchaseData
                // The pending link is consumed: it is taken for this launch and the Holder is
                // cleared, so the next call sees no link unless its own referrer supplies one.
                var installTestMode = weakRef.value as DeepLink?
                if (installTestMode != null) {
                    weakRef.value = null
                } else {
                    installTestMode = null
                }

                val install = purchases.environmentResolver.resolve(
                    installReferrer.data,
                )
                val shareImplh1 = purchases.sessionCache
                // The cache is keyed by the environment resolved from the launch data. When that
                // environment differs, the key is replaced first. The previous session's Scope, if
                // present, is then cancelled, and the session is dropped so a new one is built
                // below. On the first call the cache key differs as well, so the same path runs
                // with no session to cancel.
                if (!install.equals(shareImplh1.key)) {
                    shareImplh1.key = install
                    val existing = shareImplh1.session
                    if (existing != null) {
                        val scope = existing.scopeRef.get() as Scope?
                        if (scope != null) {
                            ScopeFunctions.cancel(scope, null)
                        }
                    }
                    shareImplh1.session = null
                }

                var inferredContent = shareImplh1.session
                // A missing session is built from the environment's scope config and parent plus
                // the handler's config store and network config, and it is cached before its
                // initializers run. Every InstanceProvider in the initializer set is then called
                // once, and the results are discarded.
                if (inferredContent == null) {
                    val sharedImpl = purchases.configStore
                    val assistant = purchases.networkConfig
                    val derivedInferredContent = ComponentFactory(19)
                    val holder = install.scopeConfig
                    val parent = install.parent
                    inferredContent = SessionComponent(
                        holder,
                        parent,
                        derivedInferredContent,
                        sharedImpl,
                        assistant,
                    )
                    shareImplh1.session = inferredContent
                    for (helper in (inferredContent.initializers.get() as SetHolder).items as Set<InstanceProvider>) {
                        helper.get()
                    }
                }

                // The Navigator is taken from the session component's ScopeBox and combined with
                // the build context and the consumed link, which may be null, into RootContent.
                var readability = inferredContent.componentRef.value as ComponentHolder
                var readabilityComponent = readability.component
                var scope = readabilityComponent.scope as ScopeBox
                var null_readability_component = scope.value as Navigator
                var sessionId = RootContent(
                    ctx,
                    installTestMode,
                    null_readability_component,
                )
                LaunchResult(
                    sessionId,
                    install,
                    inferredContent,
                )
            }
        }
    }
}
