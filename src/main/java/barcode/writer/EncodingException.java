/*
 * Checked exception carrying an UnsupportedEncodingException as its cause.
 */
package barcode.writer;

import java.io.UnsupportedEncodingException;

public final class EncodingException extends Exception {
    public EncodingException(UnsupportedEncodingException cause) {
        super(cause);
    }
}
