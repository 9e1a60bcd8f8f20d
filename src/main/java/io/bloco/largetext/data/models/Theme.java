/*
 * Describes one visual theme: its id, string, drawable and color resource ids, typeface settings,
 * background scale type and an optional premium product, with plain getters and setters. It can be
 * sent through an Android Parcel, and the Parcel constructor reads fields in exactly the order
 * writeToParcel writes them. Equality and hashing use only the id.
 */
package io.bloco.largetext.data.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import java.util.Objects;

public class Theme implements Parcelable {

    ///
    // Variables
    ///

    private String id;
    private int nameRes;
    private int accessibilityText;
    /**
     * null means the theme is free; any non-null value makes isPremium true.
     */
    private String premiumProduct;

    private int backgroundDrawableRes;
    private int backgroundSmallDrawableRes;
    private int backgroundColorRes;
    private int foregroundColorRes;

    private String typeface;
    /**
     * Defaults to 1 for themes that never set it.
     */
    private float typefaceLineMult = 1f;

    /**
     * Not written to the parcel, so a theme rebuilt from a parcel always gets CENTER_CROP back.
     */
    private ImageView.ScaleType backgroundScaleType = ImageView.ScaleType.CENTER_CROP;


    ///
    // Constructors
    ///

    public Theme() {

    }

    /**
     * Field initializers run before these reads, so typefaceLineMult is overwritten while
     * backgroundScaleType keeps its default. A new field must be read at the same position where
     * writeToParcel writes it, or every later value shifts.
     */
    protected Theme(Parcel in) {
        this.id = in.readString();
        this.nameRes = in.readInt();
        this.accessibilityText = in.readInt();
        this.backgroundDrawableRes = in.readInt();
        this.backgroundSmallDrawableRes = in.readInt();
        this.backgroundColorRes = in.readInt();
        this.foregroundColorRes = in.readInt();
        this.typeface = in.readString();
        this.typefaceLineMult = in.readFloat();
        this.premiumProduct = in.readString();
    }


    ///
    // Public interface
    ///

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNameRes() {
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getAccessibilityText() {
        return accessibilityText;
    }

    public void setAccessibilityText(int accessibilityText) {
        this.accessibilityText = accessibilityText;
    }

    public int getBackgroundDrawableRes() {
        return backgroundDrawableRes;
    }

    public void setBackgroundDrawableRes(int backgroundDrawableRes) {
        this.backgroundDrawableRes = backgroundDrawableRes;
    }

    public int getBackgroundSmallDrawableRes() {
        return backgroundSmallDrawableRes;
    }

    public void setBackgroundSmallDrawableRes(int backgroundSmallDrawableRes) {
        this.backgroundSmallDrawableRes = backgroundSmallDrawableRes;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }

    public int getForegroundColorRes() {
        return foregroundColorRes;
    }

    public void setForegroundColorRes(int foregroundColorRes) {
        this.foregroundColorRes = foregroundColorRes;
    }

    public String getTypeface() {
        return typeface;
    }

    public void setTypeface(String typeface) {
        this.typeface = typeface;
    }

    public float getTypefaceLineMult() {
        return typefaceLineMult;
    }

    public void setTypefaceLineMult(float typefaceLineMult) {
        this.typefaceLineMult = typefaceLineMult;
    }

    public ImageView.ScaleType getBackgroundScaleType() {
        return backgroundScaleType;
    }

    public void setBackgroundScaleType(ImageView.ScaleType backgroundScaleType) {
        this.backgroundScaleType = backgroundScaleType;
    }

    public String getPremiumProduct() {
        return premiumProduct;
    }

    public void setPremiumProduct(String premiumProduct) {
        this.premiumProduct = premiumProduct;
    }

    public boolean isPremium() {
        // Only the presence of the product string counts, not its value.
        return premiumProduct != null;
    }

    ///
    // Java methods
    ///

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Theme theme = (Theme) o;

        // Two themes with the same id but different resources compare equal, and two null ids are
        // equal to each other.
        return Objects.equals(id, theme.id);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }


    ///
    // Parcelable
    ///

    public static final Creator<Theme> CREATOR = new Creator<Theme>() {
        // Android reads this CREATOR field to rebuild themes from a parcel; it delegates to the
        // Parcel constructor.
        @Override
        public Theme createFromParcel(Parcel in) {
            return new Theme(in);
        }

        @Override
        public Theme[] newArray(int size) {
            // The array entries start out null.
            return new Theme[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, accessibility text, the four drawable and color resources,
        // typeface, line multiplier, then premium product. It must match the Parcel constructor,
        // and flags is not used.
        dest.writeString(this.id);
        dest.writeInt(this.nameRes);
        dest.writeInt(this.accessibilityText);
        dest.writeInt(this.backgroundDrawableRes);
        dest.writeInt(this.backgroundSmallDrawableRes);
        dest.writeInt(this.backgroundColorRes);
        dest.writeInt(this.foregroundColorRes);
        dest.writeString(this.typeface);
        dest.writeFloat(this.typefaceLineMult);
        dest.writeString(this.premiumProduct);
    }
}
