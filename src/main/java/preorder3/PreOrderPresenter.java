/*
 * Drives navigation in the pre-order flow and forwards the user's choices to a PreOrderUseCase.
 * Navigation is a Stack of Screens held in a BehaviorSubject, and screenStream maps each emitted
 * stack to its top. Changes to the stack go through methods that lock on the subject, alter the
 * stack and emit it again. The constructor wires three subscriptions: journey errors go to
 * handleJourneyError, the first category-group list picks the opening screen, and menu updates
 * combined with the current screen redirect away from the category-groups screen. View-side error
 * handling runs through small function objects passed to runOnView.
 */
package preorder3;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.view.View;

import app.menu.Product;
import app.util.AppExtensionsKt;
import app.util.OneShotHolder;

import app.order.model.MenuCategoryGroup;
import app.order.model.MenuFilterGroup;
import app.order.model.PreorderFilter;
import app.order.model.TimeSlot;

import com.elnono.tenants.tenantname.features.preorder_oc2.model.AttributeType;
import com.elnono.tenants.tenantname.features.preorder_oc2.model.PreOrderUseCase;
import com.dorvono.peppersdk.model.locations.Location;
import com.dorvono.peppersdk.model.menu.MenuV4;
import com.dorvono.peppersdk.model.order.OrderScenario;

import io.reactivex.Observable;

import java.util.List;
import java.util.Stack;

public final class PreOrderPresenter extends PreOrderPresenterBase {

    public final PreOrderUseCase useCase;
    /**
     * Holds the navigation stack with the current screen on top. It is created without a value, so
     * screenStream, and anything combined with it, emits nothing until the first push.
     */
    public final BehaviorSubject<Stack<Screens>> screenStack;
    /**
     * Derived once in the constructor; it emits the top screen after every push, pop or reset.
     */
    public final Observable<Screens> screenStream;
    public final Observable<List<MenuFilterGroup>> categoryGroupsStream;
    public final BehaviorSubject<List<PreorderFilter>> timeSlotsStream;

    public PreOrderPresenter(
            PreOrderUseCase preOrderUseCase
    ) {

        Intrinsics.checkNotNullParameter(preOrderUseCase, "preOrderUseCase");

        useCase = preOrderUseCase;
        screenStack = BehaviorSubject.create();
        // screenStack() must already return the subject assigned above. This field must also be
        // set before the combineLatest below reads it through screenStream().
        screenStream = screenStack().map((Stack<Screens> it) -> {
            Screens firstScreen = it.peek();
            if (firstScreen != null) return firstScreen;
            return Screens.Default.INSTANCE;
        });
        this.categoryGroupsStream = preOrderUseCase.getMenuFilterStream();
        this.timeSlotsStream = preOrderUseCase.getSelectedFilters();


        addDisposable(AppExtensionsKt.subscribeOnMainNextError(
                preOrderUseCase.getErrorEmitter(),
                new JourneyErrorAction(),
                LogErrorAction.INSTANCE
        ));

        // Only the first category-group emission picks the opening screen. More than one group
        // opens the group list, while zero or one opens the plain menu: 3 groups give
        // MenuCategoryGroups and 1 group gives Menu(null). The screen is pushed without clearing
        // history.
        addDisposable(preOrderUseCase.getCategoryGroups().<Screens>map((catGroups) -> {
                    if (!catGroups.isEmpty()) {
                        if (catGroups.size() == 1) {
                            return new Screens.Menu(null);
                        } else {
                            return Screens.MenuCategoryGroups.INSTANCE;
                        }
                    } else {
                        return new Screens.Menu(null);
                    }
                }).take(1)
                .subscribe(this::onScreenEmitted, this::logCategoryGroupsError)
        );

        // Emits true only while the menu has no category groups and the group list is on top. The
        // redirect pushes a menu with the history cleared; the new top then makes the combination
        // emit false, so it does not repeat.
        addDisposable(Observable.combineLatest(
                preOrderUseCase.getMenuSubject(),
                screenStream(),
                (MenuV4 menu, Screens currentScreen) -> {
                    // If category groups suddenly disappeared but user is still on cat groups screen -> navigate to normal menu
                    return (menu.getCategoryGroups() == null || menu.getCategoryGroups().isEmpty()) &&
                            Intrinsics.areEqual(currentScreen, Screens.MenuCategoryGroups.INSTANCE);

                }).subscribe(this::onRedirectDecision, this::logRedirectDecisionError));
    }

