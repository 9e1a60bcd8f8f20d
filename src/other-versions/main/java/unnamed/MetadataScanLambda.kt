/*
 * Walks the slots of open-addressed hash tables lazily and yields them to a sequence builder one
 * at a time: variant 0 yields map entries, 1 map keys, 2 set elements, and any other value map
 * values. invoke makes a fresh instance through create, which casts target to the view its variant
 * reads and stores the builder scope. invokeSuspend scans the table's metadata longs, eight
 * control bytes per long with the low byte first, for the next byte whose high bit is clear.
 * Before each yieldItem it saves its scan position in the fields and sets state to 1, so the next
 * resume continues after that slot instead of starting over.
 */
package unnamed

class MetadataScanLambda(target: Any?, completion: CoroutineContinuation?, variant: Int) :
    RestrictedLambda(2, completion), Lambda2 {
    /**
     * Control words of the table being walked, kept across yields; each long packs the one-byte
     * states of eight slots.
     */
    @JvmField var metadata: LongArray? = null
    /**
     * Index of the last control word scanned, which is the metadata size minus 2, so the final
     * word of the array is never read.
     */
    @JvmField var lastGroupIndex = 0
    /**
     * Control word that holds the slot yielded last.
     */
    @JvmField var groupIndex = 0
    /**
     * Number of slots scanned in the current word: 8, or 7 when it is the last word.
     */
    @JvmField var slotCount = 0
    /**
     * Position of the yielded slot within the current word, from 0 to slotCount minus 1.
     */
    @JvmField var slotIndex = 0
    /**
     * Current control word shifted right by 8 for each slot already passed, so its low byte is the
     * state of slotIndex.
     */
    @JvmField var groupWord = 0L
    /**
     * 0 until the first yield, then 1; any other value fails on resume.
     */
    @JvmField var state = 0
    /**
     * Sequence builder to yield into, set by create.
     */
    @JvmField var scope: Any? = null
    /**
     * The MapView for variant 0, otherwise the keys, elements or values array, so a resume does
     * not have to go back through target.
     */
    @JvmField var source: Any? = null
    /**
     * Selects what is yielded: 0 entries, 1 keys, 2 set elements, any other value map values.
     */
    @JvmField val variant: Int = variant
    @JvmField val target: Any? = target

    /**
     * Every variant runs the same way: a fresh instance from create, started with Unit, so each
     * sequence iteration has its own scan position.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val variant = this.variant
        val unit = UnitValue.INSTANCE
        val sequenceScope = value as SequenceBuilderScope?
        val completion = continuation as CoroutineContinuation?
        return when (variant) {
            0 -> (create(completion, sequenceScope) as MetadataScanLambda).invokeSuspend(unit)
            1 -> (create(completion, sequenceScope) as MetadataScanLambda).invokeSuspend(unit)
            2 -> (create(completion, sequenceScope) as MetadataScanLambda).invokeSuspend(unit)
            else -> (create(completion, sequenceScope) as MetadataScanLambda).invokeSuspend(unit)
        }
    }

    /**
     * Casts target to the view the variant reads, failing with ClassCastException on a non-null
     * mismatch, and stores the builder scope passed as value.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val variant = this.variant
        val target = this.target
        return when (variant) {
            0 -> {
                val lambda = MetadataScanLambda(target as MapView?, completion, 0)
                lambda.scope = value
                lambda
            }
            1 -> {
                val lambda = MetadataScanLambda(target as MapView?, completion, 1)
                lambda.scope = value
                lambda
            }
            2 -> {
                val lambda = MetadataScanLambda(target as SetView?, completion, 2)
                lambda.scope = value
                lambda
            }
            else -> {
                val lambda = MetadataScanLambda(target as ValuesView?, completion, 3)
                lambda.scope = value
                lambda
            }
        }
    }

    /**
     * Returns COROUTINE_SUSPENDED after handing one item to yieldItem, or Unit once no occupied
     * slot remains.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        val unit: Any? = UnitValue.INSTANCE
        val target = this.target
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        when (variant) {
            // Yields every entry of the map
            0 -> {
                val state = this.state
                var slot = 0
                var count = 0
                var word = 0L
                var group: Int
                val last: Int
                val groups: LongArray?
                val view: MapView?
                val sequenceScope: SequenceBuilderScope?
                var found = false
                // A resume starts from the saved position; a first run starts at group 0.
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Reload the position that was saved before the last yield.
                    slot = slotIndex
                    count = slotCount
                    word = groupWord
                    group = groupIndex
                    last = lastGroupIndex
                    groups = metadata
                    view = source as MapView?
                    sequenceScope = scope as SequenceBuilderScope?
                    ResultChecks.throwOnFailure(result)
                    // Continue after the slot that was yielded last
                    while (true) {
                        // Drop the byte of the slot just yielded, so the next slot's byte becomes
                        // the low byte.
                        word = word shr 8
                        // At the end of a full 8-slot word, move to the next word and rescan it
                        // from its first slot; at the end of the 7-slot last word, the walk is
                        // over.
                        if (++slot >= count) {
                            if (count == 8 && group != last) {
                                group++
                                break
                            }
                            return unit
                        }
                        // A control byte below 128 has its high bit clear, which this scan treats
                        // as an occupied slot; resuming stops at the first one found.
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    sequenceScope = scope as SequenceBuilderScope?
                    view = target as MapView?
                    groups = view!!.map.metadata
                    // For example, 3 metadata longs give last 1, so words 0 and 1 are scanned; a
                    // single long gives -1, and the map yields nothing.
                    last = groups!!.size - 2
                    if (last < 0) {
                        return unit
                    }
                    // A first run scans from the first control word.
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        // The word is loaded fresh, which replaces the shifted copy left by the
                        // resume loop when it moved to a new group.
                        word = groups!![group]
                        // A group whose bytes are all empty or deleted has nothing to yield
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // count is 7 when group equals last and 8 otherwise: with last 3,
                            // group 3 gives (0).inv() = -1 and ushr 31 gives 1, while group 1
                            // gives (-2).inv() = 1 and ushr 31 gives 0.
                            count = 8 - ((group - last).inv() ushr 31)
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            // A 7-slot last word scanned without a hit leaves nothing more to
                            // yield.
                            if (count != 8) {
                                return unit
                            }
                        }
                        // A skipped word that is also the last one ends the walk.
                        if (group == last) {
                            return unit
                        }
                        group++
                    }
                }
                // Slot index into keys and values: group 2, slot 5 gives 2*8+5 = 21.
                val index = (group shl 3) + slot
                val map = view!!.map
                val entry = MapEntry(1, map.keys[index], map.values[index])
                // Every local that the resume branch reloads is saved here; state 1 routes the
                // next call to that branch.
                this.scope = sequenceScope
                this.source = view
                this.metadata = groups
                this.lastGroupIndex = last
                this.groupIndex = group
                this.groupWord = word
                this.slotCount = count
                this.slotIndex = slot
                this.state = 1
                // yieldItem's return value is not checked: this branch hands over the item,
                // returns COROUTINE_SUSPENDED and continues only when resumed.
                sequenceScope!!.yieldItem(entry, this)
                return suspended
            }
            // Yields every key of the map
            1 -> {
                val state = this.state
                var slot = 0
                var count = 0
                var word = 0L
                var group: Int
                val last: Int
                val groups: LongArray?
                val items: Array<Any?>?
                val sequenceScope: SequenceBuilderScope?
                var found = false
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = groupWord
                    group = groupIndex
                    last = lastGroupIndex
                    groups = metadata
                    // Resumes use the keys array saved in source rather than the map view.
                    items = source as Array<Any?>?
                    sequenceScope = scope as SequenceBuilderScope?
                    ResultChecks.throwOnFailure(result)
                    // Continue after the slot that was yielded last
                    while (true) {
                        // Move past the key just yielded by shifting its control byte out.
                        word = word shr 8
                        if (++slot >= count) {
                            if (count == 8 && group != last) {
                                group++
                                break
                            }
                            return unit
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    sequenceScope = scope as SequenceBuilderScope?
                    val map = (target as MapView?)!!.map
                    // Only keys and metadata are kept; values are not read in this variant.
                    items = map.keys
                    groups = map.metadata
                    // Same bound as the other variants: metadata of size 1 or 0 makes last
                    // negative, and the sequence ends with no keys.
                    last = groups!!.size - 2
                    if (last < 0) {
                        return unit
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = groups!![group]
                        // A group whose bytes are all empty or deleted has nothing to yield
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // With last 0, the single scanned word has count 7, so a table with 2
                            // metadata longs exposes slots 0 to 6.
                            count = 8 - ((group - last).inv() ushr 31)
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (group == last) {
                            return unit
                        }
                        group++
                    }
                }
                // Position of the key: word index times 8 plus the byte offset within that word.
                val item = items!![(group shl 3) + slot]
                this.scope = sequenceScope
                this.source = items
                this.metadata = groups
                this.lastGroupIndex = last
                this.groupIndex = group
                this.groupWord = word
                this.slotCount = count
                this.slotIndex = slot
                this.state = 1
                // The next call resumes in the state 1 branch with the saved position.
                sequenceScope!!.yieldItem(item, this)
                return suspended
            }
            // Yields every element of the set
            2 -> {
                val state = this.state
                var slot = 0
                var count = 0
                var word = 0L
                var group: Int
                val last: Int
                val groups: LongArray?
                val items: Array<Any?>?
                val sequenceScope: SequenceBuilderScope?
                var found = false
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = groupWord
                    group = groupIndex
                    last = lastGroupIndex
                    groups = metadata
                    // The set's elements array, saved before the previous yield.
                    items = source as Array<Any?>?
                    sequenceScope = scope as SequenceBuilderScope?
                    ResultChecks.throwOnFailure(result)
                    // Continue after the slot that was yielded last
                    while (true) {
                        word = word shr 8
                        if (++slot >= count) {
                            if (count == 8 && group != last) {
                                group++
                                break
                            }
                            return unit
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    sequenceScope = scope as SequenceBuilderScope?
                    val set = (target as SetView?)!!.set
                    // The set's elements array takes the place of the map's keys; the scan itself
                    // is the same as in the map variants.
                    items = set.elements
                    groups = set.metadata
                    last = groups!!.size - 2
                    if (last < 0) {
                        return unit
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = groups!![group]
                        // A group whose bytes are all empty or deleted has nothing to yield
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            slot = 0
                            // 7 slots in the last word, 8 in every word before it.
                            count = 8 - ((group - last).inv() ushr 31)
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (group == last) {
                            return unit
                        }
                        group++
                    }
                }
                // The element at group*8 + slot, for example 16 for group 2, slot 0.
                val item = items!![(group shl 3) + slot]
                this.scope = sequenceScope
                this.source = items
                this.metadata = groups
                this.lastGroupIndex = last
                this.groupIndex = group
                this.groupWord = word
                this.slotCount = count
                this.slotIndex = slot
                this.state = 1
                // Suspends after each element; Unit is returned only once the scan runs out.
                sequenceScope!!.yieldItem(item, this)
                return suspended
            }
            // Yields every value of the map
            else -> {
                val state = this.state
                var slot = 0
                var count = 0
                var word = 0L
                var group: Int
                val last: Int
                val groups: LongArray?
                val items: Array<Any?>?
                val sequenceScope: SequenceBuilderScope?
                var found = false
                if (state != 0) {
                    if (state != 1) {
                        StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    slot = slotIndex
                    count = slotCount
                    word = groupWord
                    group = groupIndex
                    last = lastGroupIndex
                    groups = metadata
                    // The map's values array, saved before the previous yield.
                    items = source as Array<Any?>?
                    sequenceScope = scope as SequenceBuilderScope?
                    ResultChecks.throwOnFailure(result)
                    // Continue after the slot that was yielded last
                    while (true) {
                        word = word shr 8
                        if (++slot >= count) {
                            if (count == 8 && group != last) {
                                group++
                                break
                            }
                            return unit
                        }
                        if ((word and 0xffL) < 128L) {
                            found = true
                            break
                        }
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    sequenceScope = scope as SequenceBuilderScope?
                    val map = (target as ValuesView?)!!.map
                    // Values are read from the map's values array; keys are not touched.
                    items = map.values
                    groups = map.metadata
                    last = groups!!.size - 2
                    if (last < 0) {
                        return unit
                    }
                    group = 0
                }
                if (!found) {
                    scan@ while (true) {
                        word = groups!![group]
                        // A group whose bytes are all empty or deleted has nothing to yield
                        if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // The same bound as the other variants: the last word contributes only
                            // its low 7 bytes.
                            count = 8 - ((group - last).inv() ushr 31)
                            slot = 0
                            while (slot < count) {
                                if ((word and 0xffL) < 128L) {
                                    break@scan
                                }
                                word = word shr 8
                                slot++
                            }
                            if (count != 8) {
                                return unit
                            }
                        }
                        if (group == last) {
                            return unit
                        }
                        group++
                    }
                }
                // The value at group*8 + slot, which is the same index its key has in the keys
                // array.
                val item = items!![(group shl 3) + slot]
                this.scope = sequenceScope
                this.source = items
                this.metadata = groups
                this.lastGroupIndex = last
                this.groupIndex = group
                this.groupWord = word
                this.slotCount = count
                this.slotIndex = slot
                this.state = 1
                // Suspends after each value; a resume starts from slotIndex in groupWord.
                sequenceScope!!.yieldItem(item, this)
                return suspended
            }
        }
    }
}
