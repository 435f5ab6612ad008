// Stand-in for the billing SDK's order callback (see Purchase).
package com.isdkiap.interfaces;

import java.util.HashMap;

public interface PurchaseListener {

    void onPurchaseListener(int cmdid, HashMap data);
}
