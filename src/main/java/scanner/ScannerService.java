/*
 * Empty interface that the scanner binder proxy implements.
 */
package scanner;

public interface ScannerService {
}
