/*
 * Pairs a placeholder name with the string form of a value. All building happens in the nested
 * Companion, whose builders each fix one name and call value.toString(). The outer class exposes
 * one shared Companion under several static fields and forwards a set of static methods to it.
 * Many methods are aliases, so one name can be reached by several routes; for example, withCount,
 * fromInt, ofItems and the static format all produce a "count" placeholder. Formatter carries a
 * name chosen at construction instead of a fixed one.
 */
package app.strings;

/**
 * There is no equals or hashCode override, so two objects with the same name and value are equal
 * only when they are the same object.
 */
public final class StringPlaceholderData {
  /**
   * Declared before the Companion field and the aliases further down, so static initialization in
   * textual order gives each of them a non-null value.
   */
  public static final Companion FACTORY = new Companion();
  /**
   * The same builders, under the name that most callers reach them by.
   */
  public static final Companion Companion = FACTORY;
  public final String name;
  public final String value;

  public StringPlaceholderData(String placeholderName, String placeholderValue) {
    // Placeholder name, set by the builder that created the object, for example "amount" for
    // withAmount.
    name = placeholderName;
    // Holds the toString() result taken at build time, so later changes to the source object do
    // not show here.
    value = placeholderValue;
  }

  public final String getName() {
    return name;
  }

  public final String getValue() {
    return value;
  }

  @Override
  public String toString() {
    // Returns only the value, so "Total: " + withAmount(5) gives "Total: 5" and the name is
    // dropped.
    return value;
  }

  public static final StringPlaceholderData withAmount(Object value) {
    // This method and the static builders down to withTo forward to the same-named Companion
    // method, so StringPlaceholderData.withAmount(5) and FACTORY.withAmount(5) both give the name
    // "amount" with the value "5".
    return FACTORY.withAmount(value);
  }

  public static final StringPlaceholderData withCount(Object value) {
    return FACTORY.withCount(value);
  }

  public static final StringPlaceholderData withCurrentTip(Object value) {
    return FACTORY.withCurrentTip(value);
  }

  public static final StringPlaceholderData withFrom(Object value) {
    return FACTORY.withFrom(value);
  }

  public static final StringPlaceholderData withItems(Object value) {
    return FACTORY.withItems(value);
  }

  public static final StringPlaceholderData withLocation(Object value) {
    return FACTORY.withLocation(value);
  }

  public static final StringPlaceholderData withModifier(Object value) {
    return FACTORY.withModifier(value);
  }

  public static final StringPlaceholderData withPercentageAmount(Object value) {
    return FACTORY.withPercentageAmount(value);
  }

  public static final StringPlaceholderData withPrice(Object value) {
    return FACTORY.withPrice(value);
  }

  public static final StringPlaceholderData withQuantity(Object value) {
    return FACTORY.withQuantity(value);
  }

  public static final StringPlaceholderData withTip(Object value) {
    return FACTORY.withTip(value);
  }

  public static final StringPlaceholderData withTitle(Object value) {
    return FACTORY.withTitle(value);
  }

  public static final StringPlaceholderData withTo(Object value) {
    return FACTORY.withTo(value);
  }

  public static final StringPlaceholderData location(Object value) {
    // The static short names from here forward to Companion's aliases, which forward once more to
    // a with-builder; for example, location reaches withLocation.
    return FACTORY.location(value);
  }

  public static final StringPlaceholderData checkId(Object value) {
    return FACTORY.checkId(value);
  }

  public static final StringPlaceholderData amount(Object value) {
    return FACTORY.amount(value);
  }

  public static final StringPlaceholderData details(Object value) {
    return FACTORY.details(value);
  }

  public static final StringPlaceholderData payment(Object value) {
    return FACTORY.payment(value);
  }

  public static final StringPlaceholderData credential(Object value) {
    return FACTORY.credential(value);
  }

  public static final StringPlaceholderData fromPeriod(Object value) {
    return FACTORY.fromPeriod(value);
  }

  public static final StringPlaceholderData toPeriod(Object value) {
    return FACTORY.toPeriod(value);
  }

  /**
   * Has no fields, so the one shared instance behind FACTORY carries no state between calls.
   */
  public final static class Companion {
    public Companion() {
    }

    public final StringPlaceholderData withPassphrase(Object value) {
      // Every builder in this class calls value.toString() directly, so a null value throws
      // NullPointerException, while a number 12 becomes "12".
      return new StringPlaceholderData("passphrase", value.toString());
    }

    public final StringPlaceholderData withPayment(Object value) {
      return new StringPlaceholderData("payment", value.toString());
    }

