/*
 * Stand-in for the image loader's disk-cache strategies (shrunk name c.b.p); a caches everything.
 */
package d.d.a.c.b;

public final class p {
    public static final p a = new p();
}
