package torbetix;

import card.SavedCard;

import io.reactivex.Maybe;

/**
 * Supplies a saved card for the Torbetix provider as a single reactive result.
 */
public interface CardProvider {
  Maybe<SavedCard> getCardData();
}
