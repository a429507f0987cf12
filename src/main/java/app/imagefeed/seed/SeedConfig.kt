package app.imagefeed.seed

// The feed repository's name for the feed's seed.
typealias SeedConfig = imageprompt.SeedConfig
