/*
 * Holds five style attribute ids in one shared static array.
 */
package app.theme;

public abstract class ThemeAttributes {
    public static final int[] styleableIds = {
   			2130903187,
   			2130903385,
   			2130903573,
   			2130903955,
   			2130904287};
}
