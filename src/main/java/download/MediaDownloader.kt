package download

/** The download component's downloader: the image actions' [DownloadRepository] (a URL saved into Pictures, or Movies for a video). */
typealias MediaDownloader = DownloadRepository
