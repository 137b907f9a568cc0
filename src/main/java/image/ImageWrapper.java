/*
 * Wraps a ProcessorInput so that a ProcessorRequest can carry it.
 */
package image;

import processing.ProcessorInput;

public class ImageWrapper {
    public ProcessorInput input;

    public ImageWrapper(final ProcessorInput input) {
        this.input = input;
    }
}
