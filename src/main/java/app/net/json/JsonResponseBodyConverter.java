package app.net.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import com.google.gson.JsonIOException;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

/**
 * Converter which uses GSON to deserialize an HTTP response body into an
 * instance of class T.
 */
public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Reuse the body's reader, creating it from the content type's charset (UTF-8 by default).
        // A byte-order mark decides the charset when there is one.
        Reader reader = value.charStream();
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            T result = adapter.read(jsonReader);
            // Content after the first value is rejected. For example, "{}{}" fails instead of
            // returning the first object.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT)
                throw new JsonIOException("JSON document was not fully consumed.");
            return result;
        } finally {
            // The body is closed whether reading succeeds or throws, so it cannot be read again
            // afterwards.
            value.close();
        }
    }

}
