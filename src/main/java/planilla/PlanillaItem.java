/*
 * Immutable holder for the title of one planilla row.
 */
package planilla;

public final class PlanillaItem {
    public final String title;

    public PlanillaItem(String title) {
        this.title = title;
    }
}
