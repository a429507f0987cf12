package uploads

/** The upload repository's factory under the name the user graph (app/di/GrokAppComponent) uses: R's CompressorFactory. */
typealias FileUploadRepositoryFactory = R.CompressorFactory
