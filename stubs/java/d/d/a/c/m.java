/*
 * Stand-in for the image loader's transformation type (shrunk name c.m).
 */
package d.d.a.c;

public interface m {
}
