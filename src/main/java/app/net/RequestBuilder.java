package app.net;

/**
 * The request that parameter writers add their values to.
 */
public class RequestBuilder {
}
