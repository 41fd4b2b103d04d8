/*
 * Abstract source of header names and values, read once per request.
 */
package lib.convert.net.http.header;

import java.util.Map;

/**
 * Gives the headers that the request interceptor adds to every request.
 */
public abstract class BaseHeaderProvider {
    public abstract Map<String, String> getHeaders();
}
