package com.meltevia.integrate.callback;

public interface GameInitCallBack {

    void initSuccess();

    void initFail(int errorCode, String errorMsg);

    /**
     * Receives the launch media tag once the game has been entered.
     */
    void exInfoBack(String msg);

    void localGoodsCallback(String msg);
}
