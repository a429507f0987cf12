package app.chat.ui

/** Which results of a reply are opened: the web pages or the posts. */
enum class ContentScope { Pages, Posts }
