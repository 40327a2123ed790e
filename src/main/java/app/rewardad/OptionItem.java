/*
 * Holds one option's label, which the adapter and listeners parse as an integer.
 */
package app.rewardad;

public final class OptionItem {
    public final String label;

    public OptionItem(String label) {
        this.label = label;
    }
}
