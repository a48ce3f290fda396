/*
 * Declares the abstract operations a presenter for CheckinView must implement: rating display,
 * location tracking and sharing, notification check-in, avatar handling, referral codes and
 * logout. BaseController ties the presenter to that view type.
 */
package app.checkin;

import com.dorvono.peppersdk.model.locations.Location;

import app.injection3.BaseController;

public abstract class BaseCheckinPresenter extends BaseController<CheckinView> {
    public abstract void setRating(int rating);

    public abstract boolean isAtLocation(Location location);

    public abstract void updateLocation(Location location);

    public abstract void logout();

    public abstract void checkInFromNotification(Location location);

    public abstract void showRatingPrompt();

    public abstract void loadAvatar();

    public abstract void clearAvatar();

    public abstract void setLocationEnabled(boolean isChecked);

    public abstract void claimReferral(String code);

    public abstract void setLocationSharing(boolean isChecked);

    public abstract void startLocationTracking();

    public abstract void onCodeEntered(String code);

    public abstract void stopLocationUpdates();

}
