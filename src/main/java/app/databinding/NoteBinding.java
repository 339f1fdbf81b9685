/*
 * Gathers the views of a note editor: title and content text fields, a color picker, a text-format
 * menu, bold, italic, underline and strike labels, a done label and a progress bar. The
 * constructor stores each view in a public final field. The NoteViewModel field is left for an
 * implementing subclass to assign.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.call.viewmodel.NoteViewModel;
import com.syleto.recorder.ui.main.widget.colorpicker.ColorPickerView;
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormatMenuView;

public abstract class NoteBinding extends ViewDataBinding {

   public final ColorPickerView colorPickerView;

   public final EditText etContent;

   public final EditText etTitle;

   public final ProgressBar progressBar;

   public final TextFormatMenuView textFormatMenuView;

   public final TextView tvBold;

   public final TextView tvDone;

   public final TextView tvItalic;

   public final TextView tvStrike;

   public final TextView tvUnderline;

   /**
    * Starts as null, because nothing here assigns it.
    */
   public NoteViewModel viewModel;

   public NoteBinding(Object _bindingComponent, View _root, ColorPickerView colorPickerView,
                      EditText etTitle, EditText etContent, TextFormatMenuView textFormatMenuView,
                      ProgressBar progressBar, TextView tvBold, TextView tvItalic, TextView tvUnderline,
                      TextView tvStrike, TextView tvDone) {
      // Three observable local fields are declared, so ViewDataBinding sets up three listener
      // slots for change callbacks.
      super(_bindingComponent, _root, 3);
      this.colorPickerView = colorPickerView;
      this.etTitle = etTitle;
      this.etContent = etContent;
      this.textFormatMenuView = textFormatMenuView;
      this.progressBar = progressBar;
      this.tvBold = tvBold;
      this.tvItalic = tvItalic;
      this.tvUnderline = tvUnderline;
      this.tvStrike = tvStrike;
      this.tvDone = tvDone;
   }
}
