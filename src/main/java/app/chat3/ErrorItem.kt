/*
 * Serializable error shown for a response, with an optional title, call to action and
 * login-redirect kind.
 */
package app.chat3

import app.login.ErrorKind
import kotlinx.serialization.Serializable

@Serializable
data class ErrorItem(
    val title: String? = null,
    val message: String,
    val showIcon: Boolean = true,
    val parentResponseId: String,
    val action: CtaType? = null,
    val loginRedirectSource: ErrorKind? = null,
)
