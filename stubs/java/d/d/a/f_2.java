/*
 * Stand-in for the image loader's builder (shrunk name f_2): l holds the default request options.
 */
package d.d.a;

import d.d.a.g.g_2;

public class f_2 {
    public g_2 l = new g_2();
}
