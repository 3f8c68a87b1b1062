/*
 * Checks JsonPrimitive's equality and hashing across number types, and how it reads values back
 * and writes them as JSON text.
 */
package app.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Values read back by type, and equality as JSON sees numbers. */
public class JsonPrimitiveTest {

    @Test
    public void valuesReadBackAndCompareAsJsonNumbers() {
        // An int and a long of the same value are equal and must hash alike.
        assertEquals(new JsonPrimitive(1), new JsonPrimitive(1L));
        assertEquals(new JsonPrimitive(1).hashCode(), new JsonPrimitive(1L).hashCode());
        assertNotEquals(new JsonPrimitive(9007199254740993L), new JsonPrimitive(9007199254740992L));
        // A double NaN and a float NaN compare equal, although NaN never equals NaN as a Java
        // primitive.
        assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Float.NaN));
        assertEquals(12, new JsonPrimitive("12").getAsNumber().intValue());
        // A boolean is read from a string regardless of case.
        assertTrue(new JsonPrimitive("TRUE").getAsBoolean());
        assertEquals("\"a\\\"b\"", new JsonPrimitive("a\"b").toString());
        assertEquals("2.5", new JsonPrimitive(2.5).toString());
    }
}
