// A stand-in for Amplituda's processing output (lincollincol/Amplituda), not the real library.
package com.linc.amplituda;

import com.linc.amplituda.exceptions.AmplitudaException;

public final class AmplitudaProcessingOutput<T> {
    private final AmplitudaResult<T> result;
    private final AmplitudaException error;

    AmplitudaProcessingOutput(AmplitudaResult<T> result, AmplitudaException error) {
        this.result = result;
        this.error = error;
    }

    public AmplitudaProcessingOutput<T> get(AmplitudaSuccessListener<T> successListener, AmplitudaErrorListener errorListener) {
        if (error != null) {
            if (errorListener != null) errorListener.onError(error);
        } else if (successListener != null) {
            successListener.onSuccess(result);
        }
        return this;
    }

    public AmplitudaProcessingOutput<T> get(AmplitudaSuccessListener<T> successListener) {
        return get(successListener, null);
    }
}
