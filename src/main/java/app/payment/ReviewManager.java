/*
 * Decides when to prompt for an in-app review on Google Play and runs the prompt. Eligibility
 * needs both the tenant's review-prompt setting and a locally stored flag, which
 * markUserGoodToReview sets. requestReviewIfEligible first asks Play for review info. When that
 * succeeds, its listener calls launchReviewFlow. Failures from either step are recorded in
 * Firebase Crashlytics, not thrown. If creating the Play review manager fails, the field stays
 * null and every review call becomes a no-op.
 */
package app.payment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.SharedPreferences;

import app.injection3.BaseActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;

import com.google.android.play.core.tasks.Task;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ReviewManager {
   public final BaseActivity<?, ?, ?> activity;
   public final TenantSettingsManager configDataManager;

   /**
    * Null when ReviewManagerFactory.create threw in the constructor. Every method checks for null
    * before using it.
    */
   public final com.google.android.play.core.review.ReviewManager reviewManager;
   public final SharedPreferences sharedPreferences;
   /**
    * Private preferences file (mode 0) that holds only the eligibility flag.
    */
   private static final String sharedPreferencesName = "app_review_manager";
   private static final String userIsGoodToReviewKey = "user_is_good_to_review";

   static {
      new Companion(null);
   }

   public ReviewManager(BaseActivity<?, ?, ?> activity, TenantSettingsManager configDataManager) {
      this.activity = activity;
      this.configDataManager = configDataManager;
      com.google.android.play.core.review.ReviewManager playReviewManager;
      try {
         playReviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(this.activity);
      } catch (Exception e) {
         // The exception is recorded and construction goes on, so a device without Play services
         // still gets a working instance.
         FirebaseCrashlytics.getInstance().recordException(e);
         playReviewManager = null;
      }

      this.reviewManager = playReviewManager;
      SharedPreferences preferences = this.activity.getSharedPreferences(sharedPreferencesName, 0);
      this.sharedPreferences = preferences;
   }

   public final boolean isUserGoodToReview() {
      // The flag defaults to false, so a user is eligible only after markUserGoodToReview. It
      // stays eligible while the tenant setting is on.
      return this.configDataManager.isInAppReviewPromptsEnabled() && this.sharedPreferences.getBoolean(userIsGoodToReviewKey, false);
   }

   public final void markUserGoodToReview() {
      SharedPreferences storage = this.sharedPreferences;
      SharedPreferences.Editor editor = storage.edit();
      editor.putBoolean(userIsGoodToReviewKey, true);
      // apply() writes asynchronously, but the in-memory preferences already report true to the
      // next isUserGoodToReview.
      editor.apply();
   }

   /**
    * Expects the ReviewInfo from a successful requestReviewFlow. A successful task calls
    * onReviewFlowFinished, and a failure is logged to Crashlytics with the task's exception as
    * cause when there is one.
    */
   public final void launchReviewFlow(ReviewInfo reviewInfo) {
      AnalyticsTracker.INSTANCE.trackReviewFlowRequested();
      com.google.android.play.core.review.ReviewManager playReviewManager = this.reviewManager;
      if (playReviewManager != null) {
         Task task = playReviewManager.launchReviewFlow(this.activity, reviewInfo);
         if (task != null) {
            task.addOnCompleteListener(it -> {
               if (it.isSuccessful()) {
                  AnalyticsTracker.INSTANCE.trackReviewFlowRequestSuccess();
                  onReviewFlowFinished();
               } else {
                  Exception exception = it.getException();
                  // Wraps the cause when one exists. Otherwise it creates a plain
                  // RuntimeException, so Crashlytics always receives an exception.
                  RuntimeException error;
                  if (exception == null) {
                     error = null;
                  } else {
                     error = new RuntimeException("Launch review flow error", exception);
                  }

                  if (error == null) {
                     error = new RuntimeException("Launch review flow error");
                  }

                  FirebaseCrashlytics.getInstance().recordException(error);
               }

            });
         }
      }

   }

   public final void onReviewFlowFinished() {
   }

   /**
    * Returns true once the review-info request has started, not when the review is shown. The
    * outcome arrives later in the listener. Returns false without tracking anything when the Play
    * manager is missing or the user is not eligible.
    */
   public final boolean requestReviewIfEligible() {
      boolean requested;
      label30: {
         if (reviewManager != null && this.isUserGoodToReview()) {
            AnalyticsTracker.INSTANCE.trackReviewInfoRequested();
            Task task = reviewManager.requestReviewFlow();
            task.addOnCompleteListener(it -> {
               if (it.isSuccessful()) {
                  Object result = it.getResult();
                  launchReviewFlow((ReviewInfo) result);
               } else {
                  Exception exception = it.getException();
                  RuntimeException error;
                  if (exception == null) {
                     error = null;
                  } else {
                     error = new RuntimeException("Request review info error", exception);
                  }

                  if (error == null) {
                     error = new RuntimeException("Request review info error");
                  }

                  FirebaseCrashlytics.getInstance().recordException(error);
               }

            });
            requested = true;
            break label30;
         }

         requested = false;
      }

      return requested;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
