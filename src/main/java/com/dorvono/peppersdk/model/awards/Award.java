/*
 * Gson-mapped loyalty award whose derived values all come from its Points and from the award type
 * matched against the template string. Unit counts split available points by the per-unit
 * redemption size. Pseudo-currency values are further divided by maximumPointCashValue, and then
 * by 100 for a cash amount. getRedemptionForProduct prices a basket item in points. Image URLs are
 * built from the static MEDIA_URL plus the tenant and perk ids, so setMediaUrl must run before any
 * URL is requested.
 */
package com.dorvono.peppersdk.model.awards;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import com.dorvono.peppersdk.model.order.BasketItem;
import com.dorvono.peppersdk.model.order.Redemption;

import java.io.Serializable;

public class Award implements Serializable {

    /**
     * Divisor for pseudo-currency points in getAvailable and getRedemptionForProduct; it stays 1
     * when the JSON omits it and must not be zero, since both divisions are integer divisions.
     */
    @Expose
    @SerializedName("maximumPointCashValue")
    private int maximumPointCashValue = 1;

    @Expose
    @SerializedName("_id")
    private String _id;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("isDonatable")
    private boolean isDonatable;

    @Expose
    @SerializedName("isTier")
    private boolean isTier;

    @Expose
    @SerializedName("perkId")
    private String perkId;

    @Expose
    @SerializedName("priority")
    private int priority;

    @Expose
    @SerializedName("redemptionMethod")
    private String redemptionMethod;

    @Expose
    @SerializedName("template")
    private String template;

    @Expose
    @SerializedName("terms")
    private String terms;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("token")
    private String token;

    @Expose
    @SerializedName("tenantId")
    private String tenantId;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("points")
    private Points points;

    @Expose
    @SerializedName("visualisation")
    private Visualisation visualisation;




    /**
     * Matched by exact, case-sensitive title against template in getAwardType; UNKNOWN has an
     * empty title, so an empty template and an unmatched one both resolve to UNKNOWN.
     */
    public enum AwardType {

        AD_HOC( "AD_HOC" ),
        LEVEL( "LEVEL" ),
        PSEUDO_CURRENCY( "PSEUDO_CURRENCY" ),
        STAMP_CARD( "STAMP_CARD" ),
        UNKNOWN( "" );

        private final String title;


        AwardType(final String title ) {
            this.title = title;
        }


        public String getTitle() {
            return title;
        }

    }


    /**
     * Each title is the constant's own name except UNKNOWN, whose title is empty.
     */
    public enum RedemptionType {

        AUTO( "AUTO" ),
        VOUCHER( "VOUCHER" ),
        CODE_39( "CODE_39" ),
        CODE_PDF417( "CODE_PDF417" ),
        CODE_QR( "CODE_QR" ),
        UNKNOWN( "" );

        private final String title;


        RedemptionType(final String title ) {
            this.title = title;
        }


        public String getTitle() {
            return title;
        }

    }




    /**
     * Inserts no separator between MEDIA_URL and tenants, so the media URL must end with a slash;
     * e.g. base B/, tenant t1, perk p2 and image a.jpg give B/tenants/t1/perks/p2/a.jpg, and a
     * null part is formatted as the text null.
     */
    private String getAwardImage( final String imageName ) {

        return String.format( "%stenants/%s/perks/%s/%s", MEDIA_URL, tenantId, perkId, imageName );
    }


    /** The media host of the award images; the application sets it from its settings. */
    private static String MEDIA_URL;

    /**
     * Static, so one value serves every Award instance; until this is called, getAwardImage
     * formats a null base into the URL.
     */
    public static void setMediaUrl( final String mediaUrl ) {
        MEDIA_URL = mediaUrl;
    }


    private int getPointCashValue() {
        return maximumPointCashValue;
    }




    /**
     * Points still needed to finish the current unit: redemption 10 with 23 available gives 10 - 3
     * = 7. When available is an exact multiple, e.g. 20, it returns the full 10 rather than 0, and
     * it returns 0 when points is null or redemption is not positive.
     */
    private int getRemainingPointsOnIncompleteUnit() {

        int result = 0;

        if( points != null && points.getRedemption() > 0 ) {
            result = points.getRedemption() - ( points.getAvailable() % points.getRedemption() );
        }

        return result;
    }




    /**
     * Does nothing when this award has no Points, so an award loaded without points never gains
     * them here; any other holder of the same Points reference sees the new values.
     */
    public void applyPointsChange( final Points updatedPoints ) {

        // Updates the existing Points instance in place rather than replacing it

        if( points != null ) {

            // Copy over the updated points response values if not null
            if( updatedPoints != null ) {
                points.setAvailable( updatedPoints.getAvailable() );
                points.setInitial( updatedPoints.getInitial() );
                points.setMax( updatedPoints.getMax() );
                points.setMin( updatedPoints.getMin() );
                points.setRedemption( updatedPoints.getRedemption() );
                points.setStep( updatedPoints.getStep() );
            }
        }
    }




