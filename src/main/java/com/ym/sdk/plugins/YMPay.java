/*
 * Singleton pay entry point. init loads the pay plugins through PluginFactory, and pay sends each
 * index to the first plugin only.
 */
package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IPay;

import java.util.ArrayList;
import java.util.List;

public class YMPay implements IPay{

	/**
	 * Holds the list returned by PluginFactory.initPlugin(YMSDK.TYPE_PAY), or null when that call
	 * failed.
	 */
	private List<IPay> sdkpays = new ArrayList<IPay>();

	private static YMPay instance;

	private YMPay(){

	}

	public static YMPay getInstance() {
		if (instance == null) {
			instance = new YMPay();

		}
		return instance;
	}

	public void init(){
		// Replaces the list object outright; any list obtained earlier from getympayPluginlist is
		// no longer the one pay uses.
		sdkpays = (List)PluginFactory.getInstance().initPlugin(YMSDK.TYPE_PAY);
		if (sdkpays == null) {
			Log.e("YMMID", "sdkpays is null");
		}else{
			Log.e("YMMID", "sdkpays is not null");
		}
	}

	@Override
	public void pay(String index) {
		// Before init the list is the empty initial one, and after a failed init it is null; in
		// both cases pay does nothing.
		if(sdkpays != null && !sdkpays.isEmpty())
			sdkpays.get(0).pay(index);
	}

	/**
	 * Returns the live list, so callers that add or remove plugins change where pay goes, as the
	 * tests do.
	 */
	public List<IPay> getympayPluginlist(){
		return sdkpays;
	}

}
