package app.children

import app.chat3.ChatController
import app.di.AppComponent
import app.grok.conversation2.GrokHistoryRepository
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
    lateinit var navigator: StackNavigation<ScreenConfig>

    val chatController: ChatController by lazy { graph.chatScreenComponentFactory.dependencies.chatController.value as ChatController }

    fun create(config: ScreenConfig, context: ComponentContext): SharedTransitionChild =
        when (config) {
StartConfig -> HomeComponent(context, navigator, chatController, graph.chatScreenComponentFactory, graph.imagineNetworkController.get().settings).let { home ->
                SharedTransitionChild(home) { modifier -> HomeContent(home, modifier) }
            }
            is LoginConfig -> LoginComponent(context, graph.credentialsRepository.get(), navigator, graph.signInSettings.get()).let { login ->
                SharedTransitionChild(login) { modifier -> LoginContent(login, modifier) }
            }
            HistoryConfig -> HistoryListComponent(
                context, navigator, graph.chatHistory.get() as GrokHistoryRepository, chatController, graph.mainContext.get(),
            ).let { history -> SharedTransitionChild(history) { modifier -> HistoryContent(history, modifier) } }
            SettingsConfig -> SettingsComponent(context, navigator, graph.settingsRepository.get(), graph.mainContext.get()).let { settings ->
                SharedTransitionChild(settings) { modifier -> SettingsContent(settings, modifier) }
            }
            ModelSelectorConfig -> ModelSelectorComponent(context, navigator, graph.modelSelectorViewModel).let { selector ->
                SharedTransitionChild(selector) { modifier -> ModelSelectorContent(selector, modifier) }
            }
        }
}
