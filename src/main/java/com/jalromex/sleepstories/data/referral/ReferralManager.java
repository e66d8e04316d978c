/*
 * Checks whether the user may share or redeem a referral and reports the result to a
 * ReferralCallback. Both checks start from i_2.z(2, TimeUnit.SECONDS) and then subscribe to a
 * profileRepository request. Sharing results are written to referralDataSource, and redeem results
 * to redeemEligibilityInfo. Each entry point (redeem, home share, share screen) keeps the handle
 * it gets back in its own field, which the matching dispose method releases and nulls. A referral
 * code from a deeplink is held only in memory until reset, while the used code is kept in
 * referralDataSource.
 */
package com.jalromex.sleepstories.data.referral;

import com.jalromex.sleepstories.BaseApplication;
import com.jalromex.sleepstories.data.account.ProfileRepository;
import com.jalromex.sleepstories.data.model.ReferralRedeemEligibilityInfo;
import com.jalromex.sleepstories.data.model.ShareReferral;
import com.jalromex.sleepstories.shared.exception.AlreadySubscribedException;
import com.jalromex.sleepstories.shared.exception.ReferralRedemptionNotAvailableException;
import com.jalromex.sleepstories.shared.exception.ReferralSharingNotAvailableException;
import com.jalromex.sleepstories.ui.account.login.RedeemResponse;
import com.jalromex.sleepstories.ui.soundscene.ReferralCallback;

