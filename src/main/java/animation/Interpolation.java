package animation;

/**
 * Linear interpolation between two values by a fraction, shared by the tab indicator animators
 * and the side-sheet margin animator.
 */
public final class Interpolation {

    /**
     * Rounded value between a (f = 0) and b (f = 1); f = 0.25 from 0 to 100 gives 25.
     */
    public static int lerp(float f, int a, int b) {
        // Only the step is rounded, and f outside 0..1 is not clamped, so the result then goes
        // past a or b.
        return a + Math.round(f * (b - a));
    }

    /**
     * start before startFraction, end after endFraction, linear in between.
     */
    public static float lerpRange(float start, float end, float startFraction, float endFraction, float f) {
        if (f < startFraction) {
            return start;
        }
        if (f > endFraction) {
            return end;
        }
        // endFraction must exceed startFraction. For start 0, end 10 and fractions 0.2 to 0.6, f =
        // 0.4 gives 5.
        return start + (end - start) * (f - startFraction) / (endFraction - startFraction);
    }
}
