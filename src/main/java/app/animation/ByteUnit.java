/*
 * Size units from GB down to B, plus NONE for no unit.
 */
package app.animation;

public enum ByteUnit {
    GB,
    MB,
    KB,
    B,
    NONE
}
