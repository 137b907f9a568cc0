/*
 * Reports an error as a code, a message and untyped details.
 */
package reporting;

public interface ErrorReporter {
    void error(String code, String message, Object details);
}
