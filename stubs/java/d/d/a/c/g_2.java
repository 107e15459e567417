/*
 * Stand-in for the image loader's cache key type (shrunk name c.g_2).
 */
package d.d.a.c;

public interface g_2 {
}