    public final StringPlaceholderData withPaymentMethod(Object value) {
      return new StringPlaceholderData("paymentMethod", value.toString());
    }

    public final StringPlaceholderData withPercentageAmount(Object value) {
      return new StringPlaceholderData("percentageAmount", value.toString());
    }

    public final StringPlaceholderData withPin(Object value) {
      return new StringPlaceholderData("pin", value.toString());
    }

    public final StringPlaceholderData withPrepTimePadding(Object value) {
      return new StringPlaceholderData("prepTimePadding", value.toString());
    }

    public final StringPlaceholderData withPrice(Object value) {
      return new StringPlaceholderData("price", value.toString());
    }

    public final StringPlaceholderData withProduct(Object value) {
      return new StringPlaceholderData("product", value.toString());
    }

    public final StringPlaceholderData withQuantity(Object value) {
      return new StringPlaceholderData("quantity", value.toString());
    }

    public final StringPlaceholderData withReferralCode(Object value) {
      return new StringPlaceholderData("referralCode", value.toString());
    }

    public final StringPlaceholderData withRequiredQuantity(Object value) {
      return new StringPlaceholderData("requiredQuantity", value.toString());
    }

    public final StringPlaceholderData withTable(Object value) {
      return new StringPlaceholderData("table", value.toString());
    }

    public final StringPlaceholderData withTableNumber(Object value) {
      return new StringPlaceholderData("tableNumber", value.toString());
    }

    public final StringPlaceholderData withThreshold(Object value) {
      return new StringPlaceholderData("threshold", value.toString());
    }

    public final StringPlaceholderData withTime(Object value) {
      return new StringPlaceholderData("time", value.toString());
    }

    public final StringPlaceholderData withTimeslot(Object value) {
      // The name is all lowercase "timeslot", even though the alias further down is spelled
      // timeSlot.
      return new StringPlaceholderData("timeslot", value.toString());
    }

    public final StringPlaceholderData withTip(Object value) {
      return new StringPlaceholderData("tip", value.toString());
    }

    public final StringPlaceholderData withTitle(Object value) {
      return new StringPlaceholderData("title", value.toString());
    }

    public final StringPlaceholderData withTo(Object value) {
      return new StringPlaceholderData("to", value.toString());
    }

    public final StringPlaceholderData withTotal(Object value) {
      return new StringPlaceholderData("total", value.toString());
    }

    public final StringPlaceholderData withTransactionId(Object value) {
      return new StringPlaceholderData("transactionId", value.toString());
    }

    public final StringPlaceholderData withUnitName(Object value) {
      return new StringPlaceholderData("unitName", value.toString());
    }

    public final StringPlaceholderData withUrlScheme(Object value) {
      return new StringPlaceholderData("urlScheme", value.toString());
    }

    public final StringPlaceholderData withUser(Object value) {
      return new StringPlaceholderData("user", value.toString());
    }

    public final StringPlaceholderData withYear(Object value) {
      return new StringPlaceholderData("year", value.toString());
    }

    public final StringPlaceholderData withAmount(Object value) {
      return new StringPlaceholderData("amount", value.toString());
    }

    public final StringPlaceholderData withApplicationName(Object value) {
      return new StringPlaceholderData("applicationName", value.toString());
    }

    public final StringPlaceholderData withCardType(Object value) {
      return new StringPlaceholderData("cardType", value.toString());
    }

    public final StringPlaceholderData withCause(Object value) {
      return new StringPlaceholderData("cause", value.toString());
    }

    public final StringPlaceholderData withCheckId(Object value) {
      return new StringPlaceholderData("checkId", value.toString());
    }

    public final StringPlaceholderData withCode(Object value) {
      return new StringPlaceholderData("code", value.toString());
    }

    public final StringPlaceholderData withCount(Object value) {
      return new StringPlaceholderData("count", value.toString());
    }

    public final StringPlaceholderData withCredential(Object value) {
      return new StringPlaceholderData("credential", value.toString());
    }

    public final StringPlaceholderData withCredentialType(Object value) {
      return new StringPlaceholderData("credentialType", value.toString());
    }

    public final StringPlaceholderData withCurrentTip(Object value) {
      return new StringPlaceholderData("currentTip", value.toString());
    }

    public final StringPlaceholderData withDate(Object value) {
      return new StringPlaceholderData("date", value.toString());
    }

    public final StringPlaceholderData withDateTime(Object value) {
      // "date" and "dateTime" are separate names, so the two builders are not interchangeable.
      return new StringPlaceholderData("dateTime", value.toString());
    }

    public final StringPlaceholderData withDelay(Object value) {
      return new StringPlaceholderData("delay", value.toString());
    }

