/*
 * Parcelable value describing one visual theme through resource ids, a typeface, a multiplier, an
 * animation style and a scale type for each orientation. equals and hashCode compare and mix every
 * field. writeToParcel writes the fields in a fixed order: enums by name, and each nullable
 * drawable behind a 0/1 presence flag. The reader behind CREATOR must read in that same order. The
 * masked constructor replaces arguments with defaults chosen by bits in a mask.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

/**
 * Data representing a theme in the app.
 */
public final class Theme implements Parcelable {

    public final String themeId;
    public final int nameRes;
    public final int accessibilityText;
    public final boolean isPremium;
    public final ThemeCategory category;
    public final String typeface;

    /**
     * Null when there is no background drawable; in a parcel it is written as a lone 0 flag.
     */
    public final Integer backgroundDrawableRes;

    /**
     * Parcel reader for Theme; it must consume the fields in the order writeToParcel produces
     * them.
     */
    public static final Creator<Theme> CREATOR = new ThemeCreator(20);

   /**
    * Nullable, with the same parcel encoding as backgroundDrawableRes.
    */
   public final Integer backgroundSmallDrawableRes;
    public final int backgroundColorRes;

    public final int foregroundColorRes;

    /**
     * Becomes 1.0 when bit 1024 is set in the masked constructor's defaults.
     */
    public final float typefaceLineMult;
    public final AnimationStyle animation;
    public final ImageView.ScaleType landscapeScaleType;
    public final ImageView.ScaleType portraitScaleType;

    /**
     * Each set bit in defaults replaces one argument. 64 and 128 null the two drawables, 1024 sets
     * the multiplier to 1.0, 2048 picks AnimationStyle.None, and 8192 gives a portrait type of
     * CENTER_CROP. The landscape type depends only on bit 4096: CENTER_CROP when it is set, FIT_XY
     * otherwise. For example, defaults 4096 | 64 gives a null large drawable and a CENTER_CROP
     * landscape type.
     */
    public Theme(String id, int nameRes, int accessibilityText, boolean isPremium, ThemeCategory category, String typeface, Integer backgroundDrawableRes, Integer backgroundSmallDrawableRes,  int backgroundColorRes,
         int foregroundColorRes, float typefaceLineMult, AnimationStyle animation, ImageView.ScaleType portraitScaleType, int defaults) {
        this(id,
                nameRes,
                accessibilityText,
                isPremium,
                category,
                typeface,
                (defaults & 64) != 0 ? null : backgroundDrawableRes,
                (defaults & 128) != 0 ? null : backgroundSmallDrawableRes,
                backgroundColorRes,
                foregroundColorRes,
                (defaults & 1024) != 0 ? 1.0F : typefaceLineMult,
                (defaults & 2048) != 0 ? AnimationStyle.None : animation,
                (defaults & 4096) != 0 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY,
                (defaults & 8192) != 0 ? ImageView.ScaleType.CENTER_CROP : portraitScaleType);

    }

