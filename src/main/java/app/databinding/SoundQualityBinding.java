/*
 * Holds the views of a sound-quality settings screen: a LinearLayoutCompat root, a content layout,
 * a SoundQualityView and an included toolbar binding. The constructor stores each one, and the
 * SoundQualityViewModel field is left to be assigned later.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel;
import com.syleto.recorder.ui.setting.widget.soundqualityview.SoundQualityView;

public abstract class SoundQualityBinding extends ViewDataBinding {

   public final IncludedToolbarBinding2 includedToolbar;

   public final ConstraintLayout layoutContent;

   public final LinearLayoutCompat rootLayout;

   public final SoundQualityView soundQualityView;

   public SoundQualityViewModel viewModel;

   public SoundQualityBinding(Object _bindingComponent, View _root, LinearLayoutCompat rootLayout,
                              ConstraintLayout layoutContent, SoundQualityView soundQualityView,
                              IncludedToolbarBinding2 includedToolbar) {
      // Two observable local fields are declared, so ViewDataBinding keeps two listener slots.
      super(_bindingComponent, _root, 2);
      this.rootLayout = rootLayout;
      this.layoutContent = layoutContent;
      this.soundQualityView = soundQualityView;
      this.includedToolbar = includedToolbar;
   }
}
