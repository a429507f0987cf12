/*
 * Maps each root screen configuration to a component plus the composable that draws it, wrapped in
 * SharedTransitionChild. Every component moves through the root stack via navigator, which is read
 * while children are built. The start screen is a chat host with the home inside it, framed by an
 * error banner and a what's-new sheet. History and settings come from graph factories wired to
 * navigator callbacks. One lazily fetched chat controller is shared by the home and by history's
 * open-conversation action.
 */
package app.children

import app.chat3.ChatController
import app.chathost.ChatHostArgs
import app.chathost.ChatHostComponent
import app.chathost.ChatHostContent
import app.di.AppComponent
import app.ui.library.HistoryRootContent
import app.whatsnew.ErrorBanner
import app.whatsnew.WhatsNewBanner
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.childContext
import app.grok.navigation.HistoryRootCallbacks
import model.ConversationId
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popTo
import com.arkivanov.decompose.router.stack.pushToFront
import app.navigation.HistoryConfig
import app.navigation.LoginConfig
import app.navigation.ModelSelectorConfig
import app.navigation.ScreenConfig
import app.navigation.SettingsConfig
import app.navigation.StartConfig
import app.ui.theme.SharedTransitionChild
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation

/**
 * Builds the children of the root stack from the app's graph. The children move through the stack
 * with [navigator], the root's stack navigation, which the root hands over before it creates its
 * first child. One chat controller serves every child of the root: the home's chat page shows it
 * and the history opens a conversation in it.
 */
class ChildComponentFactory(private val graph: AppComponent) {
    /**
     * lateinit, and read as soon as a home or sign-in is built, so it must be assigned before the
     * first create call or the access throws.
     */
    lateinit var navigator: StackNavigation<ScreenConfig>

    /**
     * Fetched on first use and then reused, so every home and the history act on the same
     * controller; the dependency's value is cast, so it must hold a ChatController.
     */
    val chatController: ChatController by lazy { graph.chatScreenComponentFactory.dependencies.chatController.value as ChatController }

    fun create(config: ScreenConfig, context: ComponentContext): SharedTransitionChild =
        when (config) {
            // The home is built inside the host's chat child and gets the host's onVoiceClick, so
            // its voice button pushes voice mode onto the host's stack, not the root's.
            StartConfig -> ChatHostComponent(context, ChatHostArgs(), { chatContext, host ->
                HomeComponent(chatContext, navigator, chatController, graph, host::onVoiceClick, graph.searchSuggestions.get())
            }, graph.voiceModeComponentFactory).let { host ->
                // Part shell: the traffic banner over the home and the what's-new sheet.
                val banner = graph.errorBannerComponentFactory.create(context.childContext("errorBanner"))
                // The banner and the sheet each get a named child context; these keys must stay
                // distinct within this context.
                val whatsNew = graph.whatsNewComponentFactory.create(context.childContext("whatsNew"))
                SharedTransitionChild(host) { modifier ->
                    Column(modifier) {
                        ErrorBanner(banner)
                        // The chat child is cast back to the HomeComponent made by the factory
                        // above, and weight(1f) gives it the height left under the banner.
                        ChatHostContent(host, Modifier.weight(1f)) { home, m -> HomeContent(home as HomeComponent, m) }
                    }
                    // The what's-new sheet is emitted outside the column, so it takes no part in
                    // the column's layout.
                    WhatsNewBanner(whatsNew)
                }
            }
            is LoginConfig -> LoginComponent(context, graph.credentialsRepository.get(), navigator, graph.signInSettings.get()).let { login ->
                SharedTransitionChild(login) { modifier -> LoginContent(login, modifier) }
            }
            HistoryConfig -> graph.historyRootComponent(context, object : HistoryRootCallbacks {
                override fun onBack() = navigator.pop()

                override fun onOpenConversation(conversationId: String) {
                    chatController.loadConversation(ConversationId(conversationId))
                    // The conversation is loaded into the shared controller first; popTo(0) then
                    // drops every screen above the home, which now shows it.
                    navigator.popTo(0)
                }
            }).let { root -> SharedTransitionChild(root) { modifier -> HistoryRootContent(root, modifier) } }
            // Part shell: the settings stack; signed out (or the account deleted) it goes back to the home, sign in opens the sign-in.
            SettingsConfig -> graph.settingsStackComponent(context, object : navigation.NavigationHost {
                override fun onBack() = navigator.pop()

                // Signing out or deleting the account returns to the bottom of the stack.
                override fun onSignedOut() = navigator.popTo(0)

                override fun onSignIn() = navigator.pushToFront(LoginConfig())

                // Upgrade requests from the settings are ignored.
                override fun onUpgrade(source: String) = Unit
            }).let { stack -> SharedTransitionChild(stack) { modifier -> settings.SettingsStackContent(stack, modifier) } }
            // Part media: the imagine page, an image feed on the seed the home's feed opened it with.
            is app.navigation.ImagineConfig -> graph.imageFeedComponentFactory.create(context, object : app.common.ImageFeedCallbacks {
                override fun onBack() = navigator.pop()

                // The paywall and the upgrade both open the settings.
                override fun onShowPaywall(source: String) = navigator.pushToFront(SettingsConfig)

                // Opening imagine from imagine pushes another imagine page carrying the new seed.
                override fun onOpenImagine(seedConfig: imageprompt.SeedConfig) = navigator.pushToFront(app.navigation.ImagineConfig(seedConfig))

                override fun onUpgrade() = navigator.pushToFront(SettingsConfig)
            }, app.imagefeed2.Args(config.seed)).let { feed -> SharedTransitionChild(feed) { modifier -> imagefeed.ui.ImageFeedContent(feed, modifier) } }
            // The selector gets the view model provider, so it can create its view model once and
            // keep it.
            ModelSelectorConfig -> ModelSelectorComponent(context, navigator, graph.modelSelectorViewModel).let { selector ->
                SharedTransitionChild(selector) { modifier -> ModelSelectorContent(selector, modifier) }
            }
        }
}
