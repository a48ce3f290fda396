package torbetix;

import app.activity.feed.PreferencesStore;
import app.payment.PaymentProcessor;
import app.theme.UiDecorator;

import card.SavedCard;

import io.reactivex.Maybe;

import kotlin.text.StringsKt;

import payment.card.ui.RegisterPaymentMethodFragment;

/**
 * Gets a Torbetix card by showing a card entry dialog and turning the token it returns into a
 * SavedCard.
 */
public final class TorbetixCardProvider implements CardProvider {
  public final UiDecorator uiDecorator;
  public final androidx.appcompat.app.AppCompatActivity activity;
  public final PaymentProcessor paymentHelper;
  public final PreferencesStore storageHelper;

  public TorbetixCardProvider(UiDecorator uiDecorator, androidx.appcompat.app.AppCompatActivity activity,
                       PaymentProcessor paymentSDKHelper, PreferencesStore storageHelper){
    this.uiDecorator = uiDecorator;
    this.activity = activity;
    this.paymentHelper = paymentSDKHelper;
    this.storageHelper = storageHelper;
  }

  @Override
  public Maybe<SavedCard> getCardData() {
    RegisterPaymentMethodFragment fragment = RegisterPaymentMethodFragment.Companion.newInstance(uiDecorator,
        paymentHelper.getPaymentHelper());
    fragment.show(activity.getSupportFragmentManager(), "GetTorbetixCardFragment");
    return fragment.getTokenSubject()
        .map(t -> extractAbstractCardData(t));
  }

  /**
   * Keeps only the part of the token before its first "/" and sets the user id and the Torbetix
   * provider, leaving every other field null.
   */
  public final SavedCard extractAbstractCardData(String token){
    return new SavedCard(
        null,
        null,
        null,
        null,
        SavedCard.CardProvider.TORBETIX,
        null,
        storageHelper.getUserId(),
        null,
        null,
        StringsKt.substringBefore(token, "/", token),
        384,
        null
    );
  }

}
