/*
 * Turns an award's visualisation subtitle templates into display text and reads stamp-card counts
 * off an award. Each subtitle getter fetches the raw subtitle or second subtitle text and hands it
 * to formatCommaList. formatCommaList splits the text on commas and passes each part through
 * formatTemplate, which fills the count, plural and currency tokens. The Unbound variants pass a
 * null award, so every count token becomes 0. The count getters return 0 for any award that is not
 * a stamp card.
 */
package app.util2;

import com.dorvono.peppersdk.model.awards.Award;
import com.dorvono.peppersdk.model.awards.Visualisation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.payment.LocalizedResources;
import kotlin.text.StringsKt;

public final class AwardFormatter {
    public static final AwardFormatter INSTANCE = new AwardFormatter();
    private AwardFormatter() {
    }


    /**
     * Only the update's points are read from the second award; they go to applyPointsChange on the
     * original.
     */
    public final void mergePoints(Award original, Award update) {
        Intrinsics.checkNotNullParameter(original, "original");
        Intrinsics.checkNotNullParameter(update, "update");
        original.applyPointsChange(update.getPoints());
    }

    public final int getAvailableStamps(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        // The available value is cast to int before it is returned.
        return award.getAwardType() == Award.AwardType.STAMP_CARD ? (int) award.getAvailable() : 0;
    }

    public final String getSubtitle(Award award, LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(award, "award");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Visualisation visualisation = award.getVisualisation();
        // A missing visualisation gives null, while a missing subtitle text gives "" through
        // formatCommaList, so callers can tell the two apart.
        if (visualisation == null) {
            return null;
        }
        String subtitleText = visualisation.getSubtitleText();
        return INSTANCE.formatCommaList(award, subtitleText, resourceManager);
    }

    public final String getSubtitleUnbound(Award award, LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(award, "award");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Visualisation visualisation = award.getVisualisation();
        if (visualisation == null) {
            return null;
        }
        String subtitleText = visualisation.getSubtitleText();
        // With a null award, formatTemplate fills {{available}} and {{current}} with 0 and
        // {{currency}} with a formatted zero amount.
        return INSTANCE.formatCommaList(null, subtitleText, resourceManager);
    }

    public final String getSubtitleTwo(Award award, LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(award, "award");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Visualisation visualisation = award.getVisualisation();
        if (visualisation == null) {
            return null;
        }
        String subtitleTwoText = visualisation.getSubtitleTwoText();
        return INSTANCE.formatCommaList(award, subtitleTwoText, resourceManager);
    }

    public final String getSubtitleTwoUnbound(Award award, LocalizedResources resourceManager) {
        Intrinsics.checkNotNullParameter(award, "award");
        Intrinsics.checkNotNullParameter(resourceManager, "resourceManager");
        Visualisation visualisation = award.getVisualisation();
        if (visualisation == null) {
            return null;
        }
        String subtitleTwoText = visualisation.getSubtitleTwoText();
        return INSTANCE.formatCommaList(null, subtitleTwoText, resourceManager);
    }

    public final int getRedemptionCount(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        // Awards that are not stamp cards report 0 redemptions.
        return award.getAwardType() == Award.AwardType.STAMP_CARD ? award.getRedemption() : 0;
    }

    public final int getPointsRemainder(Award award) {
        Intrinsics.checkNotNullParameter(award, "award");
        boolean isStampCard = award.getAwardType() == Award.AwardType.STAMP_CARD;
        if (isStampCard) {
            // This is what is left of the available points after whole redemptions, e.g. 23 points
            // with a redemption of 10 gives 3.
            return award.getPointsAvailable() % award.getRedemption();
        } else {
            return 0;
        }
    }

    // Formats each comma-separated part as a template and joins them back with commas.
    public final String formatCommaList(Award award, String str, LocalizedResources resourceManager) {
        String joined;
        String result = "";
        if (str == null) {
            return result;
        } else {
            // A limit of 0 keeps every part, including empty ones, so "a,,b" stays three parts and
            // its commas come back on the join.
            List<String> list = StringsKt.split(str, new String[]{","}, false, 0);
            // A limit of -1 means no truncation, so the "..." marker is never added; each part is
            // formatted on its own, e.g. "{{available}} stamp{{s}},{{currency}}".
            joined = kotlin.collections.CollectionsKt.joinToString(list, ",", "", "", -1, "...", it -> {
                Intrinsics.checkNotNullParameter(it, "it");
                return INSTANCE.formatTemplate(award, it, resourceManager);
            });
            if (joined != null) {
                result = joined;
            }
            return result;
        }
    }
    /**
     * Null or blank parts become "". Only one count token is filled per string, and {{available}}
     * wins over {{current}}. The plural tokens are filled only when one of those two is present,
     * so "{{current}} stamp{{s}}" with 1 reads "1 stamp", while a string with neither token keeps
     * its {{s}}.
     */
    public final String formatTemplate(Award award, String str, LocalizedResources resourceManager) {
        if (str == null || StringsKt.isBlank(str)) {
            return "";
        }
        if (StringsKt.contains(str, "{{available}}", false)) {
            int count = award == null ? 0 : award.getCompleteUnitsCount();
            // replace swaps every occurrence, case-sensitively, e.g. "{{available}} reward{{s}}"
            // with 3 complete units becomes "3 rewards".
            str = StringsKt.replace(forCount(str, count), "{{available}}", String.valueOf(count), false);
        } else if (StringsKt.contains(str, "{{current}}", false)) {
            int count = award == null ? 0 : award.getProgressOnIncompleteUnit();
            str = StringsKt.replace(forCount(str, count), "{{current}}", String.valueOf(count), false);
        }
        if (StringsKt.contains(str, "{{currency}}", false)) {
            int completeUnitsCount = award == null ? 0 : award.getCompleteUnitsCount();
            // The complete-units count is read as hundredths, e.g. 250 gives 2.5, which
            // CurrencyFormatter shows with two fraction digits; this step runs after any count
            // token is filled.
            double amount = ((double) completeUnitsCount) / 100.0D;
            String formatCurrency = CurrencyFormatter.formatCurrency(resourceManager, amount);
            str = StringsKt.replace(str, "{{currency}}", formatCurrency, false);
        }
        return str;
    }

    /**
     * Fills the plural suffix tokens for the count: "{{s}}"/"{{S}}" become empty for 1 and "s"/"S"
     * otherwise, so "stamp{{s}}" reads "stamps" for 3.
     */
    private static String forCount(String template, int count) {
        return template.replace("{{s}}", count == 1 ? "" : "s").replace("{{S}}", count == 1 ? "" : "S");
    }
}
