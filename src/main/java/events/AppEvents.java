/*
 * Collects the app's event classes as nested static types. A poster creates an event and puts it
 * on the bus, and the bus picks subscribers by the event's class. Most events are immutable
 * holders of one or a few public final fields, and the many empty ones carry meaning by type
 * alone. Three non-final bases, UserBalanceChangedEvent, UserCheckInStatusEvent and
 * RefreshDataEvent, have subclasses, so a subscriber to a base also hears its subclasses.
 * Similarly named pairs such as UserCheckedIn and UserCheckedInEvent are unrelated types and never
 * reach each other's subscribers.
 */
package events;

import android.content.Intent;
import android.graphics.Bitmap;

import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.checkin.Checkin;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.locations.LocationSummary;
import com.dorvono.peppersdk.model.order.Order;
import com.dorvono.peppersdk.model.order.OrderV4;
import com.dorvono.peppersdk.model.users.User;
import com.dorvono.peppersdk.model.view.ModuleType;
import com.elnono.tenants.tenantname.services.fcm.PepperFcmService;

import java.util.List;

import app.dialog.CustomDialog;

/**
 * The events that travel on the app's EventBus; subscribers take them in @Subscribe methods.
 */
public final class AppEvents {

    /**
     * Only a holder of nested types; it is never instantiated.
     */
    private AppEvents() {
    }

    /** An activity result, posted by the base screens to whoever started the request. */
    public static final class ActivityResultEvent {
        public final int requestCode;
        public final int resultCode;
        /**
         * May be null, as the platform's result intent can be. The event passes on the reference
         * it was given.
         */
        public final Intent data;

        public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /**
     * AddFavouriteLocationEvent and RemoveFavouriteLocationEvent carry the full SDK Location
     * model. FavouritesUpdated is a separate empty signal.
     */
    public static final class AddFavouriteLocationEvent {
        public final Location location;

        public AddFavouriteLocationEvent(Location location) {
            this.location = location;
        }
    }

    /** The server refused the session (HTTP 401); SessionManager logs the user out. */
    public static final class AuthError {
    }

    /**
     * An error that a manager reports to the screen in front, with its message.
     */
    public static final class Error {
        /**
         * Holds the message exactly as given; a null is not replaced.
         */
        public final String message;

        public Error(String message) {
            this.message = message;
        }
    }

    public static final class AvatarChangedEvent {
        public final Bitmap bitmap;

        public AvatarChangedEvent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    /** An award changed on the server, e.g. after stamps were applied or redeemed. */
    public static final class AwardEvent {
        public final Award award;

        public AwardEvent(Award award) {
            this.award = award;
        }
    }

    /**
     * Posted under this name; delivered to the subscribers of UserBalanceChangedEvent too.
     */
    public static final class BalanceUpdatedEvent extends UserBalanceChangedEvent {
        /**
         * This field hides the parent's balance. Both hold the same value because the constructor
         * passes it to super, so getBalance and either field agree.
         */
        public final double balance;

        public BalanceUpdatedEvent(double balance) {
            super(balance);
            this.balance = balance;
        }
    }

    /**
     * BasketChanged and BasketContentsChanged are separate empty types, so a subscriber to one
     * does not receive the other.
     */
    public static final class BasketChanged {
    }

    public static final class BasketContentsChanged {
    }

    public static final class BirthdateReminderEvent {
    }

    public static final class CardAddedEvent {
    }

    /**
     * The check-in events are delivered to the subscribers of UserCheckInStatusEvent too: a saved or
     * loaded check-in is the user's status, a removed one leaves none.
     */
    public static final class CheckinLoadedEvent extends UserCheckInStatusEvent {
        /**
         * Hides the parent's checkin field with the same reference, since the constructor passes
         * it to super.
         */
        public final Checkin checkin;

        public CheckinLoadedEvent(Checkin checkin) {
            super(checkin);
            this.checkin = checkin;
        }
    }

    public static final class CheckinRemovedEvent extends UserCheckInStatusEvent {
        /**
         * Hides the parent's field. Through a CheckinRemovedEvent reference it is the removed
         * check-in, but read as a UserCheckInStatusEvent it is null, because the constructor
         * passes null to super.
         */
        public final Checkin checkin;

