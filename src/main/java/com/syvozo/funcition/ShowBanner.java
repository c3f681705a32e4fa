/*
 * Provides one native-extension function that shows an i-mobile inline ad. The first call
 * registers and starts the spot, adds a frame pinned to the bottom of the activity, and fills it
 * with an icon or banner ad. Every call, the first included, then shows, hides or tears down by
 * the status argument. initFlag and mLayoutAd are static, so setup runs once and every instance
 * reuses the same frame.
 */
package com.syvozo.funcition;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import jp.co.imobile.sdkads.android.ImobileIconParams;
import jp.co.imobile.sdkads.android.ImobileSdkAd;

public class ShowBanner implements FREFunction {
    // ========================================
    // 定数
    // ========================================
    /** 広告のタイプ：バナー広告 */
    private static final int AD_BANNER = 1;
    /** 広告のタイプ：アイコン広告 */
    private static final int AD_ICON = 2;
    /** 広告のステータス：表示 */
    private static final int AD_SHOW = 1;
    /** 広告のステータス：非表示 */
    private static final int AD_HIDDEN = 2;
    /** 広告のステータス：Activity終了時 */
    private static final int AD_DESTROY = 3;

    // ========================================
    // メンバ変数
    // ========================================
    /** 実行中フラグ */
    private static boolean initFlag = false;
    /** i-mobile SDK広告のレイアウト */
    private static FrameLayout mLayoutAd;

    // ========================================
    // コンストラクタ
    // ========================================
    public ShowBanner() {}

    // ========================================
    // ActionScriptから呼ばれる関数
    // ========================================
    public FREObject call(FREContext context, FREObject[] args) {
        try {
            // パラメータ取得
            // Arguments are, in order: ad type, status, publisher ID, media ID, spot ID. Fewer
            // than five throws, is caught below, and the call returns null.
            int adType = args[0].getAsInt();
            int adStatus = args[1].getAsInt();
            int publisherId = args[2].getAsInt();
            int mediaId = args[3].getAsInt();
            int spotId = args[4].getAsInt();

            // システムを設定
            Activity gameAct = context.getActivity();

            // 実行中でなければ
            if (!initFlag) {
                // Run
                initFlag = true;

                // 広告枠を登録
                ImobileSdkAd.registerSpotInline(gameAct, String.valueOf(publisherId), String.valueOf(mediaId),
                                                String.valueOf(spotId));
                // The number IDs are passed as decimal strings, so spot 12345 becomes "12345". The
                // spot is registered and started before the frame is built and before showAd
                // below.
                ImobileSdkAd.start(String.valueOf(spotId));

                // 広告を配置
                mLayoutAd = new FrameLayout(gameAct);
                // WRAP_CONTENT sizes the frame to the ad, and the gravity pins it at the bottom
                // centre. addContentView places it over the existing content instead of replacing
                // it.
                FrameLayout.LayoutParams lpAd = new FrameLayout.LayoutParams(
                                                                             FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                             FrameLayout.LayoutParams.WRAP_CONTENT);
                lpAd.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                gameAct.addContentView(mLayoutAd, lpAd);

                // Set
                if (adType == AD_ICON) {
                    ImobileIconParams iconParams = new ImobileIconParams();
                    // Requests four icons with their titles turned off.
                    iconParams.setIconNumber(4);
                    iconParams.setIconTitleEnable(false);
                    ImobileSdkAd.showAd(gameAct, String.valueOf(spotId), mLayoutAd, iconParams);
                } else if (adType == AD_BANNER) {
                    ImobileSdkAd.showAd(gameAct, String.valueOf(spotId), mLayoutAd);
                }
            }

            // 広告の表示状態を切り替える
            if (adStatus == AD_SHOW) {
                mLayoutAd.setVisibility(View.VISIBLE);
            } else if (adStatus == AD_HIDDEN) {
                mLayoutAd.setVisibility(View.GONE);
            } else if (adStatus == AD_DESTROY) {
                // initFlag and mLayoutAd stay as they are, so a later call skips setup and only
                // toggles this frame's visibility.
                ImobileSdkAd.activityDestory();
            }
        } catch (Exception e) {
            // Any failure is only printed, and the caller always receives null.
            e.printStackTrace();
        }
        return null;
    }
}
