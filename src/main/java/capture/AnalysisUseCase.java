/*
 * Empty class with no state or behavior of its own.
 */
package capture;

public class AnalysisUseCase {
}
