package remoteconfig

/** The numeric-parameter config groups (the upload compressor reads `remoteconfig.ConfigGroup`). */
typealias ConfigGroup = app.feedback.ConfigGroup

/** A group's numeric parameter, under the name the upload compressor reads it by. */
typealias EnterPasswordSubtaskSerializerRef = app.feedback.ConfigParameter