        public CheckinRemovedEvent(Checkin checkin) {
            super(null);
            this.checkin = checkin;
        }
    }

    public static final class CheckinSavedEvent extends UserCheckInStatusEvent {
        public final Checkin checkin;

        public CheckinSavedEvent(Checkin checkin) {
            super(checkin);
            this.checkin = checkin;
        }
    }

    public static final class ChoosePhotoEvent {
    }

    public static final class CompletedOrderEvent {
        public final Order order;

        public CompletedOrderEvent(Order order) {
            this.order = order;
        }
    }

    public static final class CurrentOrderIdEvent {
        /**
         * Carries only the id, while the other current-order events carry a whole OrderV4.
         */
        public final String orderId;

        public CurrentOrderIdEvent(String orderId) {
            this.orderId = orderId;
        }
    }

    public static final class CurrentOttEvent {
        public final OrderV4 ott;

        public CurrentOttEvent(OrderV4 ott) {
            this.ott = ott;
        }
    }

    public static final class CurrentPreOrderEvent {
        public final OrderV4 order;

        public CurrentPreOrderEvent(OrderV4 order) {
            this.order = order;
        }
    }

    /** A dialog for the started activity to show (GlobalEventHandler). */
    public static final class CustomDialogEvent {
        /**
         * The dialog instance itself travels on the bus, so the subscriber shows the very object
         * the poster built.
         */
        public final CustomDialog dialog;

        public CustomDialogEvent(CustomDialog dialog) {
            this.dialog = dialog;
        }
    }

    public static final class ExternalLoyaltyAccountCreatedEvent {
    }

    public static final class FavouritesUpdated {
    }

    public static final class GetUserFailedEvent {
    }

    public static final class HealthEventPayload {
    }

    public static final class InvalidateCurrentTab {
        public final OrderV4 order;

        public InvalidateCurrentTab(OrderV4 order) {
            this.order = order;
        }
    }

    public static final class InvalidateLocationsEvent {
    }

    public static final class InvalidateOrderRequestEvent {
    }

    public static final class InvalidateOttRequestEvent {
    }

    public static final class InvalidatePreOrderRequestEvent {
    }

    public static final class InvalidateUserEvent {
    }

    public static final class LocationEvent {
        /**
         * Fully qualified because Location in this file is the SDK's venue model; this field is a
         * device position fix.
         */
        public final android.location.Location location;

        public LocationEvent(android.location.Location location) {
            this.location = location;
        }
    }

    public static final class LocationPermissionRequestEvent {
        public final boolean enabled;

