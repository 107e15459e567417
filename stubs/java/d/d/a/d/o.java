/*
 * Stand-in for the image loader's lifecycle (shrunk name d.o); the stand-in follows none.
 */
package d.d.a.d;

public class o {
}
