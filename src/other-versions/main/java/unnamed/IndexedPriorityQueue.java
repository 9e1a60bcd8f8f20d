/*
 * Binary heap of long keys with stable handles: insert returns a slot number that keeps naming its
 * entry while heap positions change. keys holds the values in heap order, and slotIndex maps each
 * heap position to its slot. heapIndex maps each slot to its heap position, and its free entries
 * form a linked list that starts at freeHead. swap keeps both maps consistent, and insert relies
 * on this while sifting up.
 */
package unnamed;

public final class IndexedPriorityQueue {

    public int size;

    public int freeHead;

    public Object keys;

    public Object slotIndex;

    public Object heapIndex;

    /**
     * Fails through Preconditions.fail unless 0 <= lineIndex < freeHead; with freeHead 4, index 4
     * fails.
     */
    public void checkIndex(int lineIndex) {
        int bound = this.freeHead;
        if (!(lineIndex >= 0 && lineIndex < bound)) {
            Preconditions.fail("lineIndex(" + lineIndex + ") is out of bounds [0, " + bound + ')');
        }
    }

    /**
     * Exchanges the entries at two heap positions and rewrites heapIndex for both slots, so each
     * slot still points at its entry.
     */
    public void swap(int pos1, int pos2) {
        long[] keysArray = (long[]) this.keys;
        int[] slotArray = (int[]) this.slotIndex;
        int[] heapArray = (int[]) this.heapIndex;
        long tmpKey = keysArray[pos1];
        keysArray[pos1] = keysArray[pos2];
        keysArray[pos2] = tmpKey;
        int slotA = slotArray[pos1];
        int slotB = slotArray[pos1] = slotArray[pos2];
        slotArray[pos2] = slotA;
        heapArray[slotB] = pos1;
        heapArray[slotA] = pos2;
    }

    public int insert(long l) {
        int newSize = size + 1;
        long[] keysArray = (long[]) this.keys;
        // Full arrays double; a capacity of 8 grows to 16 on the ninth insert.
        if (newSize > keysArray.length) {
            long[] keysArray2 = new long[keysArray.length * 2];
            int[] slotIndexArray2 = new int[keysArray2.length];
            ArrayUtils.copy(keysArray, keysArray2, 0, 0, keysArray.length);
            ArrayUtils.copyInts(0, 0, 14, (int[]) this.slotIndex, slotIndexArray2);
            this.keys = keysArray2;
            this.slotIndex = slotIndexArray2;
        }
        int position = this.size;
        this.size = position + 1;

        int[] heapIndexArray = (int[]) this.heapIndex;
        // When the free list is used up, heapIndex doubles; the new array is built as a free list,
        // and then the old entries are copied in.
        if (this.freeHead >= heapIndexArray.length) {
            int[] newHeapIndexArray = new int[heapIndexArray.length * 2];

            // each free slot links to the next one
            int index = 0;
            while (index < newHeapIndexArray.length) {
                newHeapIndexArray[index] = ++index;
            }

            ArrayUtils.copyInts(0, 0, 14, (int[]) this.heapIndex, newHeapIndexArray);
            this.heapIndex = newHeapIndexArray;
        }

        // Pops the head of the free list to get this entry's slot.
        int curNodeIndex = this.freeHead;
        this.freeHead = ((int[]) this.heapIndex)[curNodeIndex];

        long[] keysArray3 = (long[]) this.keys;
        keysArray3[position] = l;

        ((int[]) this.slotIndex)[position] = curNodeIndex;

        ((int[]) this.heapIndex)[curNodeIndex] = position;
        int parentNodeIndex;
        // Sift up: the parent of position p is (p + 1) / 2 - 1 (5 gives 2). The loop stops at the
        // root or when the parent does not compare greater than the new key.
        for (; position > 0; position = parentNodeIndex) {
            parentNodeIndex = ((position + 1) >> 1) - 1;
            if (StringUtils.compare(keysArray3[parentNodeIndex], l) <= 0) {
                break;
            }

            this.swap(parentNodeIndex, position);
        }

        // The slot is returned rather than the heap position, because the position changes as the
        // heap reorders.
        return curNodeIndex;
    }
}
