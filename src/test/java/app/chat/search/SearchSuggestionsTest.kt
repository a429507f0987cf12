/*
 * Checks the graph's search suggestions against BackendStandIn, and a CachedSuggestionsRepo built
 * by hand over an OkHttp interceptor. A successful result is cached per query and still served
 * after the backend is gone, while an uncached query then fails with an IOException. A failed
 * fetch, whether from unparsable JSON or a non-success code, is not cached, so the next call
 * fetches again.
 */
package app.chat.search

import app.di.AppGraph
import app.result.ImageFailure
import app.result.ImageSuccess
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.SerializationException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn

/** The app-wide graph's search suggestions against the backend stand-in on free ports. */
@RunWith(RobolectricTestRunner::class)
class SearchSuggestionsTest {
    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = BackendStandIn().start().pointAppHere()
        // Each test starts only once the graph's statsigManager reports isInitialized.
        AppGraph.waitFor { AppGraph.component.statsigManager.get().isInitialized }
    }

    @After
    fun stop() {
        standIn.close()
        System.clearProperty("backend.grpc")
        System.clearProperty("backend.http")
    }

    @Test
    fun aTypedQueryGetsTheServicesSuggestionsAndAgainFromTheCache(): Unit = runBlocking {
        val suggestions = AppGraph.component.searchSuggestions.get()
        val expected = listOf("tides", "tides meaning", "tides news")
        assertEquals(ImageSuccess(expected), suggestions.fetchSuggestions("tides"))

        // With BackendStandIn closed, any network fetch fails, so the second "tides" result can
        // only come from the cache.
        standIn.close()
        assertEquals(ImageSuccess(expected), suggestions.fetchSuggestions("tides"))
        val failure = suggestions.fetchSuggestions("moon") as ImageFailure
        assertTrue(failure.cause is IOException)
    }

    @Test
    fun aFailedFetchIsNotCachedAndTheNextOneAsksAgain(): Unit = runBlocking {
        var body = "{\"suggestionGroups\": [oops"
        var code = 200
        // The interceptor answers every request itself from the current code and body, so changing
        // those vars changes the next response without any server.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val suggestions = CachedSuggestionsRepo(BingGrokSearchSuggestionsRepo(client, Dispatchers.IO),
            SearchSuggestionsConfigLoader(AppGraph.component.featureConfigRepository.get()), app.time.TimeProvider())

        assertTrue((suggestions.fetchSuggestions("tides") as ImageFailure).cause is SerializationException)
        code = 503
        // A 503 is reported through the failure text, not through a cause.
        assertEquals("Response was not successful 503", (suggestions.fetchSuggestions("tides") as ImageFailure).failure)
        code = 200
        body = "{\"suggestionGroups\": []}"
        // An empty group list parses to an empty success. This is returned only because neither
        // earlier failure was cached.
        assertEquals(ImageSuccess(emptyList<String>()), suggestions.fetchSuggestions("tides"))
    }
}
