/*
 * Lets Retrofit service methods declare a response type of Optional<T>: the factory gets the
 * converter for T and wraps each converted result in an Optional.
 */
package app.net;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

public final class OptionalConverterFactory extends Converter.Factory {
    public static final Converter.Factory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                         Annotation[] annotations, Retrofit retrofit) {
        // Returning null declines the type, so Retrofit goes on to ask the next registered
        // factory.
        if (getRawType(type) != Optional.class) {
            return null;
        }

        // For Optional<User> this is User; the cast assumes the declared type carries its type
        // argument.
        Type value = getParameterUpperBound(0, (ParameterizedType) type);
        Converter<ResponseBody, Object> delegate = retrofit.responseBodyConverter(value, annotations);
        return new OptionalConverter<>(delegate);
    }

    static final class OptionalConverter<T> implements Converter<ResponseBody, Optional<T>> {
        public final Converter<ResponseBody, T> delegate;

        public OptionalConverter(Converter<ResponseBody, T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public Optional<T> convert(ResponseBody value) throws IOException {
            // A delegate result of null becomes Optional.empty() rather than null.
            return Optional.ofNullable(delegate.convert(value));
        }
    }
}
