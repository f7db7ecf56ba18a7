/*
 * Answers two questions about transport ticket lines: whether every line id is in a selection, and
 * which distinct lines a set of tickets covers.
 */
package com.fenritec.utils

import com.fenritec.api.response.TransportAdministration

object TicketUtil {

    @JvmStatic
    fun areAllLinesSelected(
        lines: MutableList<TransportAdministration.TransportTicket.Lines>,
        selectedLines: MutableList<Int>
    ): Boolean {
        val allIds = lines.map { it.lineId }

        // An empty lines list counts as fully selected.
        return if (allIds.isEmpty()) true else allIds.all { selectedLines.contains(it) }
    }

    @JvmStatic
    fun getUniqueLines(tickets: MutableList<TransportAdministration.TransportTicket>): Set<TransportAdministration.TransportTicket.Lines> {
        val lines = mutableListOf<TransportAdministration.TransportTicket.Lines>()
        tickets.forEach {
           // Throws if any ticket's lines is null.
           lines += it.lines!!
        }

        // Duplicates are dropped by the Lines type's equals, and first-seen order is kept.
        return lines.toSet()
    }
}
