package app.flow;

public final class SharedFlowSlotsKt {

	// Sentinel "NO_VALUE" marker
	public static final Cipher NO_VALUE =
			new Cipher(1, "NO_VALUE");

	// Stores the value at the index wrapped into the power-of-two sized buffer
	public static final void setBufferAt(Object[] buffer, long index, Object value) {
		// Subtraction binds tighter than &. Example: length 8 and index 13 give 7 & 13 = 5.
		buffer[buffer.length - 1 & (int) index] = value;
	}
}
