package tech.belvizo.semester.core.data.models

/**
 * For each field, picks the update with the best vote balance (newest first on ties)
 * and reports it when it has at least 10 votes and a positive balance.
 */
fun List<DataUpdate>.getAccepted(update: (String, DataUpdate) -> Unit) {
    groupBy { it.field }
        .forEach { (field, updates) ->
            val best = updates.sortedByDescending { it.timestamp }
                .maxByOrNull { it.upVotes.size - it.downVotes.size }
            if (best == null) return@forEach
            // Counts total votes, not net: 6 up and 4 down gives 10 and passes, then net 2 accepts
            // it.
            if (best.upVotes.size + best.downVotes.size < 10) return@forEach
            val netVotes = best.upVotes.size - best.downVotes.size
            if (netVotes >= 1) update(field, best)
        }
}
