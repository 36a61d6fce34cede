// Stand-in for betterpickers' NumberPickerDialogFragment: a framework dialog with a number entry.
package com.codetroopers.betterpickers.numberpicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.BigInteger;

public class NumberPickerDialogFragment extends DialogFragment {

    public interface NumberPickerDialogHandlerV2 {
        void onDialogNumberSet(int reference, BigInteger number, double decimal, boolean isNegative, BigDecimal fullNumber);
    }

    NumberPickerDialogHandlerV2 handler;
    BigDecimal minNumber;
    BigDecimal maxNumber;
    int plusMinusVisibility;
    int decimalVisibility;
    Integer currentNumber;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText entry = new EditText(getActivity());
        entry.setInputType(InputType.TYPE_CLASS_NUMBER
                | (plusMinusVisibility == View.VISIBLE ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0)
                | (decimalVisibility == View.VISIBLE ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
        if (currentNumber != null) entry.setText(String.valueOf(currentNumber));
        return new AlertDialog.Builder(getActivity(), getTheme())
                .setView(entry)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onNumberSet(entry.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    // An empty entry, or one outside the minimum and maximum, sets nothing.
    private void onNumberSet(String text) {
        if (text.isEmpty()) return;
        BigDecimal number = new BigDecimal(text);
        // A number out of range just closes the dialog here, while betterpickers keeps its dialog
        // open and shows an error.
        if (minNumber != null && number.compareTo(minNumber) < 0) return;
        if (maxNumber != null && number.compareTo(maxNumber) > 0) return;
        // The reference is always 0 here; betterpickers passes the one set on its builder.
        handler.onDialogNumberSet(0, number.toBigInteger(), number.remainder(BigDecimal.ONE).doubleValue(), number.signum() < 0, number);
    }
}
