/*
 * Reads plugin configuration from the app's assets or from compiled constants. It turns the
 * configured class names into plugin instances by reflection and builds the pay parameter maps.
 * loadPluginInfo (from XML) or loadplugininfo (from YMSDK constants) fills supportedPlugins, keyed
 * by YMSDK.TYPE_USER or YMSDK.TYPE_PAY. initPlugin then resolves each name in that map with
 * Class.forName and constructs it with a single Activity argument. getPayParams separately parses
 * lcpay.xml into string-keyed maps on a PayParams object, and loadPluginInfoExt writes YMSDK
 * static fields. All state lives on the one shared instance, and the class and object lists are
 * appended to rather than reset.
 */
package com.ym.sdk.plugins;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.ym.sdk.YMSDK;
import com.ym.sdk.utils.SDKTools;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
* 插件工厂
*/
@SuppressLint("UseSparseArrays") public class PluginFactory {

    /**
     * Created lazily by getInstance and then reused, so every field below carries its state from
     * call to call.
     */
    private static PluginFactory instance;
    /**
     * Scratch list that is refilled for each plugin tag; the lists that get stored are deep
     * copies, so clearing this one later leaves them intact.
     */
    private List<String> pluginnamestmp = new ArrayList<String>();
    private List<String> paypluginnames = new ArrayList<String>();
    private List<String> userpluginnames = new ArrayList<String>();
    /**
     * Maps a plugin type to its ordered list of class names; a type missing from this map makes
     * initPlugin return null.
     */
    private Map<Integer,List<String>> supportedPlugins = new HashMap<Integer,List<String>>();
    /**
     * Loaded classes for user plugins (sdkt1s) and pay plugins (sdkt2s), filled by initPlugin in
     * configuration order.
     */
    private List<Class> sdkt1s = new ArrayList<Class>();
    private List<Class> sdkt2s = new ArrayList<Class>();

    /**
     * Constructed plugin instances; initPlugin returns these lists themselves, so callers share
     * them with the factory.
     */
    private List<Object> sdkt1Objects = new ArrayList<Object>();
    private List<Object> sdkt2Objects = new ArrayList<Object>();

    /**
     * Pay parameter maps keyed by the one-based product index as a string, from "1" to
     * productnumber, or from "1" to "6" for caanset.
     */
    private Map<String,String> jidiunicode = new HashMap<String,String>();
    private Map<String,String> caanset = new HashMap<String,String>();
    private Map<String,String> pnset = new HashMap<String,String>();
    private Map<String, String> lcpcset = new HashMap<String, String>();

    private String[] productname;
    private String[] comandappname;
    private String[] lcpaycode;
    /**
     * Set from the productnum tag and kept across getPayParams calls; it stays 0 until that tag is
     * seen.
     */
    private int productnumber;
    private String key;

    /**
     * Creates the instance on the first call; every later call returns the same object with all
     * its accumulated state.
     */
    public static PluginFactory getInstance() {
        if (instance == null) {
            instance = new PluginFactory();

        }
        return instance;
    }

    private PluginFactory() {

        Log.e("YMMID","listeners size is "+pluginnamestmp.size()+"\n"+
                "activityCallbacks size is "+supportedPlugins.size()+"\n"+
                "applicationListeners size is "+sdkt1s.size()+"\n"+
                "platformsettingListeners size is "+sdkt1Objects.size());
    }

    private boolean isSupportPlugin(int type){
        return supportedPlugins.containsKey(type);
    }

    /**
     * Returns null for an unknown type, which is why initPlugin checks isSupportPlugin before
     * calling this.
     */
    private List<String> getPluginName(int type){
        return supportedPlugins.containsKey(type) ? supportedPlugins.get(type) : null;
    }

    /**
     * Returns the application's manifest meta-data, or an empty Bundle when there is none or the
     * package lookup fails, so callers never receive null.
     */
    public Bundle getMetaData(Context paramContext) {
        try {
            PackageManager pm = paramContext.getPackageManager();
            String pkgName = paramContext.getPackageName();
            ApplicationInfo info = pm.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
            if ((info != null) && (info.metaData != null)) {
                return info.metaData;
            }
            return new Bundle();
        } catch (PackageManager.NameNotFoundException e) {
        }
        return new Bundle();
    }

