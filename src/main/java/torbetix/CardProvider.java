package torbetix;

import card.SavedCard;

import io.reactivex.k_2;

/**
 * Supplies a saved card for the Torbetix provider as a single reactive result.
 */
public interface CardProvider {
  k_2<SavedCard> getCardData();
}
