/*
 * Shows buy and sell prices for the two exchanges and redraws them whenever a BitoExData or
 * MaiCoinData object is posted on the default EventBus. The fragment registers once its activity
 * is created and unregisters in onDestroy. Each event writes two formatted prices into bound text
 * views and then asks the hosting MainActivity to refresh its last-updated display.
 */
package com.shawnlin.bitcoinprice;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shawnlin.bitcoinprice.Utils.FormatUtils;
import com.shawnlin.bitcoinprice.model.BitoExData;
import com.shawnlin.bitcoinprice.model.MaiCoinData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PriceFragment extends Fragment {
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
        // EventBus rejects a second registration of the same subscriber, so this check keeps a
        // repeated onActivityCreated from throwing.
        if (EventBus.getDefault().isRegistered(this)) {
            return;
        }
        EventBus.getDefault().register(this);
    }

    private void unregisterEventBus() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_price, container, false);
        ButterKnife.a(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerEventBus();
    }

    /**
     * MAIN delivery runs this handler on the UI thread whatever thread posted the data, which
     * setText requires. The hosting activity must be a MainActivity, or the cast below fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitoEXDataEvent(BitoExData data) {
        mBitoEXBuyTextView.setText(FormatUtils.formatPrice(data.buy));
        mBitoEXSellTextView.setText(FormatUtils.formatPrice(data.sell));
        ((MainActivity) getActivity()).updateLastUpdated();
    }

    /**
     * Same steps as the BitoEX handler, written into the MaiCoin views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMaiCoinDataEvent(MaiCoinData data) {
        mMaiCoinBuyTextView.setText(FormatUtils.formatPrice(data.buy));
        mMaiCoinSellTextView.setText(FormatUtils.formatPrice(data.sell));
        ((MainActivity) getActivity()).updateLastUpdated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets this run even if registration never happened.
        unregisterEventBus();
    }
}
