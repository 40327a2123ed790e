/*
 * Holds an unchangeable row and column label pair, both as strings.
 */
package app.bingo.planilla;

public final class NumberPair {
    public final String column;
    public final String row;

    public NumberPair(String row, String column) {
        this.row = row;
        this.column = column;
    }
}
