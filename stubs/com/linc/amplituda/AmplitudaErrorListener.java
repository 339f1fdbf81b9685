// A stand-in for Amplituda's error callback (lincollincol/Amplituda), not the real library.
package com.linc.amplituda;

import com.linc.amplituda.exceptions.AmplitudaException;

public interface AmplitudaErrorListener {
    void onError(AmplitudaException exception);
}
