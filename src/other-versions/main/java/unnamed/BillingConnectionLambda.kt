/*
 * Turns connection values into flows for transformLatest, in two variants chosen by the
 * constructor argument. Variant 0 takes a FlowBuilder and collects everything its asFlow() emits
 * into the downstream collector. Any other variant takes UseCases and emits either one null or the
 * results of a single in-app product query built on it. invoke creates a fresh instance for each
 * upstream value, carrying the collector and the value. invokeSuspend runs that instance as a
 * two-state machine: state 0 starts the collect or emitAll, and state 1 only checks the resumed
 * result.
 */
package unnamed

import java.util.HashSet

class BillingConnectionLambda(arity: Int, completion: CoroutineContinuation?, variant: Int) :
    SuspendingLambda(arity, completion), Lambda3 {
    /**
     * 0 before the suspending call starts, 1 after it; any other value fails on resume.
     */
    @JvmField var state = 0
    @JvmField var downstream: ValueCollector? = null
    /**
     * Both fields are set by invoke and cleared before suspending, so the suspended frame drops
     * its references to them.
     */
    @JvmField var input: Any? = null
    @JvmField val variant: Int = variant

    /**
     * Each call runs a new copy of the same variant, so values arriving one after another don't
     * share state or fields.
     */
    override fun invoke(collector: Any?, value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val flowCollector = collector as ValueCollector?
        val completion = continuation as CoroutineContinuation?
        return when (variant) {
            0 -> {
                val lambda = BillingConnectionLambda(3, completion, 0)
                lambda.downstream = flowCollector
                lambda.input = value
                lambda.invokeSuspend(unit)
            }
            else -> {
                val lambda = BillingConnectionLambda(3, completion, 1)
                lambda.downstream = flowCollector
                lambda.input = value
                lambda.invokeSuspend(unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (variant) {
            // Forwards everything the connection emits
            0 -> {
                val state = this.state
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    val flowCollector = this.downstream
                    // input must be a FlowBuilder here; anything else fails the cast.
                    val source = (input as FlowBuilder).asFlow()
                    this.downstream = null
                    input = null
                    this.state = 1
                    // A ThrowingCollector's stored error is thrown instead of collecting.
                    if (flowCollector is ThrowingCollector) {
                        throw flowCollector.error
                    }
                    var collected = source.collect(ForwardingCollector(flowCollector, 0), this)
                    if (collected !== suspended) {
                        collected = outcome
                    }
                    // Only a suspended collect is passed on; any completed result becomes Unit.
                    if ((if (collected !== suspended) outcome else collected) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            // Emits the product query results, or a single null when there is no connection
            else -> {
                val state = this.state
                if (state == 0) {
                    ResultChecks.throwOnFailure(result)
                    val flowCollector = this.downstream
                    val useCases = input as UseCases?
                    val source: ValueFlow
                    // With no UseCases, the downstream collector receives a single null instead of
                    // query results.
                    if (useCases == null) {
                        source = SingleValueFlow(null)
                    } else {
                        // The query is built from one ProductItem; if the list were empty, the
                        // check below would return null without emitting.
                        val products = Lists.of(ProductItem())
                        val productList = ProductList()
                        if (products.isEmpty()) {
                            Logger.log("Product list cannot be empty.")
                            return null
                        }
                        // Each product is recorded with type "inapp" before the same-type check.
                        val types = HashSet<Any?>()
                        for (product in products) {
                            types.add("inapp")
                        }
                        if (types.size > 1) {
                            Logger.log("All products should be of the same product type.")
                            return null
                        }
                        // The list is copied in, then checked for null before it is used.
                        productList.products = ImmutableLists.copyOf(products)
                        if (productList.products == null) {
                            Logger.log("Product list must be set to a non empty list.")
                            return null
                        }
                        // The query receives a second ProductList that shares the copied product
                        // list.
                        val params = ProductList()
                        params.products = productList.products
                        val query = ProductQuery(useCases, params, null, 1)
                        val overflow = OverflowPolicy.SUSPEND
                        val context = EmptyContext.INSTANCE
                        source = BlockFlow(query, context, -2, overflow)
                    }
                    // Fields are cleared and state moves to 1 before emitAll, so a resume lands in
                    // the state 1 branch.
                    this.downstream = null
                    input = null
                    this.state = 1
                    if (FlowOps.emitAll(flowCollector, source, this) === suspended) {
                        outcome = suspended
                    }
                    return outcome
                }
                // Resumed after emitAll: a failure result is rethrown, otherwise Unit is returned.
                if (state == 1) {
                    ResultChecks.throwOnFailure(result)
                    return outcome
                }
                StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}
