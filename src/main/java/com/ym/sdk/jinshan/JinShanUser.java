/*
 * User plugin whose constructor triggers JinShanSDK initialization with the given activity; every
 * IUser method is a no-op and isSupportMethod always returns false.
 */
package com.ym.sdk.jinshan;

import android.app.Activity;

import com.ym.sdk.utils.IUser;

public class JinShanUser implements IUser {
    /**
     * Creating this plugin is what starts JinShanSDK.init, including its delayed billing setup.
     */
    public JinShanUser(Activity act) {
        JinShanSDK.getInstance().init(act);
    }
    @Override
    public boolean isSupportMethod(String methodName) {
        return false;
    }

    @Override
    public void login() {

    }

    @Override
    public void exit() {

    }

    @Override
    public void SendEvent(String dataOne, String dataTwo, String dataThree) {

    }

    @Override
    public void CountlyLevel(String key, String segment) {

    }

    @Override
    public void moreGame() {

    }

    @Override
    public void aboutInfo() {

    }
}
