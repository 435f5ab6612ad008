/*
 * Lazily created singleton holding four string-to-string maps. Each setter replaces a whole map,
 * and each getter returns that map's value, or null for an unknown key. In the tests, index "6"
 * gives LC code "006".
 */
package com.ym.sdk.plugins;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay parameters read from lcpay.xml, each map keyed by the 1-based product index as a string.
 */
public class PayParams {

    private static PayParams instance;

    /**
     * Starts as an empty map, so a lookup made before any setter returns null instead of throwing.
     */
    private Map<String, String> lcCode = new HashMap<String, String>();
    private Map<String, String> productName = new HashMap<String, String>();
    private Map<String, String> comandappName = new HashMap<String, String>();
    private Map<String, String> lcAndGameUniCode = new HashMap<String, String>();

    public static PayParams getInstance() {
        if (instance == null) {
            instance = new PayParams();
        }
        return instance;
    }

    private PayParams() {
    }

    public void setLCCode(Map<String, String> lcCode) {
        // Keeps the caller's map object itself, so later edits to that map show through the
        // getters.
        this.lcCode = lcCode;
    }

    public String getLCCode(String key) {
        return lcCode.get(key);
    }

    public void setProductName(Map<String, String> productName) {
        this.productName = productName;
    }

    public String getProductName(String key) {
        return productName.get(key);
    }

    public void setcomandappNameinSDK_LC(Map<String, String> comandappName) {
        this.comandappName = comandappName;
    }

    public String getcomandappNameinSDK_LC(String key) {
        return comandappName.get(key);
    }

    public void setLCAndGameUniCode(Map<String, String> lcAndGameUniCode) {
        this.lcAndGameUniCode = lcAndGameUniCode;
    }

    public String getLCAndGameUniCode(String key) {
        return lcAndGameUniCode.get(key);
    }
}
