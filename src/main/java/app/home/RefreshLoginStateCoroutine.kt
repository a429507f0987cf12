/*
 * Sets loginRequired in the login state to the inverse of the feature-gate check. It retries the
 * compare-and-set until no concurrent update intervenes.
 */
package app.home

import app.feedback.FeatureGate

suspend fun SignInViewModel.refreshLoginState() {
    val stateFlow = loginState

    while (true) {
        val current = stateFlow.value
        val checked = featureConfig.checkFeatureGate(FeatureGate.ANDROID_LOGIN_REQUIRED)

        if (stateFlow.compareAndSet(current, current.copy(loginRequired = !checked))) {
            break
        }
    }
}
