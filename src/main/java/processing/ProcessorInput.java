/*
 * Empty class that processors receive inside an ImageWrapper.
 */
package processing;

public class ProcessorInput {
}
