package app.wire.model

/** The model picker's name for the models' mode (the proto's enum). */
typealias ModelMode2 = ModelMode
