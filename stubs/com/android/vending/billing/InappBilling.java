/*
 * Stand-in for Google Play's in-app billing, which cannot be had here and is not rebuilt. It
 * reaches no store: every purchase is answered as unpaid, unless a test itself sets it to paid.
 */
package com.android.vending.billing;

public final class InappBilling {
	private static boolean paid = false;

	private InappBilling() {
	}

	/**
	 * Asks the store to buy the product; true only when the store answers that it was paid.
	 */
	public static boolean purchase(String productId) {
		return paid;
	}

	/**
	 * For tests only: the answer that the following purchases get.
	 */
	public static void setPaid(boolean value) {
		paid = value;
	}
}
