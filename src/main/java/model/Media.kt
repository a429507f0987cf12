package model

/** The media the download component saves or shares: its [url]. */
data class Media(val url: String)
