package response;

import java.io.IOException;
import java.io.Reader;

public class LogResponse {
    public long nextRequestWaitMillis;

    public LogResponse(final long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(final Reader reader) throws IOException {
        throw new UnsupportedOperationException("TODO");
    }
}
