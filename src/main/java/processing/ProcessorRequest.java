/*
 * Bundles an image with an int format for a processor to run on.
 */
package processing;

import image.ImageWrapper;

public class ProcessorRequest {
    public int format;
    public ImageWrapper image;

    public ProcessorRequest(final int format, final ImageWrapper image) {
        this.format = format;
        this.image = image;
    }
}
