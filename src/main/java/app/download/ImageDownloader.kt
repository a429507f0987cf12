package app.download

// The image feed's name for the download of a generated image or video (download.DownloadRepository).
typealias ImageDownloader = download.DownloadRepository
