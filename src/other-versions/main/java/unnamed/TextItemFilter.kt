/*
 * Adds a new text item predicate in front of the stored ones and hands the result to a batch task
 * on the given dispatcher. filterUnseen reads the first list from textStorage's observed value
 * flow and drops stored predicates that match the new one. It then puts the new one first, caps
 * the list at MAX_IN_BATCH and runs FilterBatchTask through withContext. It is a hand-written
 * suspend state machine: label 1 resumes with the stored list, and label 2 resumes after the batch
 * task.
 */
package unnamed

import java.text.DateFormat
import java.util.Locale

class TextItemFilter(
    prefsProvider: PrefsProvider,
    @JvmField val itemRepository: ItemRepository,
    @JvmField val itemStorage: ItemStore,
    @JvmField val dispatcher: CoroutineWorkContext,
) {
    /**
     * Backs the stored list; filterUnseen observes its valueFlow and maps each value to a list.
     */
    @JvmField
    val textStorage: TextStorage = TextStorage(
        prefsProvider.context,
        "texts",
        "[]",
        TextDefaults.defaults,
        prefsProvider.settings
    )

    fun filterUnseen(filter: TextItemPredicate?, continuation: FrameContinuation?): Any? {
        // Reuse the caller's frame when resuming, otherwise start a new one
        val frame: FilterContinuation =
            if (continuation is FilterContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                FilterContinuation(this, continuation)
            }
        var result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        var current = filter
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return unit
                }
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // The filter saved in the frame before suspending replaces the argument.
            current = frame.filter
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            val valueFlow = textStorage.valueFlow as StoredValueFlow
            val source = FlowFactory.observe(valueFlow)
            val mapped = MappedFlow(23, source, this)
            frame.filter = current
            frame.label = 1
            result = FlowOps.first(mapped, frame)
            if (result === suspended) {
                return suspended
            }
        }
        // The first list emitted by the mapped flow; every item in it must be a TextItemPredicate.
        val storedFilters = result as List<*>
        val newFilters = Lists.of(current)
        val unmatched = ArrayList<Any?>()
        for (item in storedFilters) {
            if (!(item as TextItemPredicate).matches(current)) {
                unmatched.add(item)
            }
        }
        // The new predicate comes first, then the unmatched stored ones, cut to 100: with 120
        // stored and 5 matching, 1 + 115 = 116 items are cut to 100, dropping the last 16 stored.
        val batch = CollectionOps.take(CollectionOps.plus(newFilters, unmatched), MAX_IN_BATCH)
        // The filter is no longer needed, so the frame does not hold it while suspended.
        frame.filter = null
        frame.label = 2
        val task = FilterBatchTask(this, batch, null, 4)
        val outcome = CoroutineBuilders.withContext(dispatcher, task, frame)
        // The task's own result is discarded; only suspension is passed on, otherwise Unit is
        // returned.
        if ((if (outcome !== suspended) unit else outcome) !== suspended) {
            return unit
        }
        return suspended
    }

    companion object {
        @JvmField
        val DATE_FORMAT: DateFormat =
            DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US)

        /**
         * Upper bound on the number of predicates passed to FilterBatchTask.
         */
        private const val MAX_IN_BATCH = 100
    }
}
