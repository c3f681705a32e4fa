/*
 * Provides one native-extension function that shows an i-mobile full-screen ad. The first call
 * registers and starts the spot and attaches a listener; every call then shows the ad. When the ad
 * closes, the listener sends a status event back to ActionScript. initFlag is static, so setup
 * happens once. The listener reads mContext and mAdType from the instance whose call created it.
 */
package com.syvozo.funcition;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.co.imobile.sdkads.android.FailNotificationReason;
import jp.co.imobile.sdkads.android.ImobileSdkAd;
import jp.co.imobile.sdkads.android.ImobileSdkAdListener;

public class ShowInterstitial implements FREFunction {
    // ========================================
    // メンバ変数
    // ========================================
    /** 実行中フラグ */
    private static boolean initFlag = false;
    /** コンテクスト */
    private FREContext mContext;
    /** 広告タイプ */
    private int mAdType;

    // ========================================
    // コンストラクタ
    // ========================================
    public ShowInterstitial() {}

    // ========================================
    // ActionScriptから呼ばれる関数
    // ========================================
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // パラメータ取得
            // Kept in a field because the close callback reads it later, so the event reports the
            // type from the latest call.
            mAdType = args[0].getAsInt();
            int publisherId = args[1].getAsInt();
            int mediaId = args[2].getAsInt();
            int spotId = args[3].getAsInt();

            // コンテクストを設定
            mContext = context;
            // mContext is assigned before setup so that the listener created below has a context
            // by the time a close event fires.
            Activity gameAct = mContext.getActivity();

            // 実行中でなければ
            if (!initFlag) {
                // Run
                initFlag = true;

                // 広告枠を登録
                ImobileSdkAd.registerSpotFullScreen(gameAct, String.valueOf(publisherId), String.valueOf(mediaId),
                                                    String.valueOf(spotId));
                ImobileSdkAd.start(String.valueOf(spotId));

                // 広告のイベントを受け取るリスナーを設定
                ImobileSdkAd.setImobileSdkAdListener(String.valueOf(spotId), new ImobileSdkAdListener() {
                    @Override
                    public void onAdReadyCompleted() {}

                    @Override
                    public void onAdShowCompleted() {}

                    @Override
                    public void onAdCliclkCompleted() {}

                    // 広告表示終了後
                    @Override
                    public void onAdCloseCompleted() {
                        // The code argument is the ad type and the level is "close". With type 3,
                        // ActionScript receives code "3" and level "close".
                        mContext.dispatchStatusEventAsync(String.valueOf(mAdType), "close");
                    }

                    @Override
                    public void onFailed(FailNotificationReason reason) {}
                });
            }
            // 広告を表示する
            ImobileSdkAd.showAd(gameAct, String.valueOf(spotId));
        } catch (Exception e) {
            // Errors are only printed, and null is returned either way.
            e.printStackTrace();
        }
        return null;
    }
}
