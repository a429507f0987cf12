package app.feedback

import android.accounts.Account
import android.accounts.AccountManager
import android.os.Bundle
import app.di.AppGraph
import credentials.CredentialsRepository
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The graph's tracker and the support messenger. */
@RunWith(RobolectricTestRunner::class)
class GrokAnalyticsTest {
    private val messenger = Intercom.client()

    @Test
    fun theMessengerIsOpenedAfterLoggingTheUserInWhenItRefused() {
        val tracker = AppGraph.component.grokAnalytics.get()
        AppGraph.waitFor { messenger.isLoggedIn }
        messenger.logout()
        tracker.openIntercomHome()
        AppGraph.waitFor { messenger.opened == IntercomSpace.Home }
        assertTrue(messenger.isLoggedIn)
    }

    @Test
    fun aSignedInAccountLogsInToTheMessengerUnderItsUsernameWhenTheDisplayNameIsBlank() {
        // The app's own tracker (signed out) first finishes its start: setup, then its login.
        val appTracker = AppGraph.component.grokAnalytics.get()
        val sent = java.util.Collections.synchronizedList(ArrayList<String>())
        val job = GlobalScope.launch(Dispatchers.Unconfined) { appTracker.screenEvents.collect { sent += it } }
        appTracker.trackEventByName("app_opened")
        AppGraph.waitFor { "app_opened" in sent && messenger.isLoggedIn }
        job.cancel()
        messenger.logout()
        val data = Bundle().apply {
            putString(CredentialsRepository.KEY_USER_ID, "u-7")
            putString(CredentialsRepository.KEY_USERNAME, "grokfan")
            putString(CredentialsRepository.KEY_DISPLAY_NAME, " ")
        }
        AccountManager.get(AppGraph.application).addAccountExplicitly(Account("grokfan", CredentialsRepository.ACCOUNT_TYPE), null, data)
        AppGraph.newComponent().grokAnalytics.get()
        AppGraph.waitFor { messenger.fetchLoggedInUserAttributes()?.userId == "u-7" }
        assertEquals("grokfan", messenger.fetchLoggedInUserAttributes()!!.attributes!!.name)
    }
}
