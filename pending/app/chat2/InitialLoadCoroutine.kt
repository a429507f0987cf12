/*
 * Passes the owner's event flow to If.B_2.i, together with a FooterCompanion that wraps the three
 * mutable states and a null fourth argument.
 */
package app.chat2

import androidx.compose.runtime.MutableState

suspend fun initialLoad(
    owner: ScreenStateOwner,
    queryRepository: MutableState<Any>,
    featureRepository: MutableState<Any>,
    analyticsRepository: MutableState<Any>,
) {
    If.B_2.i(
        owner.eventFlow,
        FooterCompanion(queryRepository, featureRepository, analyticsRepository, null),
    )
}
