/*
 * Fills the four price text view fields of a PriceFragment from its inflated layout and clears
 * them again in unbind. The constructor keeps the fragment so unbind can reach its fields; unbind
 * may run only once.
 */
package com.shawnlin.bitcoinprice;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.a.b_2;

public class PriceFragment_ViewBinding implements Unbinder {
  private PriceFragment target;

  public PriceFragment_ViewBinding(PriceFragment target, View source) {
    this.target = target;

    target.mBitoEXBuyTextView = b_2.a(source, R.id.txt_bitoex_buy, "field 'mBitoEXBuyTextView'", AppCompatTextView.class);
    target.mBitoEXSellTextView = b_2.a(source, R.id.txt_bitoex_sell, "field 'mBitoEXSellTextView'", AppCompatTextView.class);
    target.mMaiCoinBuyTextView = b_2.a(source, R.id.txt_maicoin_buy, "field 'mMaiCoinBuyTextView'", AppCompatTextView.class);
    target.mMaiCoinSellTextView = b_2.a(source, R.id.txt_maicoin_sell, "field 'mMaiCoinSellTextView'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PriceFragment target = this.target;
    // target is null after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBitoEXBuyTextView = null;
    target.mBitoEXSellTextView = null;
    target.mMaiCoinBuyTextView = null;
    target.mMaiCoinSellTextView = null;
  }
}
