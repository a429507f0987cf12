/*
 * The sign-in view model handles EMAIL and GOOGLE; choosing X there does nothing.
 */
package app.session

/** The ways to sign in that the sign-in screen offers. */
enum class ProviderType {
    GOOGLE,
    EMAIL,
    X,
}
