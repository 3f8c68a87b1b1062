/*
 * Helpers over a segmented Buffer: one reads a UTF-8 line and consumes its terminator, the other
 * matches the buffered bytes against a SelectOptions trie without consuming anything. select
 * follows the segment chain from head, and treats a return to head as the end of the data because
 * the chain links back to it. It walks the trie in step, jumping between nodes until a node yields
 * an option index, a byte fails to match, or the data runs out. HEX_DIGITS is a lowercase hex
 * lookup table built once when the class loads.
 */
package app.io.buffer;

import app.io.Buffer;
import app.io.SelectOptions;
import app.io.Segment;

import java.io.EOFException;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class BufferUtils {
    /**
     * Digit lookup table indexed by nibble value 0 to 15, so HEX_DIGITS[10] is the byte for 'a'.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }

    // Reads up to the given newline index, dropping a preceding '\r' as well as the newline itself.
    public static final String readUtf8Line(long newline, Buffer buffer) throws EOFException {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        String readString;
        // A newline at index 0 has no byte before it, so the check for '\r' is skipped rather than
        // reading index -1.
        if (newline > 0) {
            long beforeNewline = newline - 1;
            // Byte 13 is '\r'; for "ab\r\n" with newline 3, index 2 is '\r', so two bytes "ab" are
            // read and two skipped.
            if (buffer.getByte(beforeNewline) == (byte) 13) {
                readString = buffer.readString(beforeNewline, Charsets.UTF_8);
                buffer.skip(2);
                return readString;
            }
        }
        // Plain '\n' case: reads newline bytes and skips one, so newline 0 yields an empty string.
        readString = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1);
        return readString;
    }

    // Walks the options trie over the buffered bytes. Returns the matched option index, the last
    // prefix match (or -1) on a mismatch, or -2 when the data ends mid-match and reportTruncated is set.
    public static final int select(Buffer buffer, SelectOptions selectOptions, boolean reportTruncated) {
        Intrinsics.checkNotNullParameter(buffer, "<this>");
        Intrinsics.checkNotNullParameter(selectOptions, "options");
        Segment head = buffer.head;
        // An empty buffer cannot match anything, so the result is either no match or truncated.
        if (head == null) {
            return !reportTruncated ? -1 : -2;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        // Trie nodes start with two ints: a scan length (negative) or a branch count (positive),
        // then the prefix option index or -1.
        int[] trie = selectOptions.trie;
        Segment segment = head;
        int trieIndex = 0;
        int prefixIndex = -1;
        navigate:
        while (true) {
            int scanOrSelect = trie[trieIndex];
            int possiblePrefixIndex = trie[trieIndex + 1];
            trieIndex += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // A null segment means the previous step used the last buffered byte, so the header is
            // read only to pick up its prefix index.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan node: a run of bytes that must all match
                int scanEnd = trieIndex + scanOrSelect * -1;
                while (true) {
                    nextPos = pos + 1;
                    int currentByte = data[pos] & 0xff;
                    int nextIndex = trieIndex + 1;
                    if (currentByte != trie[trieIndex]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextIndex == scanEnd;
                    if (nextPos == limit) {
                        segment = segment.next;
                        Intrinsics.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        if (segment == head) {
                            // The data wrapped back to head before the scan finished, so the match
                            // is truncated.
                            if (!scanComplete) {
                                break navigate;
                            }
                            // The last byte completed the scan, so its next step is still used,
                            // but any further node will find no data.
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextIndex];
                        break;
                    }
                    pos = nextPos;
                    trieIndex = nextIndex;
                }
            } else {
                // Select node: pick the branch matching the current byte
                nextPos = pos + 1;
                int currentByte = data[pos] & 0xff;
                // A select node lists scanOrSelect branch bytes, then the same number of next
                // steps, so adding scanOrSelect jumps to the step that pairs with the matched
                // byte.
                int selectEnd = trieIndex + scanOrSelect;
                while (true) {
                    // No branch byte matched the current byte.
                    if (trieIndex == selectEnd) {
                        return prefixIndex;
                    }
                    if (currentByte == trie[trieIndex]) {
                        nextStep = trie[trieIndex + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Intrinsics.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    trieIndex++;
                }
            }
            // A non-negative step is a final option index; a negative step is the negated trie
            // offset of the next node, e.g. -12 continues at index 12.
            if (nextStep >= 0) {
                return nextStep;
            }
            trieIndex = -nextStep;
            pos = nextPos;
        }
        // Breaking out of the loop always means the data ended before the trie reached a result.
        if (reportTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
