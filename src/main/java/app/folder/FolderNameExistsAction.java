package app.folder;

import android.content.Context;

import kotlin.ResultKt;
import com.voicerecoder.syleto.R;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Coroutine body that reports a duplicate folder name by passing the localized message to the
 * callback; it never suspends.
 */
public final class FolderNameExistsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Context context;

    public FolderNameExistsAction(Function1 callback, Context context, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance from the captured callback and context; the passed value is
        // ignored.
        return new FolderNameExistsAction(callback, context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderNameExistsAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the previous step failed.
        ResultKt.throwOnFailure(result);
        // The text is resolved through the captured context when the body runs, not when it is
        // created.
        String message = context.getString(R.string.folder_name_already_exists);
        callback.invoke(message);
        return Unit.INSTANCE;
    }
}
