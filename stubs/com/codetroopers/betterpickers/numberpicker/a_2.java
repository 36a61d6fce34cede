// Stand-in for betterpickers' NumberPickerBuilder: sets up a b_2 dialog and shows it.
package com.codetroopers.betterpickers.numberpicker;

import android.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import java.math.BigDecimal;

public class a_2 {

    private final b_2 dialog = new b_2();
    private FragmentManager manager;

    // setFragmentManager
    public a_2 a(FragmentManager manager) {
        this.manager = manager;
        return this;
    }

    // addNumberPickerDialogHandler
    public a_2 a(b_2.a_2 handler) {
        dialog.handler = handler;
        return this;
    }

    // setMaxNumber
    public a_2 b(BigDecimal max) {
        dialog.maxNumber = max;
        return this;
    }

    // setMinNumber
    public a_2 a(BigDecimal min) {
        dialog.minNumber = min;
        return this;
    }

    // setPlusMinusVisibility
    public a_2 c(int visibility) {
        dialog.plusMinusVisibility = visibility;
        return this;
    }

    // setDecimalVisibility
    public a_2 b(int visibility) {
        dialog.decimalVisibility = visibility;
        return this;
    }

    // setCurrentNumber
    public a_2 a(Integer number) {
        dialog.currentNumber = number;
        return this;
    }

    // setStyleResId
    public a_2 a(int styleResId) {
        dialog.setStyle(DialogFragment.STYLE_NORMAL, styleResId);
        return this;
    }

    // show
    public void a() {
        dialog.show(manager.manager, "number_dialog");
    }
}
