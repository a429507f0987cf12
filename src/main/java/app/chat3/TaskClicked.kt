/*
 * Chat event that carries a single NavStateHolder.
 */
package app.chat3

import tasks.NavStateHolder

data class TaskClicked(val task: NavStateHolder) : ChatEvent
