/*
 * Binds a screen made of a toolbar and three titled sections: the constructor maps nine slots,
 * wraps the toolbar in IncludedToolbarBinding2 when present and passes the root and the three
 * title texts to its base binding. There are no variables, so the full-rebind bit is 0x1 here and
 * executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.voicerecoder.syleto.R;

public final class ToolbarTitlesBinding extends com.syleto.recorder.databinding.ActivityHowToUseBinding {

  public static final SparseIntArray viewIds;

  static {
    viewIds = new SparseIntArray();
    // Slot 0 is the root, so these ids occupy slots 1 to 8 and mapBindings is asked for 9 entries.
    viewIds.put(R.id.toolbar, 1);
    viewIds.put(R.id.ivBackground, 2);
    viewIds.put(R.id.clTitleOne, 3);
    viewIds.put(R.id.tvTitleOne, 4);
    viewIds.put(R.id.clTitleTwo, 5);
    viewIds.put(R.id.tvTitleTwo, 6);
    viewIds.put(R.id.clTitleThree, 7);
    viewIds.put(R.id.tvTitleThree, 8);
  }

  // pending change bits: 0x1 full rebind
  public long mDirtyFlags = -1L;

public ToolbarTitlesBinding(@NonNull View v) {
    this(v, mapBindings(null, v, 9, null, viewIds));
  }
  private ToolbarTitlesBinding(View v, Object[] o) {
    // The title texts are passed in slot order 4, 8, 6 (tvTitleOne, tvTitleThree, tvTitleTwo); if
    // slot 1 is empty the base gets null instead of a toolbar binding.
    super(null, v, (androidx.constraintlayout.widget.ConstraintLayout) o[0]
            , null != o[1] ? IncludedToolbarBinding2.bind((View) o[1]) : null
            , (android.widget.TextView) o[4]
            , (android.widget.TextView) o[8]
            , (android.widget.TextView) o[6]
            );
    androidx.constraintlayout.widget.ConstraintLayout clTitleOne = (androidx.constraintlayout.widget.ConstraintLayout) o[3];
    androidx.constraintlayout.widget.ConstraintLayout clTitleThree = (androidx.constraintlayout.widget.ConstraintLayout) o[7];
    androidx.constraintlayout.widget.ConstraintLayout clTitleTwo = (androidx.constraintlayout.widget.ConstraintLayout) o[5];
    androidx.appcompat.widget.AppCompatImageView ivBackground = (androidx.appcompat.widget.AppCompatImageView) o[2];
    this.rootLayout.setTag(null);


    v.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // With no variable bits defined, 0x1 is the only bit this binding ever sets.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }


}
