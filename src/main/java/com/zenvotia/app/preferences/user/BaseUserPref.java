package com.zenvotia.app.preferences.user;

/**
 * User account and settings as getter/setter pairs of the same name. lastSyncAt,
 * lastRecordUpdatedAt and userLoggedAt are long, while createdAt and sunsetDate are String.
 * Nothing here checks a String's format.
 */
@SuppressWarnings("unused")
public interface BaseUserPref {

    /* get/put property: int id */
    int id();
    void id(int id);

    /* get/put property: String firstName */
    String firstName();
    void firstName(String firstName);

    /* get/put property: String lastName */
    String lastName();
    void lastName(String lastName);

    /* get/put property: String email */
    String email();
    void email(String email);

    /* get/put property: String fbId */
    String fbId();
    void fbId(String fbId);

    /* get/put property: String avatarUrl */
    String avatarUrl();
    void avatarUrl(String avatarUrl);

    /* get/put property: long lastSyncAt */
    long lastSyncAt();
    void lastSyncAt(long lastSyncAt);

    /* get/put property: long lastRecordUpdatedAt */
    long lastRecordUpdatedAt();
    void lastRecordUpdatedAt(long lastRecordUpdatedAt);

    /* get/put property: long userLoggedAt */
    long userLoggedAt();
    void userLoggedAt(long userLoggedAt);

    /* get/put property: String passcodeHash */
    String passcodeHash();
    void passcodeHash(String passcodeHash);

    /* get/put property: String accessToken */
    String accessToken();
    void accessToken(String accessToken);

    /* get/put property: boolean isLastSyncSuccessful */
    boolean isLastSyncSuccessful();
    void isLastSyncSuccessful(boolean isLastSyncSuccessful);

    /* get/put property: boolean settingsGreatness */
    boolean settingsGreatness();
    void settingsGreatness(boolean settingsGreatness);

    /* get/put property: boolean settingsAmazingness */
    boolean settingsAmazingness();
    void settingsAmazingness(boolean settingsAmazingness);

    /* get/put property: boolean settingsAffirmation */
    boolean settingsAffirmation();
    void settingsAffirmation(boolean settingsAffirmation);

    /* get/put property: boolean settingsImprovement */
    boolean settingsImprovement();
    void settingsImprovement(boolean settingsImprovement);

    /* get/put property: boolean settingsGratitude */
    boolean settingsGratitude();
    void settingsGratitude(boolean settingsGratitude);

    /* get/put property: boolean newsletterIntroduced */
    boolean newsletterIntroduced();
    void newsletterIntroduced(boolean newsletterIntroduced);

    /* get/put property: boolean newsletter */
    boolean newsletter();
    void newsletter(boolean newsletter);

    /* get/put property: String timezone */
    String timezone();
    void timezone(String timezone);

    /* get/put property: boolean isV3Migrated */
    boolean isV3Migrated();
    void isV3Migrated(boolean isV3Migrated);

    /* get/put property: String sunsetDate */
    String sunsetDate();
    void sunsetDate(String sunsetDate);

    /* get/put property: boolean promoteV3 */
    boolean promoteV3();
    void promoteV3(boolean promoteV3);

    /* get/put property: boolean v3PromoDismissed */
    boolean v3PromoDismissed();
    void v3PromoDismissed(boolean v3PromoDismissed);

    /* get/put property: boolean sunsetWarning */
    boolean sunsetWarning();
    void sunsetWarning(boolean sunsetWarning);

    /* get/put property: String createdAt */
    String createdAt();
    void createdAt(String createdAt);

    /* get/put property: boolean pendingProfileUpdate */
    boolean pendingProfileUpdate();
    void pendingProfileUpdate(boolean pendingProfileUpdate);
}
