/*
 * Implemented by YMPay and by each pay plugin; takes the item index as decimal text.
 */
package com.ym.sdk.utils;

public interface IPay {

	void pay(String index);
}
