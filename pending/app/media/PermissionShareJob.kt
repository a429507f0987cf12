package app.media

internal class PermissionShareJob(val owner: DownloadComponent) {
    suspend operator fun invoke(scope: Ff.A_2) {
        // Shares only after write access is granted; otherwise the job does nothing.
        if (owner.requestWritePermission()) {
            owner.shareChooser.share(owner.media.url)
        }
    }
}
