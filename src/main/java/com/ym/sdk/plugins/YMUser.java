/*
 * Wraps the user plugins built by PluginFactory behind the IUser interface, as a single shared
 * instance. init must run before the forwarding methods do anything. Until then the list is empty,
 * after a failed init it is null, and each method checks for both cases and then does nothing.
 */
package com.ym.sdk.plugins;

import android.util.Log;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.IUser;

import java.util.ArrayList;
import java.util.List;

public class YMUser implements IUser{
	
	/**
	 * Holds the list returned by PluginFactory.initPlugin(YMSDK.TYPE_USER), or null when that call
	 * failed.
	 */
	private List<IUser> sdkusers = new ArrayList<IUser>();

	private static YMUser instance;

	private YMUser(){

	}

	public static YMUser getInstance() {
		if (instance == null) {
			instance = new YMUser();
		
		}
		return instance;
	}
	
	public void init(){
		// The unchecked cast assumes every constructed plugin implements IUser; the list is the
		// factory's own, so it is shared rather than copied.
		sdkusers = (List)PluginFactory.getInstance().initPlugin(YMSDK.TYPE_USER);
		if (sdkusers == null) {
			Log.e("YMMID", "sdkusers is null");
		}else{
			Log.e("YMMID", "sdkusers is not null");
		}
	}

	@Override
	public boolean isSupportMethod(String paramString) {
		// Every call is forwarded to the first user plugin only, and to none when the list is empty.
		return sdkusers != null && !sdkusers.isEmpty() ? sdkusers.get(0).isSupportMethod(paramString) : false;
	}

	@Override
	public void login() {
		if(sdkusers != null && !sdkusers.isEmpty())
			sdkusers.get(0).login();
	}

	@Override
	public void exit() {
		Log.e("edlog", "exit");
		if (sdkusers != null && !sdkusers.isEmpty()) {
			Log.e("edlog", "user is not null exit");
			sdkusers.get(0).exit();
		}
	}

	@Override
	public void SendEvent(String eventthis, String eventlasted, String times) {
		if(sdkusers!=null && !sdkusers.isEmpty())
			sdkusers.get(0).SendEvent(eventthis,eventlasted,times);
	}

	@Override
	public void CountlyLevel(String level,String achievemet) {
		if(sdkusers!=null && !sdkusers.isEmpty())
			sdkusers.get(0).CountlyLevel(level,achievemet);
	}

	@Override
	public void moreGame() {
		if(sdkusers!=null && !sdkusers.isEmpty())
			sdkusers.get(0).moreGame();
	}

	@Override
	public void aboutInfo() {
		if(sdkusers!=null && !sdkusers.isEmpty())
			sdkusers.get(0).aboutInfo();
	}
	
	/**
	 * Returns the field itself, which is null after a failed init.
	 */
	public List<IUser> getsdkusers(){
		return sdkusers;
	}

}
