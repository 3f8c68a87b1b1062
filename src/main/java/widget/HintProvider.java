package widget;

/**
 * A view group that gives the hint for the editors inside it.
 */
public interface HintProvider {
    /**
     * The hint shared by the editors placed inside this group.
     */
    CharSequence provideHint();
}
