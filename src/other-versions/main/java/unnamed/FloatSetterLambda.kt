/*
 * Suspends while the host's setter is driven to a fixed float target with the given timer options,
 * then returns Unit. invoke builds a fresh copy through create, which carries over host, target
 * and options, and runs that copy. invokeSuspend calls ValueSetter.set once; state records that
 * the call was made, so a resume only checks the result.
 */
package unnamed

class FloatSetterLambda(
    @JvmField val host: AnimationHost?,
    @JvmField val target: Float,
    @JvmField val options: TimerOptions?,
    completion: CoroutineContinuation?,
) : SuspendingLambda(2, completion), Lambda2 {
    /**
     * 0 before set is called, 1 after it; other values fail on resume.
     */
    @JvmField var state = 0

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val scope = value as WorkScope?
        return (create(continuation as CoroutineContinuation?, scope) as FloatSetterLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val target = this.target
        val options = this.options
        return FloatSetterLambda(host, target, options, completion)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.state
        if (state != 0) {
            if (state != 1) {
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // A null host throws here; the setter must be a ValueSetter or null.
            val valueSetter = host!!.setter as ValueSetter?
            val boxedTarget: Float? = target
            this.state = 1
            val outcome = ValueSetter.set(valueSetter, boxedTarget, options, this)
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        return UnitValue.INSTANCE
    }
}
