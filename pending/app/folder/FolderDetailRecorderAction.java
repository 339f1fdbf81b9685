package app.folder;

import com.bumptech.glide.c_2;
import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel;

import app.coroutine.CoroutineScope;

import continuations.ContinuationImpl;

import functions.Function2;

import base.Unit;

import suspension.Continuation2;

import intrinsics.CoroutineSingletons;

/**
 * Coroutine body that removes the recorder from its folder through the view model; it has no
 * suspension points, so one call runs it to completion.
 */
public final class FolderDetailRecorderAction extends ContinuationImpl implements Function2 {
    public final FolderDetailViewModel viewModel;
    public final Recorder recorder;

    public FolderDetailRecorderAction(FolderDetailViewModel viewModel, Recorder recorder, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.recorder = recorder;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // Ignores the passed value and builds a fresh instance from the captured view model and
        // recorder, bound to the new completion.
        return new FolderDetailRecorderAction(viewModel, recorder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderDetailRecorderAction) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the previous step failed.
        c_2.O(result);
        viewModel.removeFromFolder(recorder);
        return Unit.INSTANCE;
    }
}
