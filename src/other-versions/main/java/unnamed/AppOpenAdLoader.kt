/*
 * Gets an ad connection from a flow and runs one request through it. The init block and loadAd
 * choose the same source: a one-value flow around cachedAd when it is set, otherwise a
 * lambda-backed flow. init passes that source through transformLatest with a variant-0
 * BillingConnectionLambda to build loadFlow. loadAd takes only the first connection and calls
 * execute on it, as a hand-written suspend state machine whose frame label records the step to
 * resume at.
 */
package unnamed

class AppOpenAdLoader(context: AppContext) {
    @JvmField
    var cachedAd: FlowBuilder? = null

    @JvmField
    val context: AppContext = context

    @JvmField
    val loadFlow: ValueFlow

    /**
     * cachedAd's initializer runs before this block, so cachedAd is still null here and loadFlow
     * is built on the lambda-backed flow.
     */
    init {
        val builder = this.cachedAd
        val source: ValueFlow = if (builder != null) {
            SingleValueFlow(builder)
        } else {
            val block = DebugConsole(this, null, 2)
            LambdaFlow(28, block)
        }
        loadFlow = FlowOps.wrap(FlowOps.transformLatest(source, BillingConnectionLambda(3, null, 0)))
    }

    fun loadAd(continuation: FrameContinuation?): Any? {
        // Reuse the caller's frame when resuming, otherwise start a new one
        val frame: LoadContinuation =
            if (continuation is LoadContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                // Clearing the flag bit leaves the plain label, 1 or 2, for the checks below.
                continuation.label = continuation.label - Int.MIN_VALUE
                continuation
            } else {
                LoadContinuation(this, continuation)
            }
        var result = frame.result
        val label = frame.label
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Set before first so that a resume enters the label 1 branch with the connection as
            // its result.
            frame.label = 1
            val builder = this.cachedAd
            val source: ValueFlow = if (builder != null) {
                SingleValueFlow(builder)
            } else {
                val block = DebugConsole(this, null, 2)
                LambdaFlow(28, block)
            }
            result = FlowOps.first(source, frame)
            if (result === suspended) {
                return suspended
            }
        }
        // A null first emission fails at the !! below.
        val connection = result as FlowBuilder?
        val request = AdRequest(2, null, 0)
        // On resume, label 2 returns execute's result unchanged.
        frame.label = 2
        val outcome = connection!!.execute(DebugConsole(request, null, 19), frame)
        if (outcome !== suspended) {
            return outcome
        }
        return suspended
    }

    companion object {
        @JvmField
        val APP_OPEN_EVENT = EventName("app_opens")
    }
}
