/*
 * Stand-in for the image loader's load priority (shrunk name j_2).
 */
package d.d.a;

public enum j_2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
