package pages

import content.Page

/** The pages of a paged container and the index of the selected one. */
class ModelPagesState<T : Page>(val pages: List<T>, val selectedPage: Int)
