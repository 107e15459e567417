package app.net;

import java.io.IOException;

public class IterableWriter extends Writer2 {

    public final Writer2 elementWriter;

    public IterableWriter(Writer2 elementWriter) {
        this.elementWriter = elementWriter;
    }

    /**
     * A null iterable writes nothing. Otherwise each element goes to elementWriter in iteration
     * order.
     */
    @Override
    public void write(RequestBuilder writer, Object value) throws IOException {

        Iterable<?> iterable = (Iterable<?>) value;

        if (iterable == null)
            return;

        for (Object item : iterable)
            elementWriter.write(writer, item);
    }

}