    public final StringPlaceholderData withDescription(Object value) {
      return new StringPlaceholderData("description", value.toString());
    }

    public final StringPlaceholderData withDetails(Object value) {
      return new StringPlaceholderData("details", value.toString());
    }

    public final StringPlaceholderData withFirstName(Object value) {
      return new StringPlaceholderData("firstName", value.toString());
    }

    public final StringPlaceholderData withFrom(Object value) {
      return new StringPlaceholderData("from", value.toString());
    }

    public final StringPlaceholderData withInstance(Object value) {
      return new StringPlaceholderData("instance", value.toString());
    }

    public final StringPlaceholderData withItem(Object value) {
      return new StringPlaceholderData("item", value.toString());
    }

    public final StringPlaceholderData withItems(Object value) {
      return new StringPlaceholderData("items", value.toString());
    }

    public final StringPlaceholderData withLast4(Object value) {
      return new StringPlaceholderData("last4", value.toString());
    }

    public final StringPlaceholderData withLastName(Object value) {
      return new StringPlaceholderData("lastName", value.toString());
    }

    public final StringPlaceholderData withLocation(Object value) {
      return new StringPlaceholderData("location", value.toString());
    }

    public final StringPlaceholderData withModifier(Object value) {
      return new StringPlaceholderData("modifier", value.toString());
    }

    public final StringPlaceholderData withMonth(Object value) {
      return new StringPlaceholderData("month", value.toString());
    }

    public final StringPlaceholderData withOrderId(Object value) {
      return new StringPlaceholderData("orderId", value.toString());
    }

    // The short names that most callers use for the builders above.

    public final StringPlaceholderData location(Object value) {
      // Each alias returns the placeholder of the with-builder it calls, so its name and value
      // match that builder's output.
      return withLocation(value);
    }

    public final StringPlaceholderData checkId(Object value) {
      // checkNumber further down also returns a "checkId" placeholder, so the two aliases give the
      // same name.
      return withCheckId(value);
    }

    public final StringPlaceholderData amount(Object value) {
      return withAmount(value);
    }

    public final StringPlaceholderData details(Object value) {
      return withDetails(value);
    }

    public final StringPlaceholderData payment(Object value) {
      // Gives the name "payment", not "paymentMethod"; the paymentMethod alias below is the route
      // to that one.
      return withPayment(value);
    }

    public final StringPlaceholderData credential(Object value) {
      return withCredential(value);
    }

    /**
     * The start of a period, e.g. "10" in "ready in 10-15 minutes".
     */
    public final StringPlaceholderData fromPeriod(Object value) {
      // Fills "from", the same name as the outer static startPlaceholder and
      // readyStartPlaceholder.
      return withFrom(value);
    }

    public final StringPlaceholderData toPeriod(Object value) {
      return withTo(value);
    }
  

    // More names that the screens build placeholders by; each fills the placeholder of the
    // strings that its callers pass it to.

    public final StringPlaceholderData cardType(Object value) {
      return withCardType(value);
    }

    public final StringPlaceholderData last4(Object value) {
      return withLast4(value);
    }

    public final StringPlaceholderData date(Object value) {
      return withDate(value);
    }

    public final StringPlaceholderData dateTime(Object value) {
      return withDateTime(value);
    }

    public final StringPlaceholderData time(Object value) {
      return withTime(value);
    }

    public final StringPlaceholderData description(Object value) {
      return withDescription(value);
    }

    public final StringPlaceholderData paymentMethod(Object value) {
      return withPaymentMethod(value);
    }

    public final StringPlaceholderData transactionId(Object value) {
      return withTransactionId(value);
    }

    public final StringPlaceholderData firstName(Object value) {
      return withFirstName(value);
    }

    public final StringPlaceholderData lastName(Object value) {
      return withLastName(value);
    }

    public final StringPlaceholderData table(Object value) {
      return withTable(value);
    }

    public final StringPlaceholderData tableNumber(Object value) {
      return withTableNumber(value);
    }

    public final StringPlaceholderData timeSlot(Object value) {
      return withTimeslot(value);
    }

    public final StringPlaceholderData passphrase(Object value) {
      return withPassphrase(value);
    }

    public final StringPlaceholderData invitePin(Object value) {
      // The alias name differs from the key: invitePin fills "pin".
      return withPin(value);
    }

    public final StringPlaceholderData checkNumber(Object value) {
      return withCheckId(value);
    }

    /**
     * The name of a credential, e.g. "email address" in "we've sent a code to your ...".
     */
    public final StringPlaceholderData format(Object value) {
      // Unlike the outer static format, which fills "count", this instance method fills
      // "credential", so FACTORY.format(x) and StringPlaceholderData.format(x) give different
      // names.
      return withCredential(value);
    }

