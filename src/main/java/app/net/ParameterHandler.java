/*
 * An abstract writer that adds one typed value to a RequestBuilder. Each subclass decides how the
 * value is written.
 */
package app.net;

import java.io.IOException;

/**
 * Writes one parameter value into the request being built.
 */
public abstract class ParameterHandler<T> {
    public abstract void write(RequestBuilder out, T value) throws IOException;
}
