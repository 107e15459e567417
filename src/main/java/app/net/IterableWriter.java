/*
 * Writes each element of an Iterable through elementWriter in iteration order; a null value writes
 * nothing, and a value that is not Iterable fails the cast.
 */
package app.net;

import java.io.IOException;

public class IterableWriter extends ParameterHandler {

    public final ParameterHandler elementWriter;

    public IterableWriter(ParameterHandler elementWriter) {
        this.elementWriter = elementWriter;
    }

    @Override
    public void write(RequestBuilder writer, Object value) throws IOException {

        Iterable<?> iterable = (Iterable<?>) value;

        if (iterable == null)
            return;

        for (Object item : iterable)
            elementWriter.write(writer, item);
    }

}
