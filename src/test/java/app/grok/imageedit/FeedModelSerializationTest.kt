/*
 * Round-trips the feed, media and gallery state models through kotlinx.serialization JSON. It
 * checks that values derived from other fields are not written and are rebuilt on read. It also
 * checks that defaults, and a postId equal to the nested image's, are left out, and that missing
 * required fields make decoding fail.
 */
package app.grok.imageedit

import imageprompt.ImageWithPrompt
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import model.ImageRef
import photos.LocalImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedModelSerializationTest {
    /**
     * The shared image that the loaded feed item and the media wrap.
     */
    private val image = ImageRef(imageUrl = "https://assets.example/cat.jpg", id = "img-1")

    @Test
    fun aFeedGroupKeepsItsItemsAndWritesOnlyWhatDiffersFromTheDefaults() {
        val done = ImageFeedItem(image, prompt = "cat", fullPrompt = "a cat on a mat", jobId = "job-1", isLiked = true, postId = "p1")
        // No image is passed, so this item is still pending.
        val pending = ImageFeedItem(prompt = "cat", fullPrompt = "a cat on a mat", jobId = "job-2", progress = 0.5f)
        val group = FeedGroup(FeedGroupId("req-1"), Prompt("cat"), listOf(done, pending))

        val json = Json.encodeToString(FeedGroup.serializer(), group)
        // Decoding must rebuild an equal group, including the fields that were never written.
        assertEquals(group, Json.decodeFromString(FeedGroup.serializer(), json))
        // The stable key and the image with its prompt follow from the image, so they are not written.
        val firstItem = Json.parseToJsonElement(json).jsonObject["items"].toString()
        assertFalse(firstItem.contains("stableKey"))
        assertFalse(firstItem.contains("imageWithPrompt"))
        // With no image, the key is "pending_" followed by the job id: "pending_job-2".
        assertEquals("pending_job-2", pending.stableKey)
        // Built from the item's image, prompt, full prompt, like flag and postId.
        assertEquals(ImageWithPrompt(image, "cat", "a cat on a mat", true, "p1"), done.imageWithPrompt)
    }

    @Test
    fun aMainMediaWritesItsPostIdOnlyWhenItDiffersFromTheImages() {
        val withPrompt = ImageWithPrompt(image, "cat", "a cat", postId = "p1")
        val same = MainMedia(withPrompt, isLiked = true, localImageStatus = LocalImageStatus.Queued)
        val sameJson = Json.encodeToString(MainMedia.serializer(), same)
        // The postId equals the one in the nested ImageWithPrompt, so it is not written, and
        // reading falls back to the nested value.
        assertFalse("postId" in Json.parseToJsonElement(sameJson).jsonObject)
        assertEquals("p1", Json.decodeFromString(MainMedia.serializer(), sameJson).postId)

        // Positional arguments; the last one, "p2", is the postId. It differs from the nested
        // "p1", so it is written and read back.
        val other = MainMedia(withPrompt, false, null, null, "p2")
        assertEquals("p2", Json.decodeFromString(MainMedia.serializer(), Json.encodeToString(MainMedia.serializer(), other)).postId)
    }

    @Test
    fun requiredFieldsAreChecked() {
        // An item with only its two prompts, and a group without items, both throw
        // MissingFieldException.
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(ImageFeedItem.serializer(), """{"prompt":"cat","fullPrompt":"a cat"}""")
        }
        assertThrows(MissingFieldException::class.java) {
            Json.decodeFromString(FeedGroup.serializer(), """{"id":"req-1","prompt":null}""")
        }
        // With no postId at either level, the decoded postId is null.
        assertTrue(Json.decodeFromString(MainMedia.serializer(), """{"imageWithPrompt":{"image":{},"prompt":"","fullPrompt":""}}""").postId == null)
    }

    @Test
    fun theGalleryStateLeavesOutItsDefaultsAndReadsThemBack() {
        // An all-default state encodes as an empty object.
        assertEquals("{}", Json.encodeToString(PhotoPermissionState.serializer(), PhotoPermissionState()))
        val photo = LocalImage("7", "content://media/external/images/media/7", 640, 480)
        val json = Json.encodeToString(PhotoPermissionState.serializer(), PhotoPermissionState(latestPhotos = listOf(photo)))
        assertFalse("permissionState" in Json.parseToJsonElement(json).jsonObject)
        // The permission state left out of the JSON comes back as PermissionState().
        assertEquals(PhotoPermissionState(PermissionState(), listOf(photo)), Json.decodeFromString(PhotoPermissionState.serializer(), json))
        // A non-default permission is written and read back equal.
        val granted = PhotoPermissionState(PermissionState(GalleryPermission.ALWAYS_GRANTED))
        assertEquals(granted, Json.decodeFromString(PhotoPermissionState.serializer(), Json.encodeToString(PhotoPermissionState.serializer(), granted)))
    }
}
