/*
 * Builds the profile/settings PATCH body: a Settings object under the "settings" key holding one
 * Boolean per journal section. Each Boolean is set through a chained setter that returns the same
 * object. The fields are boxed, so any section left unset stays null rather than false.
 */
package com.zenvotia.app.service.user.request;

import com.zenvotia.app.api.BaseRequest;
import com.google.gson.annotations.SerializedName;

/**
 * Update user settings.
 */

public class UpdateSettingsRequest extends BaseRequest {

    @SerializedName("settings")
    public Settings mSettings;

    public UpdateSettingsRequest setSettings(Settings settings) {
        mSettings = settings;
        return this;
    }

    /**
     * For example, new Settings().setGratitude(true) leaves the other four fields null. Whether
     * those keys then appear in the JSON depends on how Gson is configured to treat nulls.
     */
    public static class Settings {

        @SerializedName("gratitude")
        public Boolean mGratitude;

        @SerializedName("greatness")
        public Boolean mGreatness;

        @SerializedName("improvement")
        public Boolean mImprovement;

        @SerializedName("amazingness")
        public Boolean mAmazingness;

        @SerializedName("affirmation")
        public Boolean mAffirmation;

        public Settings setAffirmation(Boolean affirmation) {
            mAffirmation = affirmation;
            return this;
        }

        public Settings setAmazingness(Boolean amazingness) {
            mAmazingness = amazingness;
            return this;
        }

        public Settings setGratitude(Boolean gratitide) {
            this.mGratitude = gratitide;
            return this;
        }

        public Settings setGreatness(Boolean greatness) {
            this.mGreatness = greatness;
            return this;
        }

        public Settings setImprovement(Boolean improvment) {
            mImprovement = improvment;
            return this;
        }
    }
}
