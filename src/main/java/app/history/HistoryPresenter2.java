/*
 * Loads the signed-in user's actions and shows them as list items, and handles taps and receipt
 * resends. loadHistory2 fetches actions through sdk behind a progress dialog and pushes them into
 * the actions subject. summaries sorts and maps each list pushed there into ActionSummary items,
 * and loadHistory hands that stream to the view. onInitialize and refresh both trigger the fetch,
 * and each fetch adds a new subscription. onItemClicked finds the tapped summary's Action in the
 * last loaded list and chooses a view action by type and tenant settings. Every view update is
 * wrapped in a Function1 on HistoryView and passed to runWhenReady.
 */
package app.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.activity.feed.ActionListMapper;
import app.activity.feed.PepperRepository;
import app.activity.feed.PreferencesStore;
import app.menu.ActionSummary;
import app.payment.LocalizedResources;
import app.payment.ProgressDialogHelper;

import com.elnono.tenants.blueowlcoffee.R;
import com.elnono.tenants.tenantname.managers.TenantSettingsManager;
import com.dorvono.peppersdk.model.events.Action;
import com.dorvono.peppersdk.model.users.User;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

public final class HistoryPresenter2 extends HistoryPresenter {
  public final PepperRepository sdk;
  public final ProgressDialogHelper loading;
  public final PreferencesStore storage;
  public final TenantSettingsManager configData;
  public final LocalizedResources resources;
  /**
   * Starts with an empty list, so a subscriber to summaries gets an empty list at once, before any
   * fetch ends; it also keeps the last loaded list for findAction.
   */
  public final BehaviorSubject<java.util.List<Action>> actions;
  /**
   * Has no observeOn, and subscribeOn only moves the subscription and the first replayed value to
   * the computation scheduler. Later lists are sorted and mapped on whatever thread calls onNext,
   * so the consumer must switch to the main thread itself.
   */
  public final Observable<java.util.List<ActionSummary>> summaries;

  public HistoryPresenter2(final PepperRepository sdkHelper, final ProgressDialogHelper loadingManager, final PreferencesStore storageHelper, final TenantSettingsManager configDataManager, final LocalizedResources resourceManager, final ActionListMapper actionsSummaryProvider) {
    super();
    Intrinsics.checkNotNullParameter(sdkHelper, "sdkHelper");
    Intrinsics.checkNotNullParameter(loadingManager, "loadingManager");
    Intrinsics.checkNotNullParameter(storageHelper, "storageHelper");
    Intrinsics.checkNotNullParameter(configDataManager, "configDataManager");
    Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
    Intrinsics.checkNotNullParameter(actionsSummaryProvider, "actionsSummaryProvider");
    this.sdk = sdkHelper;
    this.loading = loadingManager;
    this.storage = storageHelper;
    this.configData = configDataManager;
    this.resources = resourceManager;
    BehaviorSubject<java.util.List<Action>> subject = BehaviorSubject.createDefault((java.util.List) CollectionsKt.emptyList());
    Intrinsics.checkNotNullExpressionValue((Object) subject, "createDefault<List<Action>>(emptyList())");
    this.actions = subject;
    // sorted returns a new list in the actions' natural order, so Action must be Comparable and
    // the subject's own list stays unsorted; each subscriber runs its own sort and map.
    Observable summaryStream = actions.map(list -> sortActions(list)).map(list -> toSummaries(actionsSummaryProvider, list)).subscribeOn(Schedulers.computation());
    Intrinsics.checkNotNullExpressionValue((Object) summaryStream, "actions\n        .map { it.sorted() }\n        .map { actionsSummaryProvider.getActionsSummary(it) }\n        .subscribeOn(Schedulers.computation())");
    this.summaries = summaryStream;
  }

  /**
   * Static helpers that the stream lambdas call; sortActions does not mutate its argument.
   */
  public static final java.util.List sortActions(java.util.List list) {
    return CollectionsKt.sorted(list);
  }

  public static final java.util.List toSummaries(ActionListMapper actionListMapper, java.util.List list) {
    return actionListMapper.toListItems(list);
  }

  /**
   * Accessors used by the local error classes and by ShowBilledReceipt and ShowCompletedReceipt to
   * reach this presenter's resources and the stored email.
   */
  public static final LocalizedResources resourcesOf(HistoryPresenter2 presenter) {
    return presenter.resources;
  }

  public static final String userEmailOf(HistoryPresenter2 presenter) {
    return presenter.getUserEmail();
  }

  @Override
  public void onInitialize() {
    loadHistory2();
  }

  @Override
  public Observable<java.util.List<ActionSummary>> loadHistory() {
    return summaries;
  }

  /** Returns the loaded action with the given id, or null if there is none. */
  public final Action findAction(final String actionId) {
    java.util.List<Action> loadedActions = actions.getValue();
    if (loadedActions != null) {
      // Linear scan of the last loaded list; the first action whose id equals actionId wins, and a
      // null actionId matches an action with a null id.
      for (Action action : loadedActions) {
        if (Intrinsics.areEqual(action.getId(), actionId)) {
          return action;
        }
      }
    }
    return null;
  }

