package tables;

/**
 * Data split into blocks; offsets[i] is the end offset of block i counted from the start.
 */
public final class LineTable {
    public final byte[][] blocks;
    /**
     * Example: blocks of 4 and 6 bytes give offsets {4, 10}. Block i starts at offsets[i-1], or at
     * 0 for the first block.
     */
    public final int[] offsets;

    public LineTable(byte[][] blocks, int[] offsets) {
        this.blocks = blocks;
        this.offsets = offsets;
    }
}
