/*
 * Resolves a future by running the request through the builder's processor on the builder's
 * executor, then completing the future with the result or with the exception thrown.
 */
package channel;

import completer.FutureResolver;
import completer.ResultCompleter;
import processing.ProcessorRequest;
import support.SettingsBuilder;

public class SessionConfig implements FutureResolver {
    public SettingsBuilder builder;
    public int role;
    public ProcessorRequest request;

    public SessionConfig(final SettingsBuilder builder, final int role, final ProcessorRequest request) {
        this.builder = builder;
        this.role = role;
        this.request = request;
    }

    @Override
    public String attachCompleter(final ResultCompleter completer) {
        builder.executor.execute(() -> {
            try {
                completer.set(builder.processor.execute(request));
            } catch (Exception e) {
                completer.setException(e);
            }
        });
        // This label comes back as soon as the work is handed to the executor; the actual result
        // arrives later through the completer.
        return "InvokeProcessor";
    }
}