  public final void loadHistory2() {
    // Every call opens a new request. A refresh during a load runs two requests side by side, and
    // whichever succeeds last sets the subject.
    Disposable subscribe = sdk.fetchActions(ProgressDialogHelper.createDialogFromResIdsDefault(loading, R.string.progress_loading_history, R.string.progress_abstract_title, false, null, 8, (Object) null)).subscribe(list -> onActionsLoaded(this, list), error -> onActionsLoadError(this, error));
    Intrinsics.checkNotNullExpressionValue((Object) subscribe, "sdkHelper.getUserActions(loadingManager.createLoader(R.string.progress_loading_history, R.string.progress_abstract_title, false))\n            .subscribe(\n                    { actions.onNext(it) },\n                    { error -> runOnView { showHistoryLoadError(error.message ?: resourceManager.getString(R.string.error_abstract)) } }\n            )");
    // The subscription is stored with the presenter's disposables instead of being dropped.
    addDisposable(subscribe);
  }

  public static final void onActionsLoaded(HistoryPresenter2 presenter, java.util.List list) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    // Each new list replaces the previous one completely and sends it through every summaries
    // subscriber's sort and map.
    presenter.actions.onNext(list);
  }

  public static final void onActionsLoadError(HistoryPresenter2 presenter, Throwable error) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    // The message is resolved only when the view is available.
    final class ShowHistoryLoadError extends Lambda implements Function1 {
      public final void invoke(HistoryView view) {
        Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        // An exception without a message falls back to the generic error string, which is read
        // only when the block runs.
        String message = error.getMessage();
        if (message == null) {
          message = resourcesOf(presenter).getString(R.string.error_abstract);
          Intrinsics.checkNotNullExpressionValue((Object) message, "resourceManager.getString(R.string.error_abstract)");
        }
        view.showErrorMessage(message);
      }

      @Override
      public Object invoke(Object o) {
        invoke((HistoryView) o);
        return Unit.INSTANCE;
      }

      public ShowHistoryLoadError() {
        super(1);
      }
    }
    // The load error goes to showErrorMessage, while a resend error goes to showMessage.
    presenter.runWhenReady(new ShowHistoryLoadError());
  }

  @Override
  public void refresh() {
    loadHistory2();
  }

  public final String getUserEmail() {
    User user = storage.getUser();
    return user == null ? null : user.getEmail();
  }

  @Override
  public void onItemClicked(ActionSummary actionSummary) {
    Intrinsics.checkNotNullParameter(actionSummary, "actionSummary");
    // Returns null if the tapped summary's id is no longer among the loaded actions, for example
    // after a refresh; then the tap does nothing.
    Action findAction = findAction(actionSummary.getActionId());
    if (findAction != null) {
      Action.ActionType type = findAction.getType();
      // Billed and completed orders open the resend dialog only when the matching tenant setting
      // is on. When it is off the tap does nothing and does not fall back to the details path that
      // every other type takes.
      if (type == Action.ActionType.TYPE_ORDER_USER_BILLED) {
        if (configData.isReceiptUserBilledEnabled()) {
          runWhenReady(new ShowBilledReceipt(findAction, this));
        }
      } else if (type == Action.ActionType.TYPE_ORDER_COMPLETED) {
        if (configData.isReceiptOrderCompletedEnabled()) {
          runWhenReady(new ShowCompletedReceipt(findAction, this));
        }
      } else {
        runWhenReady(new ShowActionDetails(findAction));
      }
    }
  }

  @Override
  public void resendReceipt(Action action, String email) {
    Intrinsics.checkNotNullParameter(action, "action");
    Intrinsics.checkNotNullParameter(email, "email");
    // Sends the action id and the given email with a cancellable progress dialog; success posts
    // ShowResendReceiptSuccess and failure posts the error message.
    Disposable subscribe = sdk.resendReceipt(action.getId(), email, ProgressDialogHelper.showLoadingWithCancelDefault(loading, R.string.progress_resending_receipt, false, 2, (Object) null)).subscribe(() -> onReceiptResent(this), error -> onReceiptResendError(this, error));
    Intrinsics.checkNotNullExpressionValue((Object) subscribe, "sdkHelper.resendReceipt(action.id, email, loadingManager.showLoading(R.string.progress_resending_receipt))\n            .subscribe(\n                    { runOnView { showResendReceiptSuccess() } },\n                    { error ->\n                        error.printStackTrace()\n                        runOnView { showResendReceiptError(error.message ?: resourceManager.getString(R.string.error_abstract)) }\n                    })");
    addDisposable(subscribe);
  }

  public static final void onReceiptResent(HistoryPresenter2 presenter) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    presenter.runWhenReady(ShowResendReceiptSuccess.INSTANCE);
  }

  public static final void onReceiptResendError(HistoryPresenter2 presenter, Throwable error) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    // The stack trace is printed at once, while the message is only shown once the block reaches
    // the view.
    error.printStackTrace();
    // The message is resolved only when the view is available.
    final class ShowResendReceiptError extends Lambda implements Function1 {
      public final void invoke(HistoryView view) {
        Intrinsics.checkNotNullParameter(view, "$this$runOnView");
        String message = error.getMessage();
        if (message == null) {
          message = resourcesOf(presenter).getString(R.string.error_abstract);
          Intrinsics.checkNotNullExpressionValue((Object) message, "resourceManager.getString(R.string.error_abstract)");
        }
        view.showMessage(message);
      }

      @Override
      public Object invoke(Object o) {
        invoke((HistoryView) o);
        return Unit.INSTANCE;
      }

      public ShowResendReceiptError() {
        super(1);
      }
    }
    presenter.runWhenReady(new ShowResendReceiptError());
  }
}