        public LocationPermissionRequestEvent(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public static final class LocationsLoadedEvent {
        /**
         * The list is the poster's own reference, not a copy. The same holds for
         * NearbyLocationsEvent.
         */
        public final List<LocationSummary> locations;

        public LocationsLoadedEvent(List<LocationSummary> locations) {
            this.locations = locations;
        }
    }

    public static final class LoggedInEvent {
    }

    public static final class LogoutEvent {
    }

    public static final class NearbyLocationsEvent {
        public final List<LocationSummary> locations;

        public NearbyLocationsEvent(List<LocationSummary> locations) {
            this.locations = locations;
        }
    }

    /** Asks the home screen to refresh the modules of one type. */
    public static final class OpenModuleEvent {
        public final ModuleType type;

        public OpenModuleEvent(ModuleType type) {
            this.type = type;
        }
    }

    public static final class OpenOrderEvent {
        public final OrderV4 order;

        public OpenOrderEvent(OrderV4 order) {
            this.order = order;
        }
    }

    /** A failed operation that the user can retry; a null cancelAction means it cannot be cancelled. */
    public static final class OperationRetryEvent {
        public final String message;
        /**
         * Both actions are handed over as Runnables for the subscriber to run; the event itself
         * never runs them.
         */
        public final Runnable retryAction;
        public final Runnable cancelAction;

        public OperationRetryEvent(String message, Runnable retryAction, Runnable cancelAction) {
            this.message = message;
            this.retryAction = retryAction;
            this.cancelAction = cancelAction;
        }
    }

    public static final class OrderErrorEvent {
        public final String message;

        public OrderErrorEvent(String message) {
            this.message = message;
        }
    }

    public static final class PayByBankResultEvent {
        /**
         * The intent is passed on whole, and reading its extras is left to the subscriber.
         */
        public final Intent intent;

        public PayByBankResultEvent(Intent intent) {
            this.intent = intent;
        }
    }

    public static final class PaymentCardRemovedEvent {
    }

    public static final class PendingOrderEvent {
        public final Order order;

        public PendingOrderEvent(Order order) {
            this.order = order;
        }
    }

    public static final class PendingResetEvent {
    }

    /** A permission result, posted by the base screens to whoever asked. */
    public static final class PermissionResultEvent {
        public final int requestCode;
        /**
         * permissions and grantResults are parallel arrays, index for index, as the platform
         * delivers them. The event keeps the arrays it was given, so later changes to them show
         * through.
         */
        public final String[] permissions;
        public final int[] grantResults;

        public PermissionResultEvent(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
            this.permissions = permissions;
            this.grantResults = grantResults;
        }
    }

    public static final class PushNotificationEvent {
        public final String message;
        /**
         * The FCM service's message type, passed alongside the text.
         */
        public final PepperFcmService.MessageType type;

        public PushNotificationEvent(String message, PepperFcmService.MessageType type) {
            this.message = message;
            this.type = type;
        }
    }

    public static final class RefreshBirthdateEvent {
    }

    public static final class RefreshCompleteEvent {
    }

    /**
     * Posted under this name; delivered to the subscribers of RefreshDataEvent too.
     */
    public static final class RefreshData extends RefreshDataEvent {
    }

    /**
     * A plain RefreshDataEvent posted on its own does not reach subscribers of RefreshData; only
     * the other direction holds.
     */
    public static class RefreshDataEvent {
    }

    public static final class RefreshLastLocationEvent {
    }

    public static final class RemoveFavouriteLocationEvent {
        public final Location location;

        public RemoveFavouriteLocationEvent(Location location) {
            this.location = location;
        }
    }

    public static final class RequestLocationUpdatesEvent {
        /**
         * StopLocationUpdatesEvent is a separate type, so a subscriber here does not receive it.
         */
        public final boolean request;

        public RequestLocationUpdatesEvent(boolean request) {
            this.request = request;
        }
    }

    public static final class StopLocationUpdatesEvent {
    }

    public static final class TabTotalChanged {
        /**
         * The total travels as a double, as the balances do.
         */
        public final double total;

        public TabTotalChanged(double total) {
            this.total = total;
        }
    }

    public static final class TakePhotoEvent {
    }

    public static final class UserActivatedEvent {
    }

    public static class UserBalanceChangedEvent {
        public final double balance;

        public UserBalanceChangedEvent(double balance) {
            this.balance = balance;
        }

        /**
         * Returns the field declared here. Subclasses that hide balance still set it through
         * super.
         */
        public double getBalance() {
            return balance;
        }
    }

    public static class UserCheckInStatusEvent {
        /**
         * Null when the event is a CheckinRemovedEvent. For the loaded and saved subclasses it is
         * the same check-in as their own field.
         */
        public final Checkin checkin;

        public UserCheckInStatusEvent(Checkin checkin) {
            this.checkin = checkin;
        }
    }

    public static final class UserCheckedIn {
        public final Checkin checkin;

        public UserCheckedIn(Checkin checkin) {
            this.checkin = checkin;
        }
    }

    public static final class UserCheckedInEvent {
        public final Checkin checkin;

        public UserCheckedInEvent(Checkin checkin) {
            this.checkin = checkin;
        }
    }

    public static final class UserCheckedOut {
    }

    public static final class UserCheckedOutEvent {
    }

    public static final class UserLoadedEvent {
    }

    /**
     * UserTabChanged names its OrderV4 order, while UserTabChangedEvent names it tab. Each has to
     * be posted for its own subscribers.
     */
    public static final class UserTabChanged {
        public final OrderV4 order;

        public UserTabChanged(OrderV4 order) {
            this.order = order;
        }
    }

    public static final class UserTabChangedEvent {
        public final OrderV4 tab;

        public UserTabChangedEvent(OrderV4 tab) {
            this.tab = tab;
        }
    }

    public static final class UserUpdatedEvent {
        public final User user;

        public UserUpdatedEvent(User user) {
            this.user = user;
        }
    }

    public static final class ValidateCheckInStatusEvent {
    }
}
