/*
 * Encodes text into a bit grid of given size, format and hints.
 */
package barcode.writer;

import java.util.Map;

import matrix.BitGrid;

public interface BarcodeEncoder {
    BitGrid encode(String contents, BarcodeType format, int width, int height, Map hints);
}
