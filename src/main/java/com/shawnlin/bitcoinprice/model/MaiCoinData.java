package com.shawnlin.bitcoinprice.model;

import com.google.gson.annotations.SerializedName;

/**
 * MaiCoin's Bitcoin rate in TWD.
 */
public class MaiCoinData {

    // The price users buy at.
    @SerializedName("buy_price")
    public String buy;

    // The price users sell at.
    @SerializedName("sell_price")
    public String sell;

}
