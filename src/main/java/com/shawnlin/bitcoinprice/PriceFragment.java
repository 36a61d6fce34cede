package com.shawnlin.bitcoinprice;

import android.os.Bundle;
import android.support.v4.a.i;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shawnlin.bitcoinprice.Utils.FormatUtils;
import com.shawnlin.bitcoinprice.model.BitoExData;
import com.shawnlin.bitcoinprice.model.MaiCoinData;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c_2;
import org.greenrobot.eventbus.j;

public class PriceFragment extends i {
    private static final String TAG = PriceFragment.class.getSimpleName();

    @BindView(R.id.txt_bitoex_buy)
    AppCompatTextView mBitoEXBuyTextView;

    @BindView(R.id.txt_bitoex_sell)
    AppCompatTextView mBitoEXSellTextView;

    @BindView(R.id.txt_maicoin_buy)
    AppCompatTextView mMaiCoinBuyTextView;

    @BindView(R.id.txt_maicoin_sell)
    AppCompatTextView mMaiCoinSellTextView;

    private void registerEventBus() {
        if (c_2.a().b(this)) {
            return;
        }
        c_2.a().a(this);
    }

    private void unregisterEventBus() {
        if (c_2.a().b(this)) {
            c_2.a().c(this);
        }
    }

    @Override
    public View a(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void d(Bundle savedInstanceState) {
        super.d(savedInstanceState);
        registerEventBus();
    }

    @j(a = ThreadMode.MAIN)
    public void onBitoEXDataEvent(BitoExData data) {
        mBitoEXBuyTextView.setText(FormatUtils.formatPrice(data.buy));
        mBitoEXSellTextView.setText(FormatUtils.formatPrice(data.sell));
        ((MainActivity) n()).updateLastUpdated();
    }

    @j(a = ThreadMode.MAIN)
    public void onMaiCoinDataEvent(MaiCoinData data) {
        mMaiCoinBuyTextView.setText(FormatUtils.formatPrice(data.buy));
        mMaiCoinSellTextView.setText(FormatUtils.formatPrice(data.sell));
        ((MainActivity) n()).updateLastUpdated();
    }

    @Override
    public void x() {
        super.x();
        unregisterEventBus();
    }
}
