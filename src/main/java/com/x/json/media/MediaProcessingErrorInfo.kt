package com.x.json.media

/** Why processing of an uploaded medium failed; no file of the tree names its fields. */
class MediaProcessingErrorInfo
