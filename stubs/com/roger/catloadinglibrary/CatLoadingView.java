// Stand-in for CatLoadingView (no registry serves it): a dialog with a spinning progress view on
// the background colour given to setBackgroundColor.
package com.roger.catloadinglibrary;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

public class CatLoadingView extends DialogFragment {

    private int backgroundColor;

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressBar progress = new ProgressBar(requireContext());
        progress.setBackgroundColor(backgroundColor);
        progress.setPadding(48, 48, 48, 48);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(progress);
        return dialog;
    }
}
