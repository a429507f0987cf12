package app.attachment

/**
 * The attachments' upload repository: the first commit's R.FileUploadCompressor (uploads each file
 * once, images compressed when asked), under the name the chat's classes use.
 */
typealias FileUploadRepository = R.FileUploadCompressor
