// Stand-in for materialdatetimepicker's TimePickerDialog: a framework dialog picking hours, minutes and seconds.
package com.wdullaer.materialdatetimepicker.time;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePickerDialog extends DialogFragment {

    public interface OnTimeSetListener {
        void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second);
    }

    private OnTimeSetListener callback;
    private final int[] time = new int[3];
    private boolean secondsEnabled;
    private int minSeconds;

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, int second, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.callback = callback;
        dialog.time[0] = hourOfDay;
        dialog.time[1] = minute;
        dialog.time[2] = second;
        // is24HourMode is ignored, so hours always run 0 to 23, where the library shows AM and PM
        // when it is false.
        return dialog;
    }

    public void enableSeconds(boolean enableSeconds) {
        secondsEnabled = enableSeconds;
    }

    public void setMinTime(int hour, int minute, int second) {
        minSeconds = hour * 3600 + minute * 60 + second;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout row = new LinearLayout(getActivity());
        final NumberPicker[] pickers = new NumberPicker[3];
        for (int field = 0; field < 3; field++) {
            pickers[field] = new NumberPicker(getActivity());
            pickers[field].setMaxValue(field == 0 ? 23 : 59);
            pickers[field].setValue(time[field]);
            row.addView(pickers[field]);
        }
        pickers[2].setVisibility(secondsEnabled ? View.VISIBLE : View.GONE);
        return new AlertDialog.Builder(getActivity())
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    int seconds = pickers[0].getValue() * 3600 + pickers[1].getValue() * 60
                            + (secondsEnabled ? pickers[2].getValue() : 0);
                    // A time before the minimum is raised to it when OK is pressed, while the
                    // library's picker won't let an earlier time be chosen.
                    seconds = Math.max(seconds, minSeconds);
                    callback.onTimeSet(this, seconds / 3600, seconds / 60 % 60, seconds % 60);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