    /**
     * Expects each plugin element to carry comma-separated class names as its first attribute and
     * an integer type as its second; all other elements are ignored.
     */
    public void loadPluginInfo(Context context) {

        String _tmp = SDKTools.getAssetConfigs(context, "plugin_config.xml");
        // When the asset cannot be read, only an error is logged and supportedPlugins stays as it
        // was.
        if(_tmp==null)
            Log.e("YMMID", "fail to load plugin_config.xml");
        else{
            XmlPullParser parser = Xml.newPullParser();

            try {
                parser.setInput(new StringReader(_tmp));
                // The loop reads events until END_DOCUMENT, and only START_TAG events with the
                // name plugin change any state.
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {

                    switch (eventType){
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            String tag = parser.getName();

                            if ("plugin".equals(tag)){
                                // Empty segments, for example the middle one in "a,,b", are
                                // dropped by the isEmpty check below.
                                String [] name = parser.getAttributeValue(0).split(",");
                                pluginnamestmp.clear();
                                for (String entity : name)
                                {
                                    if (!TextUtils.isEmpty(entity)){
                                        Log.e("YMMID", "add a new plugin: "+entity);
                                        pluginnamestmp.add(entity);
                                    }
                                }
                                // Only TYPE_USER and TYPE_PAY are stored; any other type is logged
                                // and discarded, and a repeated type replaces the earlier list in
                                // supportedPlugins.
                                int type = Integer.valueOf(parser.getAttributeValue(1));
                                Log.e("YMMID", "type value is "+type);
                                if(type==YMSDK.TYPE_USER){
                                    try {
                                        // The deep copy detaches the stored list from
                                        // pluginnamestmp, which is cleared at the next plugin tag;
                                        // an IOException from the copy ends the whole parse
                                        // through the outer catch.
                                        userpluginnames = deepCopy(pluginnamestmp);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    supportedPlugins.put(type,userpluginnames);
                                }
                                if(type==YMSDK.TYPE_PAY){
                                    try {
                                        paypluginnames = deepCopy(pluginnamestmp);
                                    } catch (ClassNotFoundException e) {
                                        e.printStackTrace();
                                    }
                                    supportedPlugins.put(type,paypluginnames);
                                }
                                Log.d("YMMID", "Curr Supported Plugin: " + type + "; name:"+pluginnamestmp);
                                Log.d("YMMID", "supportedPlugins are: " + supportedPlugins.toString());
                            }
                            break;
                        case XmlPullParser.TEXT:
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the same lists from the YMSDK.USER_PLUGINS and PAY_PLUGINS constants instead of from
     * XML; names are appended to any already present, so a name loaded twice appears twice.
     */
    public void loadplugininfo(){
        String [] uname = YMSDK.USER_PLUGINS.split(",");
        for (String entity : uname)
        {
            if (!TextUtils.isEmpty(entity)){
                Log.e("YMMID", "add a new plugin: "+entity);
                userpluginnames.add(entity);
            }
        }
        supportedPlugins.put(YMSDK.TYPE_USER,userpluginnames);

        String [] pname = YMSDK.PAY_PLUGINS.split(",");
        for (String entity : pname)
        {
            if (!TextUtils.isEmpty(entity)){
                Log.e("YMMID", "add a new plugin: "+entity);
                paypluginnames.add(entity);
            }
        }
        supportedPlugins.put(YMSDK.TYPE_PAY,paypluginnames);

        Log.d("YMMID", "supportedPlugins are: " + supportedPlugins.toString());


    }

    @SuppressLint("NewApi")
    public void loadPluginInfoExt(Application app){
        Properties prop = new Properties();
        try (InputStream inputStream = app.getClass().getResourceAsStream("/assets/plugin_config.ext");
             BufferedReader bf = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"))) {
            prop.load(bf);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YMSDK.APP_PROXY_NAME = prop.getProperty("APP_PROXY_NAME", "000");
        YMSDK.SDK_EXIT = prop.getProperty("SDK_EXIT", "000");
        YMSDK.SDK_EXITWITHJIDI = prop.getProperty("SDK_EXITWITHJIDI", "000");

    }

    /**
     * Returns null when lcpay.xml cannot be read; otherwise returns the PayParams from
     * getInstance, filled with the parsed maps even if parsing stopped early.
     */
    public PayParams getPayParams(Context context){
        PayParams payparams = PayParams.getInstance();

        String _tmp = SDKTools.getAssetConfigs(context, "lcpay.xml");
        if(_tmp==null) {
            Log.e("YMMID", "fail to load lcpay.xml");
            payparams = null;
        }
        else{
            XmlPullParser parser = Xml.newPullParser();
            try {
                parser.setInput(new StringReader(_tmp));
                for (int eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    switch (eventType){
                        case XmlPullParser.START_DOCUMENT:
                            break;
                        case XmlPullParser.START_TAG:
                            String tag = parser.getName();
                            // The productnum tag must come before lcpaycodes and productnames in
                            // the file, because their loops read productnumber as it stands when
                            // their tag is reached.
                            if ("productnum".equals(tag)){
                                productnumber = Integer.valueOf(parser.getAttributeValue(0));
                            }
                            if ("lcpaycodes".equals(tag)) {
                                lcpaycode = parser.getAttributeValue(0).split(",");
                                // With productnum 3 and codes "a,b,c", this puts "1"->"a",
                                // "2"->"b" and "3"->"c"; the attribute needs at least
                                // productnumber entries.
                                for(int i =1;i<=productnumber;i++){
                                    lcpcset.put(""+i, lcpaycode[i-1]);
                                    Log.e("YMMID", "getpayparam test: put in code " + lcpaycode[i-1]);
                                }
                                payparams.setLCCode(lcpcset);
                            }
                            if ("productnames".equals(tag)) {
                                productname = parser.getAttributeValue(0).split(",");
                                for(int i =1;i<=productnumber;i++){
                                    pnset.put(""+i, productname[i-1]);
                                    Log.e("YMMID", "getpayparam test: put in name " + productname[i-1]);
                                }
                                payparams.setProductName(pnset);
                            }
                            if ("comandappnames".equals(tag)) {
                                comandappname = parser.getAttributeValue(0).split(",");
                                // Always reads exactly six names, so this attribute needs at least
                                // six comma-separated entries.
                                for(int i =1;i<=6;i++){
                                    caanset.put(""+i, comandappname[i-1]);
                                    Log.e("YMMID", "getcomandappnames test: put in name " + comandappname[i-1]);
                                }
                                payparams.setcomandappNameinSDK_LC(caanset);
                            }
                            break;
                        case XmlPullParser.TEXT:
                            break;
                        case XmlPullParser.END_TAG:
                            break;
                        default:
                            break;
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // zero-padded three-digit code per product index
            for(int i =1;i<=productnumber;i++){
                // For example, i = 7 gives "007" and i = 12 gives "012"; from 100 on the result
                // has four characters, such as "0100".
                if(i<10)
                    key = "00"+i;
                else
                    key = "0"+i;
                jidiunicode.put(""+i,key);
            }
            payparams.setLCAndGameUniCode(jidiunicode);

            // Logs keys "1" to "6" whatever productnumber is.
            for(int i = 1;i<=6;i++){
                Log.e("YMMID", "jidiunicode is "+payparams.getLCAndGameUniCode(""+i));
                Log.e("YMMID", "compandappname is "+payparams.getcomandappNameinSDK_LC(""+i));
                Log.e("YMMID", "lccode is "+payparams.getLCCode(""+i));
                Log.e("YMMID", "productname is "+payparams.getProductName(""+i));
            }
        }
        return payparams;
    }

    /**
     * Returns the instance list for the type, or null when the type is unsupported, a class name
     * cannot be found, or construction fails outside the user path's per-plugin catch.
     */
    public Object initPlugin(int type){

        try {
            if (!isSupportPlugin(type)) {
                Log.e("YMMID", "The config of the YMSDK is not support plugin type:" + type);
                return null;
            }
            List<String> pluginName = getPluginName(type);
            Log.e("YMMID", "pluginname list got is " + pluginName);
            // The class lists are only appended to, so a second call for the same type loads and
            // constructs every plugin again alongside the earlier ones.
            for (String lis:pluginName){
                if(type == YMSDK.TYPE_USER)
                    sdkt1s.add(Class.forName(lis));
                if(type == YMSDK.TYPE_PAY)
                    sdkt2s.add(Class.forName(lis));
            }
            Log.e("YMMID", "sdk1s list contain " + sdkt1s);
            Log.e("YMMID", "sdk2s list contain " + sdkt2s);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            Log.e("YMMID", "Get sdk error"+" : type is"+type);
            return null;
        }

        try {
            if(type == YMSDK.TYPE_USER){
                for(Class lis : sdkt1s){
                    Log.e("YMMID", type+" "+lis+" "+sdkt1s.size());
                    try {
                        // Requires a constructor that takes exactly one Activity, and passes the
                        // context from YMSDK as that argument. An exception thrown inside a user
                        // plugin's constructor is logged, that plugin is skipped, and the loop
                        // goes on.
                        sdkt1Objects.add(lis.getDeclaredConstructor(Activity.class).newInstance(YMSDK.getInstance().getContext()));
                    }catch (InvocationTargetException e){
                        Log.e("YMMID", "AAAA");
                        if(e == null)
                            Log.e("YMMID", "e is null");
                        Log.e("YMMID", e.toString());
                    }
                    Log.e("YMMID", type+" "+lis+" "+sdkt1s.size());
                }
                Log.e("YMMID", "add finish");
            }

            if(type == YMSDK.TYPE_PAY){
                for(Class lis : sdkt2s){
                    // Unlike the user path, any failure here ends the loop and the method returns
                    // null, while instances already added stay in sdkt2Objects.
                    sdkt2Objects.add(lis.getDeclaredConstructor(Activity.class).newInstance(YMSDK.getInstance().getContext()));
                }
            }
            if (sdkt1Objects != null) {
                Log.e("YMMID", "pluginfactory sdk1objects is " + sdkt1Objects.toString());
            }
            if (sdkt2Objects != null) {
                Log.e("YMMID", "pluginfactory sdk2objects is " + sdkt2Objects.toString());
            }
            // Returns the shared field lists, not copies; the user list can be shorter than sdkt1s
            // when some constructors threw.
            if(type == YMSDK.TYPE_USER)
                return sdkt1Objects;
            if(type == YMSDK.TYPE_PAY)
                return sdkt2Objects;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;

    }
    /**
     * Copies a list through a Java serialization round trip, so every element must be
     * serializable; String entries are.
     */
    public List deepCopy(List src) throws IOException, ClassNotFoundException
    {
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        Log.e("YMMID", "object out is "+out.toString());
        out.writeObject(src);
        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        Log.e("YMMID", "object in is "+in.toString());
        return (List)in.readObject();
    }
}
