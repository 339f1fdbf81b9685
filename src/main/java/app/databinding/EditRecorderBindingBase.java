/*
 * Base for a recording edit screen binding. It holds the EditRecorderViewModel variable and eleven
 * view references that a subclass supplies from its mapped layout, and reserves three observable
 * slots for the view model's fields. The constructor only stores what it is given, in the
 * parameter order rootLayout, contentLayout, nameInput, backIcon, progressBar, itemList and then
 * the five text views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel;

public abstract class EditRecorderBindingBase extends androidx.databinding.ViewDataBinding {

    public EditRecorderViewModel mViewModel;
      public final AppCompatImageView backIcon;
      public final ConstraintLayout contentLayout;
      public final EditText nameInput;
      public final ProgressBar progressBar;
      public final ConstraintLayout rootLayout;
      public final RecyclerView itemList;
      public final TextView titleText;
      public final TextView subtitleText;
      public final TextView durationText;
      public final TextView dateText;
      public final TextView sizeText;

    public EditRecorderBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, ConstraintLayout contentLayout, EditText nameInput, AppCompatImageView backIcon, ProgressBar progressBar, RecyclerView itemList, TextView titleText, TextView subtitleText, TextView durationText, TextView dateText, TextView sizeText
    ) {
        // The 3 sets the size of the observer table in ViewDataBinding, so registrations by
        // subclasses must use local field ids 0 to 2.
        super(bindingComponent, root, 3);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.nameInput = nameInput;
        this.backIcon = backIcon;
        this.progressBar = progressBar;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.dateText = dateText;
        this.sizeText = sizeText;
    }
}
