// Stand-in for the billing SDK's init callback (see Purchase).
package com.isdkiap.interfaces;

public interface InitHttpInterface {

    void onInitCallBack(int initResult);
}
