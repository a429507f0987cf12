/*
 * Declares the contracts through which the home's page content reaches the signed-in user: a
 * component exposing a user source that returns current credentials or null.
 */
package component

import app.auth.SignedInCredentials

/**
 * The home's component as the home pager's page contents take it (app/chat/screen/PageContent): the feed page is
 * drawn for it, and the prompt overlay asks its [userSource] for the signed-in user.
 */
interface ScreenComponent {
    val userSource: UserSource
}

/** The signed-in user now, or null when no account is signed in. */
fun interface UserSource {
    fun current(): SignedInCredentials?
}
