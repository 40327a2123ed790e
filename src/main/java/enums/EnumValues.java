package enums;

/** values() of enums whose constants are plain ints (their ordinals). */
public final class EnumValues {
    private EnumValues() {
    }

    /** The constants of an enum with count constants: 0 .. count - 1. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i;
        }
        return values;
    }
}
