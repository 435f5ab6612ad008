/*
 * Central singleton hub for the SDK. At application attach it loads five string settings into
 * static fields, reads manifest meta-data and plugin info through PluginFactory, and builds proxy
 * application listeners by reflection from a comma-separated class list. The host then relays
 * application and activity lifecycle events, operation results and platform settings through it,
 * and each is fanned out to the listeners registered for that kind, in registration order. init
 * stores the current activity and initialises the user and pay plugin singletons. getMetaData
 * returns null until onAppAttachBaseContext has run, so that call must come first for any code
 * that reads meta-data.
 */
package com.ym.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ym.sdk.plugins.PluginFactory;
import com.ym.sdk.plugins.YMPay;
import com.ym.sdk.plugins.YMUser;
import com.ym.sdk.utils.IActivityCallback;
import com.ym.sdk.utils.IApplicationListener;
import com.ym.sdk.utils.IPlatformSettingListener;
import com.ym.sdk.utils.IYMSDKListener;
import com.ym.sdk.utils.SDKParams;
import com.ym.sdk.utils.SDKTools;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class YMSDK {
		
		/**
		 * "000" is the unset marker. onAppAttachBaseContext overwrites these five fields from
		 * string resources, and APP_PROXY_NAME is compared against "000" to decide whether any
		 * proxy listeners are built.
		 */
		public static String APP_PROXY_NAME ="000";
		public static String SDK_EXIT="000";
		public static String SDK_EXITWITHJIDI="000";
		public static String USER_PLUGINS = "000";
		public static String PAY_PLUGINS = "000";
		
		/**
		 * Set on every onAppAttachBaseContext call and used as the application passed to
		 * newApplicationInstance.
		 */
		public static Application mainappref;
		/**
		 * Filled from PluginFactory during onAppAttachBaseContext; it is null before that.
		 */
		private Bundle metaData;
		private static YMSDK instance;
		//主线程消息处理
		private Handler mainThreadHandler;
		
		//保存启动参数
		private SDKParams sdkParams = new SDKParams();
		//操作结果回调
		private List<IYMSDKListener> listeners = new ArrayList<IYMSDKListener>();
		//Activity生命周期回调
		private List<IActivityCallback> activityCallbacks = new ArrayList<IActivityCallback>();
		//Application生命周期回调
		private List<IApplicationListener> applicationListeners = new ArrayList<IApplicationListener>();
		//平台设置回调
		private List<IPlatformSettingListener> platformsettingListeners = new ArrayList<IPlatformSettingListener>();


		/**
		 * The activity given to init. getContext returns it, and runOnMainThread uses it only when
		 * mainThreadHandler is null.
		 */
		private Activity actcontext;
			
		/**
	 	* The type Sdk user info plugin.
	 	*/
		public static final int TYPE_USER = 1;

		/**
	 	* The type Sdk pay plugin.
	 	*/
		public static final int TYPE_PAY = 2;

		/**
	 	* 分析
	 	*/
		public static final int TYPE_ANALITICS= 3;
		
		private List<String> sdkPluginlist;
		
		/**
	 	*构造函数
	 	*/	
		private YMSDK(){
			// Bound to the main looper, so posted runnables run on the UI thread whatever thread
			// constructed the singleton.
			mainThreadHandler = new Handler(Looper.getMainLooper());
			Log.e("YMMID","listeners size is "+listeners.size()+"\n"+"activityCallbacks size is "+activityCallbacks.size()+"\n"
					+"applicationListeners size is "+applicationListeners.size()+"\n"
					+"platformsettingListeners size is "+platformsettingListeners.size());
		}
		
		/**
     * Gets instance.
     *
     * @return the instance
     */
    public static YMSDK getInstance() {        
        // Created lazily on the first call; every caller shares this one instance and its listener
        // lists.
        if (instance == null) {                  
            instance = new YMSDK();        
        }        
        return instance;    
    }
    
	/**
	 * Queues the runnable on the main looper rather than running it inline, so it runs later even
	 * when the caller is already on the main thread.
	 */
	public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else if (actcontext != null) {
            actcontext.runOnUiThread(runnable);
        }
    }
    
	    /**
	     * Gets act context.
	     *
	     * @return the context
	     */
	    public Activity getContext(){
        return actcontext;
	    }
	/**
	     * 获取联运Manifest中定义的信息
	     *
	     * @return the meta data
	     */
	    public Bundle getMetaData(){
	        return metaData;
	    }
	    
	    /**
	     * Gets sdk params.
	     *
	     * @return the sdk params
	     */
	    public SDKParams getSdkParams(){
	        return sdkParams;
	    }
		
		/**
		 * Keeps the activity for getContext, then initialises the user plugin before the pay
		 * plugin.
		 */
		public void init(final Activity context) {
			this.actcontext = context;
			YMUser.getInstance().init();
			YMPay.getInstance().init();
	     }
		
		/**
	     * Sets callback.
	     *
	     * @param listener the callback
	     */
	    public void setListenerCallback(IYMSDKListener listener) {
	        // Null listeners and already-registered ones (by equals) are ignored, so registering
	        // the same object twice still gives one callback per result.
	        if (!listeners.contains(listener) && listener != null) {
	            listeners.add(listener);
	        }
	    }
	    
	    /**
	     * Same rule as listener registration: null and duplicate callbacks are dropped.
	     */
	    public void setActivityCallback(IActivityCallback callback) {
			if (!activityCallbacks.contains(callback) && callback != null) { 
				activityCallbacks.add(callback);
			}
		}
		
		/**
	     * On result.
	     *
	     * @param code the code 1 登录成功 , 2登录失败 , 3切换成功 ,4切换失败 ,5退出成功, 6下发道具成功,7下发道具失败
	     * @param msg      the msg
	     */
	    public void onResult(int code, String msg) {
	        // Listeners are called synchronously on the caller's thread in registration order; an
	        // exception from one stops the rest.
	        for (IYMSDKListener listener : listeners) {
	            listener.onResult(code, msg);
	        }
	    }
	    
	    /**
	     * Each lifecycle method below forwards to every registered activity callback in
	     * registration order, on the caller's thread.
	     */
	    public void onCreate() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onCreate();
				}
			}
		}
		
		public void onStart() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onStart();
				}
			}
		}
		
		public void onResume() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onResume();
				}
			}
		}
		
		public void onPause() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
        			callback.onPause();
				}
			}
		}
		
		public void onStop() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onStop();
				}
			}
		}
		
		public void onRestart() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onRestart();
				}
			}
		}
		
		public void onNewIntent(Intent newintent) {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onNewIntent(newintent);
				}
			}
		}
		
		public void onDestroy() {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
					callback.onDestroy();
				}
			}
		}
		
		/**
		 * Request code, result code and intent are passed through unchanged, so each callback sees
		 * every result, including ones started by other plugins.
		 */
		public void onActivityResult(int reqCode, int resCode, Intent data) {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
        			callback.onActivityResult(reqCode, resCode, data);
				}
			}
		}
		
		public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
			if (activityCallbacks != null) {
        		for (IActivityCallback callback : activityCallbacks) {
        			callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
				}
			}
		}

		/**
		 * Overwrites the five "000" defaults with the application's string resources; it must run
		 * before APP_PROXY_NAME is parsed.
		 */
		private void strsetting(Application application) {
			APP_PROXY_NAME = application.getString(R.string.APP_PROXY_NAME);
			SDK_EXIT = application.getString(R.string.SDK_EXIT);
			SDK_EXITWITHJIDI = application.getString(R.string.SDK_EXITWITHJIDI);
			USER_PLUGINS = application.getString(R.string.USER_PLUGINS);
			PAY_PLUGINS = application.getString(R.string.PAY_PLUGINS);
		}

		public void onAppAttachBaseContext(Application application, Context base) {
			// Clearing first means a repeated attach rebuilds the proxy list instead of adding
			// duplicates.
			applicationListeners.clear();
			mainappref = application;
			// Settings load before the proxy check below, because APP_PROXY_NAME still holds "000"
			// until strsetting runs.
			strsetting(mainappref);
			Log.e("YMMID","APP_PROXY_NAME is\t"+APP_PROXY_NAME+"\nSDK_EXIT is\t"+SDK_EXIT+"SDK_EXITWITHJIDI is\t"+SDK_EXITWITHJIDI);
			// Meta-data is read from the base context before plugin info and pay params are
			// loaded.
			metaData = PluginFactory.getInstance().getMetaData(base);
			PluginFactory.getInstance().loadplugininfo();
			PluginFactory.getInstance().getPayParams(base);			
			Log.e("YMMID","APPPROXYNAME IS"+APP_PROXY_NAME);
	        // The value is split on commas and empty pieces are skipped, so "a.B,,c.D" yields two
	        // class names, each instantiated separately. A name whose class cannot be built
	        // returns null and is left out.
	        if (!APP_PROXY_NAME.equals("000")){
	        	String [] proxyApps = APP_PROXY_NAME.split(",");
	        	for (String proxy : proxyApps){
	        		if (!TextUtils.isEmpty(proxy)){
	                    Log.e("YMMID","add a new application listener: " + proxy);
	                    IApplicationListener lis = newApplicationInstance(mainappref, proxy);
	                    if (lis != null){
	                        applicationListeners.add(lis);
	                    }
	                }
	            }
	        }
	        // Every proxy built here receives the base context now; later onAppCreate and
	        // onAppConfigurationChanged reach the same list.
	        for (IApplicationListener lis : applicationListeners) {
	            lis.onProxyAttachBaseContext(base);
	        }
		}

		/**
		 * Returns a new instance built through the public no-argument constructor. It returns null
		 * when the name is null or empty, or when the class cannot be found or instantiated.
		 */
		private IApplicationListener newApplicationInstance(Application application, String className) {
		IApplicationListener applicationObj = null;
		if (className != null && !SDKTools.isNullOrEmpty(className)) {
			// A leading dot only logs a warning; the name is still passed to Class.forName, which
			// cannot resolve it, so the result is null.
			if (className.startsWith(".")) {
				Log.e("YMMID", "代理类名有误");
			}
			
			try {
 				Class<?> clazz = Class.forName(className);
				Log.e("edlog_vivo","Class="+clazz);
 				// A class that does not implement IApplicationListener makes this cast throw
 				// ClassCastException, which is not caught here.
 				applicationObj = (IApplicationListener) clazz.newInstance();
 			} catch (ClassNotFoundException e) {
 				e.printStackTrace();
			} catch (InstantiationException e) {
 				e.printStackTrace();
			} catch (IllegalAccessException e) {
 				e.printStackTrace();
 			}
		}
 		return applicationObj;
	}
		
		/**
		 * Does nothing until onAppAttachBaseContext has filled the list.
		 */
		public void onAppCreate() {
        	for (IApplicationListener lis : applicationListeners) {
            lis.onProxyCreate();
        	}
    	}
		
		
		public void onAppConfigurationChanged(Configuration newConfig) {
        	for (IApplicationListener lis : applicationListeners) {
            lis.onProxyConfigurationChanged(newConfig);
        	}
    	}

		/**
		 * Null and duplicate listeners are ignored.
		 */
		public void setPlatformSettingCallback(IPlatformSettingListener callback) {
			if (!platformsettingListeners.contains(callback) && callback != null) {
				platformsettingListeners.add(callback);
			}
		}

	
		/**
		 * The fourteen integers are passed to every listener positionally, in the same order as
		 * received.
		 */
		public void onPlatformSetting(int useGuide,int succCount,int timesCount,int useWeekCard,int isShowWeekGift,int isJidi,int affcode
									,int isMIBaoWei,int rate,int isRate,int isShowMonthGift,int isLianSai,int showFuliGift,int isShowXufeiAlert) {
			for (IPlatformSettingListener listener : platformsettingListeners) {
			listener.setparams(useGuide, succCount, timesCount, useWeekCard, isShowWeekGift, isJidi, affcode, isMIBaoWei, rate, isRate, isShowMonthGift, isLianSai, showFuliGift, isShowXufeiAlert);
        	}
		}
		/**
		 * The JSON object is handed to each listener as is; no fields are read here.
		 */
		public void  onPlatformSetting (JSONObject data) {
			for (IPlatformSettingListener listener : platformsettingListeners) {
			listener.setparams(data);
			}
		}	
}
