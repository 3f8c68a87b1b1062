/*
 * Tests BufferUtils: reading a UTF-8 line out of a Buffer up to a given newline index, and
 * matching the start of the buffer against the options of a SelectOptions trie. buffer() writes
 * each part in turn to a fresh Buffer. select returns the index of the longest matching option, or
 * -1 when none matches. When its last argument is true and the data ends where a longer option
 * could still match, it returns -2.
 */
package app.io.buffer;

import static org.junit.Assert.assertEquals;

import app.io.Buffer;
import app.io.SelectOptions;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class BufferUtilsTest {
    // Trie of the options "ab" (0) and "abc" (1): scan "ab" to node 5, which completes option 0
    // and scans "c" to option 1.
    private static final SelectOptions AB_ABC = new SelectOptions(new int[] {-2, -1, 'a', 'b', -5, -1, 0, 'c', 1});

    private static Buffer buffer(String... parts) {
        Buffer buffer = new Buffer();
        for (String part : parts) {
            buffer.write(part.getBytes(StandardCharsets.UTF_8));
        }
        return buffer;
    }

    @Test
    public void readsLineDroppingCrLf() throws Exception {
        Buffer buffer = buffer("ab\r", "\nnext");
        // 3 is the index of the LF in "ab\r\nnext". The CR is dropped from the line, and a, b, CR
        // and LF are consumed, so 8 bytes less 4 leaves "next".
        assertEquals("ab", BufferUtils.readUtf8Line(3, buffer));
        assertEquals(4, buffer.size);
        // A newline at index 0 yields the empty line.
        assertEquals("", BufferUtils.readUtf8Line(0, buffer("\n")));
    }

    @Test
    public void selectsLongestOptionAcrossSegments() {
        // "abcd" matches both options, and the longer "abc" wins with index 1.
        assertEquals(1, BufferUtils.select(buffer("ab", "cd"), AB_ABC, false));
        // After "ab" the x cannot continue to "abc", so the shorter option 0 is chosen.
        assertEquals(0, BufferUtils.select(buffer("abx"), AB_ABC, false));
        assertEquals(-1, BufferUtils.select(buffer("xy"), AB_ABC, false));
    }

    @Test
    public void reportsDataEndingMidMatch() {
        // With the flag true, "ab" could still grow into "abc", so select reports -2 instead of 0;
        // an empty buffer also gives -2.
        assertEquals(-2, BufferUtils.select(buffer("ab"), AB_ABC, true));
        assertEquals(0, BufferUtils.select(buffer("ab"), AB_ABC, false));
        assertEquals(-2, BufferUtils.select(new Buffer(), AB_ABC, true));
    }
}
