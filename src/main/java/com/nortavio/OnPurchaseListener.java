package com.nortavio;

import java.util.HashMap;

/**
 * Told the outcome of FusionMain.order: 1 paid, 2 failed, 3 cancelled, 109 not initialised, -1
 * unknown platform.
 */
public interface OnPurchaseListener {

    /**
     * data can be null, as it is for events 3, 109 and -1.
     */
    void setOnListener(int event, HashMap data);
}
