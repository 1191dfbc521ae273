package com.calvonia.adplugin;

/**
 * Price data of one product, as PurchaseManager fills it from the billing answer.
 */
public class SkuInfo {
	public String price = "";
	public String currencyCode = "";
	// price in milli-units of the currency
	public long amount = 0L;
}