    /**
     * Integer result widened to double: STAMP_CARD and AD_HOC give complete units, PSEUDO_CURRENCY
     * divides complete units by the cash value with truncation, and LEVEL or UNKNOWN give 0. E.g.
     * 250 available, redemption 1 and cash value 1 give 250.
     */
    public double getAvailable() {

        int result = 0;

        switch( getAwardType() ) {

            case STAMP_CARD:
            case AD_HOC:
                result = getCompleteUnitsCount();
                break;

            case PSEUDO_CURRENCY:
                result = getCompleteUnitsCount() / getPointCashValue();
                break;
        }

        return result;
    }




    /**
     * Treats the pseudo-currency amount as minor units, so 250 becomes 2.5; every other type
     * returns 0.
     */
    public double getAvailableCashValue() {

        double result = 0;

        if( getAwardType() == AwardType.PSEUDO_CURRENCY) {

             result = (double) getAvailable() / 100;
        }

        return result;
    }




    public AwardType getAwardType() {

        AwardType result = AwardType.UNKNOWN;

        if( template != null ) {

            // Check each supported type for a title match and return match
            for (final AwardType type : AwardType.values()) {
                if (type.getTitle().equals(template)) {
                    result = type;
                    break;
                }
            }
        }

        return result;
    }




    public String getBackgroundImageURL() {

        String result;

        // Prefer Visualisation background image URL
        if( visualisation != null && !TextUtils.isEmpty( visualisation.getBackgroundImageUrl() ) ) {

            result = visualisation.getBackgroundImageUrl();

            // Build the URL if it is not already in the URL string value
            if( !result.contains("http://") && !result.contains("https://")) {
                result = getAwardImage( result );
            }
        }

        // Else check for deprecated mapping to Anchor button Background
        else {
            result = getHomeScreenButtonBackgroundImageURL();
        }

        return result;
    }




    /**
     * Whole units earned: 23 available with redemption 10 gives 2. A non-positive redemption
     * returns the raw available count, and a null points returns 0.
     */
    public int getCompleteUnitsCount() {

        int result = 0;

        if( points != null && points.getRedemption() > 0 ) {
            result = points.getAvailable() / points.getRedemption();
        }
        else if( points != null ) {
            result = points.getAvailable();
        }

        return result;
    }




    public String getDescription() {
        return description;
    }




    @Deprecated
    public String getHomeScreenButtonBackgroundImageURL() {
        return getAwardImage("anchorButtonBackground.jpg");
    }




    public String getId() {
        return _id;
    }


    /**
     * Always 0 or 1, with 1 only when a partial unit exists, e.g. 23 available with redemption 10.
     */
    public int getIncompleteUnitsCount() {

        int result = 0;

        if( points != null && points.getRedemption() > 0 && points.getAvailable() % points.getRedemption() > 0 ) {
            result = 1;
        }

        return result;
    }




    public String getPerkId() {
        return perkId;
    }




    public Points getPoints() {
        return points;
    }




    public int getPointsAvailable() {
        int result = 0;

        if( points != null ) {
            result = points.getAvailable();
        }

        return result;

    }




    public int getPointsPerUnit() {
        return points == null ? 0 : points.getRedemption();
    }




    public int getPriority() {
        return priority;
    }




    /**
     * Points already earned toward the next unit, e.g. 23 % 10 = 3;
     * getRemainingPointsOnIncompleteUnit gives the complementary 7 for the same values.
     */
    public int getProgressOnIncompleteUnit() {

        int result = 0;

        if( points != null && points.getRedemption() > 0 ) {
            result = points.getAvailable() % points.getRedemption();
        }

        return result;
    }




    public int getRedemption() {
        return points != null ? points.getRedemption() : 0;
    }




    /**
     * AD_HOC and STAMP_CARD charge one unit's redemption size whatever the price, with cash set to
     * the item price. LEVEL and UNKNOWN return a Redemption with 0 points and 0 cash, and item is
     * read only in the priced branches.
     */
    public Redemption getRedemptionForProduct( final BasketItem item ) {

        int points = 0;
        double cash = 0;

        switch( getAwardType() ) {

            case AD_HOC:
            case STAMP_CARD:
                points = this.points != null ? this.points.getRedemption() : 0;
                cash = item.getPrice();
                break;

            case PSEUDO_CURRENCY:
                // The price is moved to minor units and rounded to an int before dividing, e.g. 2.50
                // with value 1 costs 250 points.
                points = (int) Math.round( item.getPrice() * 100 ) / getPointCashValue();
                cash = item.getPrice();
                break;
        }

        return new Redemption( _id, points, cash );
    }




    public int getRedemptionStep() {
        return points != null ? points.getStep() : 0;
    }




    public String getTenantId() {
        return tenantId;
    }




    public String getTerms() {
        return terms;
    }




    public String getTitle() {
        return title;
    }




    /**
     * E.g. 23 available with redemption 10 gives 2 complete plus 1 incomplete = 3.
     */
    public int getTotalUnitsCount() {
        return getCompleteUnitsCount() + getIncompleteUnitsCount();
    }




    public Visualisation getVisualisation() {
        return visualisation;
    }




    /**
     * False for both null and empty terms.
     */
    public boolean hasTerms() {
        return terms != null && !terms.isEmpty();
    }




    public boolean isDonationEnabled() {
        return isDonatable;
    }




    public void setTenantId( final String tenantId ) {
        this.tenantId = tenantId ;
    }




}