    /**
     * A count, e.g. the covers of a split bill or the items of an order.
     */
    public final StringPlaceholderData fromInt(Object value) {
      // fromInt and ofItems both give the name "count", not "items"; only withItems, static or on
      // Companion, gives "items".
      return withCount(value);
    }

    public final StringPlaceholderData ofItems(Object value) {
      return withCount(value);
    }

    /**
     * An amount to pay.
     */
    public final StringPlaceholderData fromString(Object value) {
      // fromString and asPlaceholder both give "amount" whatever the value's type; for example,
      // fromString(3.5) yields the value "3.5".
      return withAmount(value);
    }

    public final StringPlaceholderData asPlaceholder(Object value) {
      return withAmount(value);
    }

    public final StringPlaceholderData asTipPlaceholder(Object value) {
      return withTip(value);
    }

    public final StringPlaceholderData fromText(Object value) {
      // fromText fills the "price" name.
      return withPrice(value);
    }

    /**
     * The cause that a reward is given to.
     */
    public final StringPlaceholderData of(Object value) {
      return withCause(value);
    }
  }

  /**
   * Builds the placeholder of one fixed name from a value; the holders below are the ones that
   * the screens format the application name and credential names by.
   */
  public static final class Formatter {
    /**
     * Name given at construction; format uses it, while formatAppName does not.
     */
    public final String placeholderName;

    public Formatter(String placeholderName) {
      this.placeholderName = placeholderName;
    }

    public final StringPlaceholderData format(Object value) {
      // For example, new Formatter("credential").format("email") gives the name "credential" and
      // the value "email"; a null value throws as it does in Companion.
      return new StringPlaceholderData(placeholderName, value.toString());
    }

    public final StringPlaceholderData formatAppName(Object value) {
      // Always produces an "applicationName" placeholder through FACTORY, whatever placeholderName
      // holds.
      return FACTORY.withApplicationName(value);
    }
  }

  /**
   * companion, instance, Companion and FACTORY all reference one object, so any of them reaches
   * the same builders and they compare equal with ==.
   */
  public static final Companion companion = FACTORY;
  public static final Companion instance = FACTORY;
  /**
   * INSTANCE.format(x) gives the same name and value as FACTORY.withApplicationName(x).
   */
  public static final Formatter INSTANCE = new Formatter("applicationName");
  public static final Formatter quantityFormatter = new Formatter("applicationName");
  /**
   * formatter.format(x) gives the same name and value as FACTORY.withCredential(x) and
   * FACTORY.format(x).
   */
  public static final Formatter formatter = new Formatter("credential");

  public static final StringPlaceholderData cardType(Object value) {
    return FACTORY.withCardType(value);
  }

  public static final StringPlaceholderData format(Object value) {
    // The outer static format fills "count", as forValue does.
    return FACTORY.withCount(value);
  }

  public static final StringPlaceholderData forValue(Object value) {
    return FACTORY.withCount(value);
  }

  public static final StringPlaceholderData forUnit(Object value) {
    // Fills "unitName", which no Companion alias reaches.
    return FACTORY.withUnitName(value);
  }

  public static final StringPlaceholderData startPlaceholder(Object value) {
    // startPlaceholder and readyStartPlaceholder both fill "from"; endPlaceholder and
    // readyEndPlaceholder both fill "to".
    return FACTORY.withFrom(value);
  }

  public static final StringPlaceholderData endPlaceholder(Object value) {
    return FACTORY.withTo(value);
  }

  public static final StringPlaceholderData readyStartPlaceholder(Object value) {
    return FACTORY.withFrom(value);
  }

  public static final StringPlaceholderData readyEndPlaceholder(Object value) {
    return FACTORY.withTo(value);
  }

  public static final StringPlaceholderData locationPlaceholder(Object value) {
    return FACTORY.withLocation(value);
  }

  public static final StringPlaceholderData amountPlaceholder(Object value) {
    return FACTORY.withAmount(value);
  }

  public static final StringPlaceholderData oldTipPlaceholder(Object value) {
    // oldTipPlaceholder fills "currentTip", while newTipPlaceholder and tipPercentPlaceholder both
    // fill "tip", so values passed to those two share one name.
    return FACTORY.withCurrentTip(value);
  }

  public static final StringPlaceholderData newTipPlaceholder(Object value) {
    return FACTORY.withTip(value);
  }

  public static final StringPlaceholderData tipPercentPlaceholder(Object value) {
    return FACTORY.withTip(value);
  }
}
