package app.folder;

import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel;

import continuations.ContinuationBase;

import suspension.Continuation2;

/**
 * Suspended state of updateAllFolder: label holds the resume point, and result holds the value it
 * resumes with.
 */
public final class ModifyFolderContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final ModifyFolderViewModel viewModel;
    public ModifyFolderViewModel folderViewModel;

    public ModifyFolderContinuation(ModifyFolderViewModel viewModel, Continuation2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Re-enters updateAllFolder with this continuation, so it resumes at label instead of
        // starting over.
        return ModifyFolderViewModel.updateAllFolder(viewModel, this);
    }
}
