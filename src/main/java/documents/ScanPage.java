package documents;

/**
 * Holds a page count, which ScanResult parcels as a single int.
 */
public class ScanPage {
    public int pageCount;
}