    /**
     * No special objects such as file descriptors are written, so the content flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Theme)) {
            return false;
        } else {
            Theme theme = (Theme) other;
            // Fields are compared in declaration order, using StringUtils.areEqual for strings and
            // Integers and Float.compare for the multiplier, so NaN equals NaN and 0.0 differs
            // from -0.0.
            if (!StringUtils.areEqual(this.themeId, theme.themeId)) {
                return false;
            } else if (this.nameRes != theme.nameRes) {
                return false;
            } else if (this.accessibilityText != theme.accessibilityText) {
                return false;
            } else if (this.isPremium != theme.isPremium) {
                return false;
            } else if (this.category != theme.category) {
                return false;
            } else if (!StringUtils.areEqual(this.typeface, theme.typeface)) {
                return false;
            } else if (!StringUtils.areEqual(this.backgroundDrawableRes, theme.backgroundDrawableRes)) {
                return false;
            } else if (!StringUtils.areEqual(this.backgroundSmallDrawableRes, theme.backgroundSmallDrawableRes)) {
                return false;
            } else if (this.backgroundColorRes != theme.backgroundColorRes) {
                return false;
            } else if (this.foregroundColorRes != theme.foregroundColorRes) {
                return false;
            } else if (Float.compare(this.typefaceLineMult, theme.typefaceLineMult) != 0) {
                return false;
            } else if (this.animation != theme.animation) {
                return false;
            } else if (this.landscapeScaleType != theme.landscapeScaleType) {
                return false;
            } else {
                return this.portraitScaleType == theme.portraitScaleType;
            }
        }
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same fields that equals compares. The two drawables add 0
        // when null, and a null themeId, category, typeface or enum field throws
        // NullPointerException.
        int idHash = this.themeId.hashCode() * 31;
        int nameHash = HashMixer.mixInt(this.nameRes, idHash, 31);
        int premiumHash = HashMixer.mixBoolean(HashMixer.mixInt(this.accessibilityText, nameHash, 31), 31, this.isPremium);
        int categoryHash = (this.category.hashCode() + premiumHash) * 31;
        int typefaceHash = (this.typeface.hashCode() + categoryHash) * 31;
        Integer drawableRes = this.backgroundDrawableRes;
        int drawableHash = (typefaceHash + (drawableRes == null ? 0 : drawableRes.hashCode())) * 31;
        Integer smallDrawableRes = this.backgroundSmallDrawableRes;
        int smallDrawableHash = (drawableHash + (smallDrawableRes != null ? smallDrawableRes.hashCode() : 0)) * 31;
        int backgroundColorHash = HashMixer.mixInt(this.backgroundColorRes, smallDrawableHash, 31);
        int foregroundColorHash = HashMixer.mixInt(this.foregroundColorRes, backgroundColorHash, 31);
        int lineMultHash = HashMixer.mixFloat(this.typefaceLineMult, foregroundColorHash, 31);
        int animationHash = (this.animation.hashCode() + lineMultHash) * 31;
        int landscapeHash = (this.landscapeScaleType.hashCode() + animationHash) * 31;
        return this.portraitScaleType.hashCode() + landscapeHash;
    }

    @Override
    public String toString() {
        return "Theme(id=" + this.themeId + ", nameRes=" + this.nameRes + ", accessibilityText=" + this.accessibilityText + ", isPremium=" + this.isPremium + ", category=" + this.category + ", typeface=" + this.typeface + ", backgroundDrawableRes=" + this.backgroundDrawableRes + ", backgroundSmallDrawableRes=" + this.backgroundSmallDrawableRes + ", backgroundColorRes=" + this.backgroundColorRes + ", foregroundColorRes=" + this.foregroundColorRes + ", typefaceLineMult=" + this.typefaceLineMult + ", animation=" + this.animation + ", landscapeScaleType=" + this.landscapeScaleType + ", portraitScaleType=" + this.portraitScaleType + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws NullPointerException at once if parcel is null.
        parcel.getClass();
        parcel.writeString(this.themeId);
        parcel.writeInt(this.nameRes);
        parcel.writeInt(this.accessibilityText);
        // The boolean is stored as the int 1 or 0.
        parcel.writeInt(this.isPremium ? 1 : 0);
        // Enums are written by their constant name, so renaming a constant changes the written
        // form.
        parcel.writeString(this.category.name());
        parcel.writeString(this.typeface);
        // The presence flag comes first: a lone 0 for null, otherwise 1 followed by the value, so
        // 7 is written as 1 then 7.
        if (this.backgroundDrawableRes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.backgroundDrawableRes);
        }

        if (this.backgroundSmallDrawableRes == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(this.backgroundSmallDrawableRes);
        }

        parcel.writeInt(this.backgroundColorRes);
        parcel.writeInt(this.foregroundColorRes);
        parcel.writeFloat(this.typefaceLineMult);
        parcel.writeString(this.animation.name());
        parcel.writeString(this.landscapeScaleType.name());
        parcel.writeString(this.portraitScaleType.name());
    }

    /**
     * The primary constructor stores every argument as given and checks none of them for null.
     */
    public Theme(String id, int nameRes, int accessibilityText, boolean isPremium, ThemeCategory category, String typeface, Integer backgroundDrawableRes, Integer backgroundSmallDrawableRes, int backgroundColorRes, int foregroundColorRes, float typefaceLineMult, AnimationStyle animation, ImageView.ScaleType landscapeScaleType, ImageView.ScaleType portraitScaleType) {

        this.themeId = id;
        this.nameRes = nameRes;
        this.accessibilityText = accessibilityText;
        this.isPremium = isPremium;
        this.category = category;
        this.typeface = typeface;
        this.backgroundDrawableRes = backgroundDrawableRes;
        this.backgroundSmallDrawableRes = backgroundSmallDrawableRes;
        this.backgroundColorRes = backgroundColorRes;
        this.foregroundColorRes = foregroundColorRes;
        this.typefaceLineMult = typefaceLineMult;
        this.animation = animation;
        this.landscapeScaleType = landscapeScaleType;
        this.portraitScaleType = portraitScaleType;

    }
}
