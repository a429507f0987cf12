/*
 * Reads one value from an Android JsonReader and returns it as an object.
 */
package app.json;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonAdapter {
    Object fromJson(JsonReader reader) throws IOException;
}
