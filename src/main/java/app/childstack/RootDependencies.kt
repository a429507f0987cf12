/*
 * Plain holder for the dependencies used to build the root. Only secondaryBannerFactory may be
 * null, and the credentials, chat controller and fcmRegistrationHandler entries are wrapped in
 * LazyDependency.
 */
package app.childstack

import credentials.CredentialsRepository
import app.chat3.ChatController
import app.children.ChildFactory
import app.coroutine.CoroutineContextProvider
import app.inject.LazyDependency
import app.util.AppContext

class RootDependencies(
    val childFactory: ChildFactory,
    val errorBannerComponentFactory: AppContext,
    val secondaryBannerFactory: AppContext?,
    val credentialsRepository: LazyDependency<CredentialsRepository>,
    val chatController: LazyDependency<ChatController>,
    val fcmRegistrationHandler: LazyDependency<*>,
    val mainContext: CoroutineContextProvider
) {
    companion object
}
