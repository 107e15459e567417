/*
 * Stand-in for the image loader's option values of a load (the type of the request options' q).
 */
package d.d.a.c;

import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, Object> values = new HashMap<>();

    /** Takes every value of other. */
    public void a(k other) {
        values.putAll(other.values);
    }
}
