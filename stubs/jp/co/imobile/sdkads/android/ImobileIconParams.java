// Stand-in for the i-mobile ad SDK: how an icon ad is laid out.
package jp.co.imobile.sdkads.android;

public class ImobileIconParams {
    int iconNumber = 1;
    boolean iconTitleEnable = true;

    public void setIconNumber(int iconNumber) {
        this.iconNumber = iconNumber;
    }

    public void setIconTitleEnable(boolean iconTitleEnable) {
        this.iconTitleEnable = iconTitleEnable;
    }
}
