/*
 * Enumerates pluralized strings, pairing each one with a singular lookup key, a plural lookup key
 * and an Android plurals resource id. The constructor takes the singular key first and the plural
 * key second, while the fields are declared in the opposite order, so new constants must follow
 * the constructor's order.
 */
package app.strings;

import com.elnono.tenants.blueowlcoffee.R;

public enum LocalizablePlurals {
  /**
   * Of all the entries, only this one has a singular key that does not repeat the constant's name.
   */
  PHYSICAL_STAMP_DIALOG_AVAILABLE_CARDS("REWARD_PHYSICAL_STAMP_BURN_MESSAGE",
          "REWARD_PHYSICAL_STAMP_BURN_MESSAGE_PLURAL", R.plurals.physical_stamp_dialog_available_cards),
  TAB_VIEW_GROUP_ITEM_COUNT("TAB_VIEW_GROUP_ITEM_COUNT", "TAB_VIEW_GROUP_ITEM_COUNT_PLURAL", R.plurals.items_plural),
  TIME_UNIT_DAY("TIME_UNIT_DAY", "TIME_UNIT_DAY_PLURAL", R.plurals.time_unit_day_plural),
  TIME_UNIT_HOUR("TIME_UNIT_HOUR", "TIME_UNIT_HOUR_PLURAL", R.plurals.time_unit_hour_plural),
  TIME_UNIT_MINUTE("TIME_UNIT_MINUTE", "TIME_UNIT_MINUTE_PLURAL", R.plurals.time_unit_minute_plural),
  TIME_UNIT_MONTH("TIME_UNIT_MONTH", "TIME_UNIT_MONTH_PLURAL", R.plurals.time_unit_month_plural),
  TIME_UNIT_SECOND("TIME_UNIT_SECOND", "TIME_UNIT_SECOND_PLURAL", R.plurals.time_unit_second_plural),
  TIME_UNIT_WEEK("TIME_UNIT_WEEK", "TIME_UNIT_WEEK_PLURAL", R.plurals.time_unit_week_plural),
  TIME_UNIT_YEAR("TIME_UNIT_YEAR", "TIME_UNIT_YEAR_PLURAL", R.plurals.time_unit_year_plural),
  PREORDER_RECENT_ORDER_ADD_TO_BASKET("PREORDER_RECENT_ORDER_ADD_TO_BASKET",
          "PREORDER_RECENT_ORDER_ADD_TO_BASKET_PLURAL", R.plurals.preorder_recent_order_add_to_basket),
  REWARD_CURRENCY_UNIT("REWARD_CURRENCY_UNIT", "REWARD_CURRENCY_UNIT_PLURAL", R.plurals.reward_currency_unit);

  public final String pluralKey;
  public final String singularKey;
  /**
   * Resource id from the generated R class, fixed at build time.
   */
  public final int pluralResId;

  LocalizablePlurals(String singularKey, String pluralKey, int pluralResId) {
    this.singularKey = singularKey;
    this.pluralKey = pluralKey;
    this.pluralResId = pluralResId;
  }

  public final String getPluralKey() {
    return pluralKey;
  }

  public final String getSingularKey() {
    return singularKey;
  }

  public final int getPluralResId() {
    return pluralResId;
  }

  /**
   * Returns a newly allocated array on each call, listing all eleven constants in declaration
   * order, so a caller may change it without affecting other callers. A constant added to the enum
   * is not returned until it is also added here.
   */
  public static final LocalizablePlurals[] allValues() {
    return new LocalizablePlurals[]{PHYSICAL_STAMP_DIALOG_AVAILABLE_CARDS, TAB_VIEW_GROUP_ITEM_COUNT, TIME_UNIT_DAY, TIME_UNIT_HOUR, TIME_UNIT_MINUTE, TIME_UNIT_MONTH, TIME_UNIT_SECOND, TIME_UNIT_WEEK, TIME_UNIT_YEAR, PREORDER_RECENT_ORDER_ADD_TO_BASKET, REWARD_CURRENCY_UNIT
    };
  }

}
