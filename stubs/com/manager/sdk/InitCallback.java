// Stand-in for the payment aggregator's init callback (see Juhe).
package com.manager.sdk;

public interface InitCallback {

    void onInitFinish(int platform);
}
