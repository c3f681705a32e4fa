// Stand-in for the i-mobile ad SDK: why a spot showed nothing.
package jp.co.imobile.sdkads.android;

public enum FailNotificationReason {
    /** No spot of that kind is registered under the ID. */
    NOT_REGISTERED,
    /** The spot is registered but not started. */
    NOT_STARTED
}
