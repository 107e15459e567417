package app.net;

import java.io.IOException;
import java.lang.reflect.Array;

public class ArrayWriter extends ParameterHandler<Object> {

    public final ParameterHandler elementWriter;

    public ArrayWriter(ParameterHandler elementWriter) {
        this.elementWriter = elementWriter;
    }

    /**
     * @param o the object to marshall. Could be a primitive array (e.g. int[])
     * or an Object array (e.g. String[])
     */
    @Override
    public void write(RequestBuilder out, Object o) throws IOException {

        // A null array writes nothing.
        if (o == null)
            return;

        // Reflection covers primitive and object arrays alike. Primitive elements come back boxed
        // from Array.get.
        int k = Array.getLength(o);

        for (int i = 0; i < k; i++)
            elementWriter.write(out, Array.get(o, i));

    }

}
