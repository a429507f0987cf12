/*
 * Records a dismissal as true under the nux.KEY.dismissed preference, which loadConfig checks.
 */
package app.whatsnew

class WhatsNewDismissJob(
    private val viewModel: WhatsNewViewModel,
    private val uniqueKey: String,
) {
    suspend fun run() {
        viewModel.dataStore.setBoolean("nux.$uniqueKey.dismissed", true)
    }
}
