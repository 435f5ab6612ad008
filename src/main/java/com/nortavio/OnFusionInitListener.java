package com.nortavio;

import java.util.HashMap;

/**
 * Told the outcome of FusionMain.init: the event id and a map with its "result".
 */
public interface OnFusionInitListener {

    /**
     * A successful init reports event 1 with {result=100}.
     */
    void setOnListener(int event, HashMap data);
}
