/*
 * Builds the profile PATCH body from the current values in the settings repository. Callers can
 * then override single fields through chained setters before sending. Because the constructor
 * copies every field, an update that changes one value still sends all the others as they are
 * stored locally.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.zenvotia.app.data.user.SettingsRepository;
import com.google.gson.annotations.SerializedName;

/**
 * Update user json
 */

public class UpdateUserProfileRequest extends BaseRequest {

    @SerializedName("email")
    public String mEmail;

    @SerializedName("avatar_url")
    public String mAvatarUrl;

    @SerializedName("first_name")
    public String mFirstName;

    @SerializedName("last_name")
    public String mLastName;

    @SerializedName("newsletter")
    public Boolean mNewsletter;

    @SerializedName("newsletter_introduced")
    public Boolean mNewsletterIntroduced;

    @SerializedName("timezone")
    public String mTimezone;

    /**
     * Reads every field from the repository here. Timezone has no setter, so it always goes out
     * exactly as read.
     */
    public UpdateUserProfileRequest(SettingsRepository userSettings) {
        mEmail = userSettings.getEmail();
        mFirstName = userSettings.getFirstName();
        mLastName = userSettings.getLastName();
        mAvatarUrl = userSettings.getAvatarUrl();
        mNewsletter = userSettings.getNewsletter();
        mNewsletterIntroduced = userSettings.getNewsletterIntroduced();
        mTimezone = userSettings.getTimezone();
    }

    public UpdateUserProfileRequest setAvatarUrl(String avatarUrl) {
        this.mAvatarUrl = avatarUrl;
        return this;
    }

    public UpdateUserProfileRequest setEmail(String email) {
        this.mEmail = email;
        return this;
    }

    public UpdateUserProfileRequest setFirstName(String firstName) {
        this.mFirstName = firstName;
        return this;
    }

    public UpdateUserProfileRequest setLastName(String lastName) {
        this.mLastName = lastName;
        return this;
    }

    /**
     * The boolean argument is boxed into the Boolean field, so after this call the newsletter
     * value is never null.
     */
    public UpdateUserProfileRequest setNewsletter(boolean newsletter) {
        this.mNewsletter = newsletter;
        return this;
    }

    public UpdateUserProfileRequest setNewsletterIntroduced(boolean newsletterIntroduced) {
        this.mNewsletterIntroduced = newsletterIntroduced;
        return this;
    }

}
