/*
 * Hands out one shared Json, built once in the companion, that skips keys a model does not declare
 * when reading and writes properties that hold their default values.
 */
package md

import javax.inject.Provider
import kotlinx.serialization.json.Json

/** The JSON of the imagine socket's frames: unknown keys are skipped, defaults are written. */
class JsonFactory : Provider<Json> {
    override fun get(): Json = json

    companion object {
        private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

        @JvmField
        val INSTANCE = JsonFactory()
    }
}
