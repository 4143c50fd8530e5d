/*
 * Part of the Google Mobile Ads stand-in (see AdRequest): the listener of a rewarded ad's reward.
 * The app only implements it with a no-op (NoOpCallback) and nothing calls it, so it holds no member.
 */
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
}
