package com.shawnlin.bitcoinprice.Utils;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A view holder of a range label, marked when its range is the selected one.
 */
public class LabelViewHolder extends RecyclerView.ViewHolder {

    private final TextView mTitleTextView;

    public LabelViewHolder(View itemView) {
        super(itemView);
        // The item view must itself be a TextView, or this cast throws.
        mTitleTextView = (TextView) itemView;
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    /**
     * Mark the label if it is at the selected position.
     * @param selectedPosition The position of the selected range.
     */
    public void setSelectedPosition(int selectedPosition) {
        // This sets the mark and also clears it, so every bound label needs the call whenever the
        // selection changes.
        itemView.setSelected(getAdapterPosition() == selectedPosition);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

}