    /**
     * Function1 adapter for the error subscription: invoke casts the item to JourneyError and
     * passes it to handleJourneyError.
     */
    private final class JourneyErrorAction extends Lambda implements Function1 {

        private JourneyErrorAction() {
            super(1);
        }

        public final void onJourneyError(PreOrderUseCase.JourneyError it) {
            onJourneyErrorEmitted(it);
        }

        @Override
        public Object invoke(Object p1) {
            onJourneyError((PreOrderUseCase.JourneyError) p1);
            return Unit.INSTANCE;
        }
    }

    private void onJourneyErrorEmitted(PreOrderUseCase.JourneyError it) {
        PreOrderPresenter.this.handleJourneyError(it);
    }

    private void onScreenEmitted(Screens screen) {
        pushScreenToNavigationStack(screen, false);
    }

    private void logCategoryGroupsError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * Shared error callback for the journey-error subscription; it only prints the stack trace.
     */
    private static final class LogErrorAction extends Lambda implements Function1 {

        public static final PreOrderPresenter.LogErrorAction INSTANCE = new PreOrderPresenter.LogErrorAction();

        private LogErrorAction() {
            super(1);
        }

        public final void logError(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            it.printStackTrace();
        }

        @Override
        public Object invoke(Object p1) {
            logError((Throwable) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * View action that shows a general error message. invoke casts the stored error to
     * GeneralError, so it may only be built for that subtype, as handleJourneyError does.
     */
    private static final class GeneralErrorAction extends Lambda implements Function1 {
        private final PreOrderUseCase.JourneyError error;

        GeneralErrorAction(PreOrderUseCase.JourneyError error) {
            super(1);
            this.error = error;
        }

        public final void showGeneralError(PreOrderView receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$runOnView");
            receiver.showGeneralError(((PreOrderUseCase.JourneyError.GeneralError) error).getMessage());
        }

        @Override
        public Object invoke(Object p1) {
            showGeneralError((PreOrderView) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Stateless view action, kept as one shared instance, that tells the view the basket was
     * invalidated.
     */
    private static final class BasketInvalidatedAction extends Lambda implements Function1 {

        public static final PreOrderPresenter.BasketInvalidatedAction INSTANCE = new PreOrderPresenter.BasketInvalidatedAction();

        private BasketInvalidatedAction() {
            super(1);
        }

        public final void showBasketInvalidated(PreOrderView receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$runOnView");
            receiver.showBasketInvalidated();
        }

        @Override
        public Object invoke(Object p1) {
            showBasketInvalidated((PreOrderView) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Follows the same pattern for FatalError; the cast relies on the instanceof check in
     * handleJourneyError.
     */
    private static final class FatalErrorAction extends Lambda implements Function1 {

        private final PreOrderUseCase.JourneyError error;

        FatalErrorAction(PreOrderUseCase.JourneyError error) {
            super(1);
            this.error = error;
        }

        public final void showFatalError(PreOrderView receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$runOnView");
            receiver.showFatalError(
                    ((PreOrderUseCase.JourneyError.FatalError) error).getMessage()
            );
        }

        @Override
        public Object invoke(Object p1) {
            showFatalError((PreOrderView) p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Checks the subtypes in order, and an error of any other subtype is dropped with no effect.
     * Time-slot errors are handled inside the presenter rather than going straight to the view.
     */
    public final void handleJourneyError(PreOrderUseCase.JourneyError it) {
        if (it instanceof PreOrderUseCase.JourneyError.FatalError) {
            runOnView(new FatalErrorAction(it));
        } else if (it instanceof PreOrderUseCase.JourneyError.BasketInvalidatedError) {
            runOnView(BasketInvalidatedAction.INSTANCE);
        } else if (it instanceof PreOrderUseCase.JourneyError.TimeSlotNotAvailableError) {
            handleTimeSlotUnavailable();
        } else if (it instanceof PreOrderUseCase.JourneyError.GeneralError) {
            runOnView(new GeneralErrorAction(it));
        }
    }

    /**
     * Resets navigation to the root first, then takes the first list of available slots and shows
     * it. singleOrError turns a stream that completes with no value into an error, which is only
     * printed.
     */
    public final void handleTimeSlotUnavailable() {
        clearStackToRoot();
        addDisposable(useCase.getAvailableTimeSlots().take(1)
                .singleOrError()
                .subscribe(
                        this::showTimeSlotError,
                        e -> e.printStackTrace()
                ));

    }

    /**
     * Keeps only the bottom screen: [Start, Menu, ProductDetails] becomes [Start]. An empty stack
     * becomes [Default], and a stack that was never set leaves everything unchanged. A new Stack
     * object is emitted instead of the old one being altered.
     */
    public final void clearStackToRoot() {
        synchronized (screenStack()) {
            Stack<Screens> stack = screenStack().getValue();
            if (stack == null) {
                return;
            }
            // toList then firstOrNull yields the first element in iteration order, which for a Stack is the
            // bottom, i.e. the root.
            Screens rootScreen = CollectionsKt.firstOrNull(
                    CollectionsKt.toList(stack)
            );
            if (rootScreen == null) {
                rootScreen = Screens.Default.INSTANCE;
            }
            Stack<Screens> newStack = new Stack<>();
            newStack.push(rootScreen);

            screenStack().onNext(newStack);
        }
    }

    /**
     * Keeps the presenter so the prep-time padding is read from the use case when the view action
     * runs, not when the action is built.
     */
    private final static class TimeSlotErrorAction extends Lambda implements Function1 {
        private final PreOrderPresenter controller;
        private final List<TimeSlot> slots;

        TimeSlotErrorAction(PreOrderPresenter controller, List<TimeSlot> slots) {
            super(1);
            this.controller = controller;
            this.slots = slots;
        }

        public final void showUnavailableSlots(PreOrderView receiver) {
            Intrinsics.checkNotNullParameter(receiver, "$this$runOnView");
            receiver.showTimeSlotNotAvailableError(
                    slots,
                    controller.useCase.getBasketPrepTimePadding()
            );
        }

        @Override
        public Object invoke(Object p1) {
            showUnavailableSlots((PreOrderView) p1);
            return Unit.INSTANCE;
        }
    }


    private void showTimeSlotError(List<TimeSlot> slots) {
        Intrinsics.checkNotNullParameter(slots, "slots");
        runOnView(new TimeSlotErrorAction(this, slots));
    }

    private void logRedirectDecisionError(Throwable it) {
        it.printStackTrace();
    }

    /**
     * A true decision replaces the whole history with a single menu screen; false does nothing.
     */
    private void onRedirectDecision(Boolean shouldRedirectToMenu) {
        Intrinsics.checkNotNullExpressionValue(shouldRedirectToMenu, "shouldRedirectToMenu");
        if (shouldRedirectToMenu) {
            pushScreenToNavigationStack(
                    new Screens.Menu(null, 1, null),
                    true
            );
        }
    }


    /**
     * With clearHistory set, the stack is emptied before the push. Otherwise a top screen of the
     * same class as the new one is replaced instead of stacked. For example, [Start, Menu(A)] plus
     * Menu(B) gives [Start, Menu(B)], while [Start, Menu(A)] plus ProductDetails gives [Start,
     * Menu(A), ProductDetails].
     */
    public final void pushScreenToNavigationStack(Screens screen, boolean clearHistory) {
        // Locking on the subject makes each read, change and emit of the stack one step with
        // respect to the other navigation methods that lock on it.
        synchronized (screenStack()) {
            Stack<Screens> stack = screenStack().getValue();
            if (stack == null)
                stack = new Stack<>();
            if (clearHistory) {
                stack.clear();
            } else {
                Screens top = stack.isEmpty() ? null : stack.peek();
                if (top != null && (Intrinsics.areEqual(
                        Reflection.getOrCreateKotlinClass(top.getClass()),
                        Reflection.getOrCreateKotlinClass(screen.getClass())
                ))) {
                    stack.pop();
                }
            }
            stack.push(screen);
            // The same Stack object is altered and emitted again, so a value received earlier also
            // reflects this change.
            screenStack().onNext(stack);
        }
    }

    @Override
    public void onInitialize() {
    }

    @Override
    public void dispose() {
       useCase.clear();
        super.dispose();
    }

    @Override
    public void goToStart() {
        // The start screen is pushed on top of the current history rather than replacing it; MPO
        // mode selects MpoStart instead of Start.
        if (useCase.isInMPOMode()) {
            pushScreenToNavigationStack(Screens.MpoStart.INSTANCE, false);
        } else {
            pushScreenToNavigationStack(Screens.Start.INSTANCE, false);
        }
    }

    /**
     * The basket emptied during checkout: goes back to the screen the checkout was opened from.
     */
    @Override
    public void reloadOrder() {
        // When only one screen is left, popScreen does nothing, and its result is ignored here.
        popScreen();
    }

    /**
     * Never removes the last screen. It returns true only after popping and emitting the shorter
     * stack, and false when there is no stack or just one screen: [Start, Menu] becomes [Start]
     * with true, then [Start] gives false.
     */
    @Override
    public boolean popScreen() {
        synchronized (screenStack()) {
            Stack<Screens> stack = screenStack().getValue();
            if (stack == null) {
                return false;
            }
            if (stack.size() > 1) {
                stack.pop();
                screenStack().onNext(stack);
                return true;
            } else return false;
        }
    }


    @Override
    public Observable<Screens> screenStream() {
        return screenStream;
    }

    @Override
    public void openProductDetails(
            Product product,
            View productTitle,
            View productImage
    ) {
        Intrinsics.checkNotNullParameter(product, "product");
        Intrinsics.checkNotNullParameter(productTitle, "productTitle");
        Intrinsics.checkNotNullParameter(productImage, "productImage");
        // The clicked views are wrapped in OneShotHolder inside the ProductDetails screen pushed
        // on top.
        pushScreenToNavigationStack(
                new Screens.ProductDetails(
                        product,
                        new OneShotHolder<>(productImage),
                        new OneShotHolder<>(productTitle)
                ),
                false
        );
    }

    @Override
    public String getBasketId() {
        return useCase.getDefaultDeliveryLocation();
    }

    @Override
    public Observable<List<MenuFilterGroup>> categoryGroupsStream() {
        return categoryGroupsStream;
    }

    @Override
    public OrderScenario getOrderScenario() {
        return useCase.getOrderScenario();
    }

    @Override
    public Observable<Location> locationStream() {
        return useCase.getLocationStream();
    }

    @Override
    public OrderScenario getDefaultScenario() {
        return useCase.getOrderScenario();
    }

    @Override
    public BehaviorSubject<Stack<Screens>> screenStack() {
        return screenStack;
    }

    @Override
    public void openCategoryGroup(MenuCategoryGroup categoryGroup) {
        Intrinsics.checkNotNullParameter(categoryGroup, "categoryGroup");
        pushScreenToNavigationStack(new Screens.Menu(categoryGroup), false);
    }

    @Override
    public void applyFilter(AttributeType type, String groupId, String filterId) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(filterId, "filterId");
        // Filter state lives in the use case; this presenter keeps no copy of it.
        useCase.toggleFilter(type, groupId, filterId);
    }

    @Override
    public BehaviorSubject<List<PreorderFilter>> timeSlotsStream() {
        return timeSlotsStream;
    }

    @Override
    public void selectTimeSlot(TimeSlot slot) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        useCase.updateTimeSlot(slot);
    }

    @Override
    public java.lang.String getBasketHint() {
        return useCase.getPreferredDeliveryLocation();
    }

    @Override
    public void submitLocation(
            java.lang.String locationId,
            OrderScenario mode,
            java.lang.String preferredLocation,
            java.lang.String basketFilter1,
            java.lang.String basketFilter2
    ) {
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // The use case is initialised first; onInitialize, called after it, is empty in this
        // class.
        useCase.initialize(
                locationId, 
                mode,
                preferredLocation,
                basketFilter1,
                basketFilter2
        );
        onInitialize();
    }
}
