// A stand-in for Amplituda's success callback (lincollincol/Amplituda), not the real library.
package com.linc.amplituda;

public interface AmplitudaSuccessListener<T> {
    void onSuccess(AmplitudaResult<T> result);
}
