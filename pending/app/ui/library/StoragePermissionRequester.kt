/*
 * Requests write-storage permission and, only if it is granted, sets the attachment's key to true
 * in the view model's data store.
 */
package app.ui.library

import app.permissions.Permission

class StoragePermissionRequester(
    private val viewModel: LibraryViewModel,
    private val item: AttachmentEvent
) {

    suspend fun requestStorage() {
        val result = viewModel.permissionRequester.request(
            arrayOf<Permission>(Permission.WRITE_EXTERNAL_STORAGE).toList(),
            null
        )
        if (result.isGranted()) {
            viewModel.dataStore.update(item.key, true)
        }
    }

}
