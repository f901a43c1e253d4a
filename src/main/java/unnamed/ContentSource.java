/*
 * Abstract source whose load call yields a T or throws IOException.
 */
package unnamed;

import java.io.IOException;

public abstract class ContentSource<T> {
    public abstract T load() throws IOException;
}
