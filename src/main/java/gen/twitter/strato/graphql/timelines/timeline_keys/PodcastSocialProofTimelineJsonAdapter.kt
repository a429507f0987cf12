/*
 * Moshi adapter for PodcastSocialProofTimeline; parsing and writing both go through the thrift
 * extension functions on JsonReader and JsonWriter.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.x.json.thrift
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.JsonAdapter

public class PodcastSocialProofTimelineJsonAdapter(moshi: com.squareup.moshi.Moshi) : JsonAdapter<PodcastSocialProofTimeline>() {
  init {
    // This adapter cannot be constructed; creating one always fails.
    throw NullPointerException()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PodcastSocialProofTimeline)"

    override fun fromJson(reader: JsonReader) = reader.thrift<PodcastSocialProofTimeline>()
    /**
     * A null value is passed straight to thrift, because this method does no null check of its
     * own.
     */
    override fun toJson(writer: JsonWriter, value: PodcastSocialProofTimeline?) = writer.thrift(value)
}
