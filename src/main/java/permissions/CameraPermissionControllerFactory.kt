/*
 * Builds a new CameraPermissionController with no arguments on every get, so two calls never
 * return the same instance.
 */
package permissions

import app.camera.CameraPermissionController
import javax.inject.Provider

/** The camera permission's answers for the chat screen (app.camera.CameraPermissionController); a new one each get. */
class CameraPermissionControllerFactory(private val booleanPreferenceDataStore: Provider<*>, private val userScope: Provider<*>) :
    Provider<CameraPermissionController> {
    override fun get(): CameraPermissionController = CameraPermissionController()
}
