package app.folder;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.voicerecoder.syleto.R;

import app.coroutine.CoroutineScope;

import continuations.ContinuationImpl;

import functions.Function1;
import functions.Function2;

import base.Unit;

import suspension.Continuation2;

import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that reports a duplicate folder name by passing the localized message to the
 * callback; it never suspends.
 */
public final class FolderNameExistsAction extends ContinuationImpl implements Function2 {
    public final Function1 callback;
    public final Context context;

    public FolderNameExistsAction(Function1 callback, Context context, Continuation2 completion) {
        super(2, completion);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Builds a fresh instance from the captured callback and context; the passed value is
        // ignored.
        return new FolderNameExistsAction(callback, context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderNameExistsAction) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the previous step failed.
        c_2.O(result);
        // The text is resolved through the captured context when the body runs, not when it is
        // created.
        String message = context.getString(R.string.folder_name_already_exists);
        callback.invoke(message);
        return Unit.INSTANCE;
    }
}
