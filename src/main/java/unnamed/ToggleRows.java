package unnamed;

/** The in-call screen's switch rows. */
public final class ToggleRows {
    /** One row: its label content, then its switch content; the row node carries the state. */
    public static void InCallToggleRow(boolean on, ComposableContent label, ComposableContent control, Composer composer, int changed) {
        composer.startNode();
        composer.open.peek().on = on;
        label.invoke(composer, 0);
        control.invoke(composer, 0);
        composer.endNode(true);
    }
}
