/*
 * Checks the Moshi adapter for ClientContext in three ways. It reads the known keys into the
 * model, and it skips an unknown key whose value is a nested object. A model it has read also
 * writes back to JSON that reads in as an equal model, and writing a null model throws.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import app.serialization.thrift.BrowserNotificationPermission
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** AUTH-12: an onboarding-task model through its Moshi adapter, as the JSON of a flow carries it. */
class ClientContextJsonAdapterTest {
    private val adapter = ClientContextJsonAdapter(Moshi.Builder().build())

    @Test
    fun readsTheKnownKeysSkipsTheOthersAndWritesWhatItRead() {
        // The unknown key holds an object with an array inside, so skipping it must consume a
        // whole nested value before the closing brace is reached.
        val json = """{"userId":7,"countryCode":"NZ","BrowserNotificationPermission":2,"newKey":{"a":[1]}}"""
        val context = adapter.fromJson(json)!!
        assertEquals(ClientContext(userId = 7, countryCode = "NZ", BrowserNotificationPermission = BrowserNotificationPermission(2)), context)
        // Round trip: the written JSON is read again and must give a model equal to the first.
        assertEquals(context, adapter.fromJson(adapter.toJson(context)))
        // As Moshi's generated adapters do, a null is refused unless the adapter is made null-safe.
        assertThrows(NullPointerException::class.java) { adapter.toJson(null) }
    }
}
