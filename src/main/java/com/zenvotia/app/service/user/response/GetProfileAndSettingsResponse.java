/*
 * Gson fills these public fields from a JSON user record, binding each to its key through
 * @SerializedName so the Java names can differ from the keys. The nested "settings" object is read
 * into the separate Settings type of five boolean flags. A key missing from the JSON leaves its
 * field at the Java default of 0, false or null.
 */
package com.zenvotia.app.service.user.response;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class GetProfileAndSettingsResponse {

    @SerializedName("id")
    public int mId;

    @SerializedName("email")
    public String mEmail;

    @SerializedName("fb_id")
    public String mFbId;

    @SerializedName("first_name")
    public String mFirstName;

    @SerializedName("last_name")
    public String mLastName;

    @SerializedName("avatar_url")
    public String mAvatarUrl;

    // Timestamps stay as raw strings; nothing in this class parses them.
    @SerializedName("updated_at")
    public String mUpdatedAt;

    @SerializedName("created_at")
    public String mCreatedAt;

    @SerializedName( "v3_migrated" )
    public boolean mV3Migrated;

    @SerializedName( "promote_v3" )
    public boolean mPromoteV3;

    @SerializedName( "newsletter" )
    public boolean mNewsletter;

    @SerializedName( "newsletter_introduced" )
    public boolean mNewsletterIntroduced;

    @SerializedName( "show_sunset_warning" )
    public boolean mShowSunsetWarning;

    @SerializedName( "sunset_date" )
    public String mSunsetDate;

    // Null when the JSON has no settings object, so check it before reading any flag.
    @SerializedName("settings")
    public Settings mSettings;

    public static class Settings {

        @SerializedName("greatness")
        public boolean mGreatness;

        @SerializedName("amazingness")
        public boolean mAmazingness;

        @SerializedName("gratitude")
        public boolean mGratitude;

        @SerializedName("affirmation")
        public boolean mAffirmation;

        @SerializedName("improvement")
        public boolean mImprovement;
    }
}
