// Stand-in for betterpickers' NumberPickerBuilder: sets up a NumberPickerDialogFragment and shows it.
package com.codetroopers.betterpickers.numberpicker;

import android.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.math.BigDecimal;

public class NumberPickerBuilder {

    private final NumberPickerDialogFragment dialog = new NumberPickerDialogFragment();
    private FragmentManager manager;

    public NumberPickerBuilder setFragmentManager(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    public NumberPickerBuilder addNumberPickerDialogHandler(
            NumberPickerDialogFragment.NumberPickerDialogHandlerV2 handler) {
        dialog.handler = handler;
        return this;
    }

    public NumberPickerBuilder setMaxNumber(BigDecimal max) {
        dialog.maxNumber = max;
        return this;
    }

    public NumberPickerBuilder setMinNumber(BigDecimal min) {
        dialog.minNumber = min;
        return this;
    }

    public NumberPickerBuilder setPlusMinusVisibility(int visibility) {
        dialog.plusMinusVisibility = visibility;
        return this;
    }

    public NumberPickerBuilder setDecimalVisibility(int visibility) {
        dialog.decimalVisibility = visibility;
        return this;
    }

    public NumberPickerBuilder setCurrentNumber(Integer number) {
        dialog.currentNumber = number;
        return this;
    }

    public NumberPickerBuilder setStyleResId(int styleResId) {
        dialog.setStyle(DialogFragment.STYLE_NORMAL, styleResId);
        return this;
    }

    public void show() {
        // Without setFragmentManager this throws a NullPointerException; betterpickers' builder
        // logs an error and shows nothing.
        dialog.show(manager.manager, "number_dialog");
    }
}
