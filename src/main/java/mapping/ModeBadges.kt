package mapping

import app.wire.model.ModelMode2
import badges.ModeBadge

/** The badge of a model's mode: its name (Auto, Fast, Expert, Heavy); an unknown mode has none. */
fun ModelMode2.toModeBadge(): ModeBadge =
    ModeBadge(if (this == ModelMode2.MODEL_MODE_UNKNOWN) null else name.removePrefix("MODEL_MODE_").lowercase().replaceFirstChar(Char::uppercase))
