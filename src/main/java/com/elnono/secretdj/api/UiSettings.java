/*
 * Bundles a screen's look into one immutable Parcelable. It holds an image resource id, int
 * settings for tint, the anchor area and primary and secondary actions (including their disabled
 * and pressed states), and a round-corner flag. The fifteen-argument constructor sets every field,
 * and the no-argument constructor passes zeros and false to it. The Parcel constructor restores
 * exactly what writeToParcel wrote. Those two methods must agree on order and type, fourteen ints
 * followed by one byte, or every later value moves onto the wrong field.
 */
package com.elnono.secretdj.api;

import android.os.Parcel;
import android.os.Parcelable;

public class UiSettings implements Parcelable
{
    /**
     * Android finds this by the name CREATOR when unparcelling, and it hands each Parcel to the
     * Parcel constructor.
     */
    public static final Creator<UiSettings> CREATOR = new Creator<UiSettings>()
    {
        @Override
        public UiSettings createFromParcel( Parcel source )
        {
            return new UiSettings( source );
        }

        @Override
        public UiSettings[] newArray( int size )
        {
            return new UiSettings[ size ];
        }
    };

    /**
     * Every field is final and set once by a constructor. On a default instance every int reads as
     * 0 and roundCorners reads as false.
     */
    private final int imageResId;

    private final int tintColour;

    private final int anchorBackgroundColour;

    private final int anchorBackgroundAlphaColour;

    private final int anchorTextColor;

    private final int anchorTextColorLight;

    private final int primaryActionTextColour;

    private final int primaryActionBackgroundColour;

    private final int primaryActionBackgroundColourDisabled;

    private final int primaryActionBackgroundColourPressed;

    private final int primaryActionTextColourDisabled;

    private final int secondaryActionBackgroundColour;

    private final int secondaryActionBackgroundColourDisabled;

    private final int secondaryActionBackgroundColourPressed;

    private final boolean roundCorners;

    /**
     * Passes fourteen zeros and false to the full constructor, so a default instance returns 0
     * from every int getter and false from isRoundCorners.
     */
    public UiSettings()
    {
        this( 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, false );
    }

    /**
     * The arguments are positional and fourteen of them are int, so swapping two of them still
     * compiles but sets the wrong fields. The argument order matches both the field order and the
     * parcel order.
     */
    public UiSettings( int imageResId, int tintColour, int anchorBackgroundColour, int anchorBackgroundAlphaColour, int anchorTextColor, int anchorTextColorLight, int primaryActionTextColour, int primaryActionBackgroundColour, int primaryActionBackgroundColourDisabled, int primaryActionBackgroundColourPressed, int primaryActionTextColourDisabled, int secondaryActionBackgroundColour, int secondaryActionBackgroundColourDisabled, int secondaryActionBackgroundColourPressed, boolean roundCorners )
    {
        this.imageResId = imageResId;
        this.tintColour = tintColour;
        this.anchorBackgroundColour = anchorBackgroundColour;
        this.anchorBackgroundAlphaColour = anchorBackgroundAlphaColour;
        this.anchorTextColor = anchorTextColor;
        this.anchorTextColorLight = anchorTextColorLight;
        this.primaryActionTextColour = primaryActionTextColour;
        this.primaryActionBackgroundColour = primaryActionBackgroundColour;
        this.primaryActionBackgroundColourDisabled = primaryActionBackgroundColourDisabled;
        this.primaryActionBackgroundColourPressed = primaryActionBackgroundColourPressed;
        this.primaryActionTextColourDisabled = primaryActionTextColourDisabled;
        this.secondaryActionBackgroundColour = secondaryActionBackgroundColour;
        this.secondaryActionBackgroundColourDisabled = secondaryActionBackgroundColourDisabled;
        this.secondaryActionBackgroundColourPressed = secondaryActionBackgroundColourPressed;
        this.roundCorners = roundCorners;
    }

    /**
     * Reads fourteen ints in the exact order writeToParcel wrote them, then one byte for
     * roundCorners. Any nonzero byte becomes true, so 1 gives true and 0 gives false.
     */
    public UiSettings( Parcel in )
    {
        this.imageResId = in.readInt();
        this.tintColour = in.readInt();
        this.anchorBackgroundColour = in.readInt();
        this.anchorBackgroundAlphaColour = in.readInt();
        this.anchorTextColor = in.readInt();
        this.anchorTextColorLight = in.readInt();
        this.primaryActionTextColour = in.readInt();
        this.primaryActionBackgroundColour = in.readInt();
        this.primaryActionBackgroundColourDisabled = in.readInt();
        this.primaryActionBackgroundColourPressed = in.readInt();
        this.primaryActionTextColourDisabled = in.readInt();
        this.secondaryActionBackgroundColour = in.readInt();
        this.secondaryActionBackgroundColourDisabled = in.readInt();
        this.secondaryActionBackgroundColourPressed = in.readInt();
        this.roundCorners = in.readByte() != 0;
    }

    public int getAnchorBackgroundAlphaColour()
    {
        return this.anchorBackgroundAlphaColour;
    }

    public int getAnchorBackgroundColour()
    {
        return this.anchorBackgroundColour;
    }

    public int getAnchorTextColor()
    {
        return this.anchorTextColor;
    }

    public int getAnchorTextColorLight()
    {
        return this.anchorTextColorLight;
    }

    public int getImageResId()
    {
        return this.imageResId;
    }

    public int getPrimaryActionBackgroundColour()
    {
        return this.primaryActionBackgroundColour;
    }

    public int getPrimaryActionBackgroundColourDisabled()
    {
        return this.primaryActionBackgroundColourDisabled;
    }

    public int getPrimaryActionBackgroundColourPressed()
    {
        return this.primaryActionBackgroundColourPressed;
    }

    public int getPrimaryActionTextColour()
    {
        return this.primaryActionTextColour;
    }

    public int getPrimaryActionTextColourDisabled()
    {
        return this.primaryActionTextColourDisabled;
    }

    public int getSecondaryActionBackgroundColour()
    {
        return this.secondaryActionBackgroundColour;
    }

    public int getSecondaryActionBackgroundColourDisabled()
    {
        return this.secondaryActionBackgroundColourDisabled;
    }

    public int getSecondaryActionBackgroundColourPressed()
    {
        return this.secondaryActionBackgroundColourPressed;
    }

    public int getTintColour()
    {
        return this.tintColour;
    }

    public boolean isRoundCorners()
    {
        return this.roundCorners;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // Must mirror the Parcel constructor. Adding a field means adding a write here and a read
        // there at the same position, or the values that follow shift.
        dest.writeInt( this.imageResId );
        dest.writeInt( this.tintColour );
        dest.writeInt( this.anchorBackgroundColour );
        dest.writeInt( this.anchorBackgroundAlphaColour );
        dest.writeInt( this.anchorTextColor );
        dest.writeInt( this.anchorTextColorLight );
        dest.writeInt( this.primaryActionTextColour );
        dest.writeInt( this.primaryActionBackgroundColour );
        dest.writeInt( this.primaryActionBackgroundColourDisabled );
        dest.writeInt( this.primaryActionBackgroundColourPressed );
        dest.writeInt( this.primaryActionTextColourDisabled );
        dest.writeInt( this.secondaryActionBackgroundColour );
        dest.writeInt( this.secondaryActionBackgroundColourDisabled );
        dest.writeInt( this.secondaryActionBackgroundColourPressed );
        // The flag is stored as a single byte, 1 for true and 0 for false, which the Parcel
        // constructor turns back into a boolean with != 0.
        dest.writeByte( (byte) ( this.roundCorners ? 1 : 0 ) );
    }
}
