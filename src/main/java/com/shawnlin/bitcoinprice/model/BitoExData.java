package com.shawnlin.bitcoinprice.model;

/**
 * BitoEX's Bitcoin rate in TWD.
 */
public class BitoExData {

    // The price users buy at.
    public int buy;

    // The price users sell at.
    public int sell;

}
