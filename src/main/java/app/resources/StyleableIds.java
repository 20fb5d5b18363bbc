/*
 * Groups fixed integer identifiers into public static arrays, plus a few small int constants used
 * as positions within such arrays.
 */
package app.resources;

public final class StyleableIds {
    public static final int[] colorAttrs = {
            16843173,
            16843551,
            16844359,
            2130903084,
            2130903617
    };

    public static final int[] dimensionAttrs = {
            2130903522,
            2130903523,
            2130903524,
            2130903525,
            2130903526,
            2130903527,
            2130903528
    };

    public static final int[] extendedAttrs = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130903520,
            2130903529,
            2130903530,
            2130903531,
            2130904164
    };

    public static final int[] fontAttrs = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    public static final int[] lineAttrs = {
            16842755,
            16842960,
            16842961
    };

    /**
     * Repeats the first and last entries of lineAttrs, so positions in this array differ from
     * positions in lineAttrs for the same identifier.
     */
    public static final int[] pairAttrs = {
            16842755,
            16842961
    };

    /**
     * Its first entry is the same identifier as the first entry of colorAttrs.
     */
    public static final int[] colorStateAttrs = {
            16843173,
            16844052
    };

    /**
     * These three are plain int values 0, 1 and 2, not arrays, so they can only act as positions
     * within an array.
     */
    public static final int lengthAttrs = 0;
    public static final int sizeAttrs = 1;

    public static final int paddingAttrs = 2;

    /**
     * Positions 0 and 1 cover exactly the two entries of pairAttrs.
     */
    public static final int pairFirstIndex = 0;
    public static final int pairSecondIndex = 1;
}
