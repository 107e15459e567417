/*
 * Stand-in for the image loader's request tracker (shrunk name d.i_2); the stand-in tracks nothing.
 */
package d.d.a.d;

public class i_2 {
}
