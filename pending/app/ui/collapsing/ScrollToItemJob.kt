/*
 * Scrolls to the item that matches a section key, then runs the callback held in onScrolled. It
 * first looks in service.h().m for an entry whose b equals the key and whose j is "prompt", and
 * scrolls to that entry's a. Otherwise it walks the provider's sections to work out a flat row
 * index.
 */
package app.ui.collapsing

import C2.D_2
import C2.S_2

import Ff.A_2

import app.dispatch4.h0_2

import model.Section

import sections.SectionsProvider

class ScrollToItemJob(
    val pageCache: Section,
    val service: S_2,
    val itemsProvider: SectionsProvider,
    val offset: Int,
    val onScrolled: h0_2<*>,
) : suspend (A_2) -> Unit {
    override suspend fun invoke(scope: A_2) {
        val key = pageCache.key
        // Prefer a visible "prompt" item with the same key.
        val item =
            (service.h().m as Iterable<*>).firstOrNull {
                val info = it as D_2
                info.b == key && info.j == "prompt"
            } as C2.p_2?

        if (item != null) {
            S_2.f(service, (item as D_2).a)
        } else {
            // If the provider returns null or no section matches, no scroll happens, but
            // onScrolled still runs.
            val sections = itemsProvider.current() as List<*>?
            if (sections != null) {
                // Index counts one row for a section header plus one row per entry.
                var index = 0
                // Example: sections A (with a header and 3 entries) and B, key B, offset 2; index
                // reaches 4 before B, so S_2.f receives 6.
                for (section in sections as Iterable<Section>) {
                    if (section.key == key) {
                        S_2.f(service, index + offset)
                        break
                    }
                    if (section.header != null) {
                        index++
                    }
                    index += section.entries.size
                }
            }
        }
        (onScrolled.value as Function0<*>).invoke()
    }
}