import i.a.i_2;
import i.a.s.b;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ReferralManager {
  private static final String TAG = "ReferralManager";

  private BaseApplication application;
  private ProfileRepository profileRepository;
  private ReferralDataSource referralDataSource;

  private b referralRedeemDisposable;
  private b shareReferralDisposableFromHome;
  private b shareReferralDisposable;

  private ReferralRedeemEligibilityInfo redeemEligibilityInfo;

  private String referralCodeFromDeeplink;

  public ReferralManager(BaseApplication application, ProfileRepository profileRepository,
      ReferralDataSource referralDataSource) {
    this.profileRepository = profileRepository;
    this.referralDataSource = referralDataSource;
    this.application = application;
  }

  /**
   * Shared by both public share-refresh methods. It returns the handle instead of storing it, so
   * each caller keeps it in its own field.
   */
  private b refreshReferralSharingEligibility(ReferralCallback callback) {
    return i_2.z(2, TimeUnit.SECONDS)
        .y(i.a.y.a.b())
        .o(i.a.r.b.a.a())
        .u(tick -> profileRepository.getReferralData()
            .y(i.a.y.a.b())
            .o(i.a.r.b.a.a())
            .v(response -> {
                  Timber.tag("ReferralManager").d("Got referral info from API");

                  // Three outcomes: a successful response with referral data updates the cache and
                  // then reports loaded or not-eligible; an unsuccessful response that carries an
                  // error forwards that error; anything else, such as success with no referral,
                  // calls no callback method.
                  if (response.isSuccessful() && response.getData().referral != null) {
                    //Update the local cache for referral eligibility
                    referralDataSource.updateReferralData(response.getData().referral);
                    if (response.getData().referral.isEligible) {
                      callback.onShareReferralLoaded(response.getData().referral);
                    } else {
                      callback.onShareReferralError(new ReferralSharingNotAvailableException(null));
                    }
                  } else if (response.getError() != null) {
                    callback.onShareReferralError(response.getError());
                  }
                }, e -> {
                    if (callback != null) {
                      callback.onShareReferralError(e);
                    }
                    Timber.tag("ReferralManager").d("Exception occurred while fetching data from API %s", e.getMessage());
                })
        );
  }

  public void saveReferralCodeUsed(String code) {
    referralDataSource.saveUsedReferralCode(code);
  }

  public void clearReferralData() {
    referralDataSource.clearAllReferralData();
  }

  /**
   * True from setReferralCodeFromDeeplink with a non-null code until
   * resetReferralCodeFromDeeplink. The code's content is not checked, so an empty string also
   * counts.
   */
  public boolean shouldShowRedeemReferralScreen() {
    //This flow is initiated from the deeplink
    return !(getReferralCodeFromDeeplink() == null);
  }

  public String getReferralCodeUsed() {
    return referralDataSource.getUsedReferralCode();
  }



  public void clearReferralCodeUsed() {
    referralDataSource.clearUsedReferralCode();
  }

  public ReferralRedeemEligibilityInfo getRedeemEligibilityInfo() {
    return redeemEligibilityInfo;
  }

  public String getReferralCodeFromDeeplink() {
    return referralCodeFromDeeplink;
  }

  public void resetReferralCodeFromDeeplink() {
    this.referralCodeFromDeeplink = null;
  }


  /**
   * Unsubscribed users always get false without the data source being read; for subscribers the
   * data source decides.
   */
  public boolean isEligibleToReferFriends(boolean isSubscribed) {
    if (isSubscribed) {
      return referralDataSource.isEligibleToReferFriends();
    }

    return false;
  }

  /**
   * Promo codes and referral codes go through different repository calls but share the same result
   * handling. The request observable is built before the previous handle is released.
   */
  public void refreshRedeemalEligibility(boolean isPromoCode, String code, ReferralCallback callback) {

    i_2<RedeemResponse> redeemObservable;
    if (isPromoCode) {
      redeemObservable = profileRepository.applyPromoCode(code);
    } else {

      // Apply referral code as Guest
      redeemObservable = profileRepository.applyReferralCodeAsGuest(code);
    }

    // The previous call's subscription is disposed first, so only the latest call's handle is kept.
    disposeReferralRedemptionSubscriptions();
    referralRedeemDisposable =
        i_2.z(2, TimeUnit.SECONDS)
            .y(i.a.y.a.c())
            .o(i.a.r.b.a.a())
            .u(tick -> redeemObservable
                .y(i.a.y.a.b())
                .o(i.a.r.b.a.a())
                .v(response -> {

                  // If the server accepts the code but application.canRedeemReferral() is false,
                  // AlreadySubscribedException is reported and redeemEligibilityInfo keeps its old
                  // value. An unsuccessful response without an error object produces no callback.
                  if (response.isSuccessful() && response.getData().referralResponse != null) {
                      if (!application.canRedeemReferral()) {
                        callback.onRedeemEligibilityError(new AlreadySubscribedException(null));
                      } else {
                        // Stored before the isUsable test, so getRedeemEligibilityInfo returns the
                        // latest response even when it was reported as not available.
                        redeemEligibilityInfo = response.getData().referralResponse;
                        if (response.getData().referralResponse.isUsable) {
                          callback.onRedeemEligibilityLoaded(response.getData().referralResponse);
                        } else {
                            callback.onRedeemEligibilityError(new ReferralRedemptionNotAvailableException(null));
                        }
                      }
                  } else if (response.getError() != null) {
                    callback.onRedeemEligibilityError(response.getError());
                  }
                },    e -> {
                      if (callback != null) {
                        callback.onRedeemEligibilityError(e);
                      }
                      Timber.tag("ReferralManager").d("Exception occurred while fetching data %s", e.getMessage());
                }
            ));
  }

  /**
   * Home and share screen keep separate handles, so one can be released without stopping the
   * other. A repeat call replaces this field, and the earlier handle is not released here.
   */
  public void refreshReferralSharingEligibilityFromHome(ReferralCallback callback) {
    shareReferralDisposableFromHome = refreshReferralSharingEligibility(callback);
  }

  public void refreshReferralSharingEligibilityFromShareScreen(ReferralCallback callback) {
    shareReferralDisposable = refreshReferralSharingEligibility(callback);
  }

  /**
   * Each dispose method checks for null and clears its field, so this can run any number of times,
   * including before any refresh.
   */
  public void disposeSubscriptions() {
    disposeReferralRedemptionSubscriptions();
    disposeShareEligibilitySubscriptionsFromShareScreen();
    disposeShareEligibilitySubscriptionsFromHome();
  }

  /**
   * Nulling the field after g() makes a second call do nothing, which lets
   * refreshRedeemalEligibility call this unconditionally.
   */
  public void disposeReferralRedemptionSubscriptions() {
    if (referralRedeemDisposable != null) {
      referralRedeemDisposable.g();
      referralRedeemDisposable = null;
    }
  }

  public void disposeShareEligibilitySubscriptionsFromHome() {
    if (shareReferralDisposableFromHome != null) {
      shareReferralDisposableFromHome.g();
      shareReferralDisposableFromHome = null;
    }
  }

  public void disposeShareEligibilitySubscriptionsFromShareScreen() {
    if (shareReferralDisposable != null) {
      shareReferralDisposable.g();
      shareReferralDisposable = null;
    }
  }

  public ShareReferral getReferral() {
    return referralDataSource.getReferralData();
  }

  public void setReferralCodeFromDeeplink(String referralCodeFromDeeplink) {
    this.referralCodeFromDeeplink = referralCodeFromDeeplink;
  }
}
