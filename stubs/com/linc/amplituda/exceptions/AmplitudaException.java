// A stand-in for Amplituda's exception (lincollincol/Amplituda), not the real library.
package com.linc.amplituda.exceptions;

public class AmplitudaException extends Exception {
    public AmplitudaException(String message, Throwable cause) {
        super(message, cause);
    }
}
