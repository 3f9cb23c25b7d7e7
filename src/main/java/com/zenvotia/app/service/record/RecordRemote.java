/*
 * Maps a JournalEntry onto a flat object whose Gson-annotated fields mirror the records API JSON
 * keys. The no-argument constructor lets instances also be filled from parsed responses. The
 * nested RecordSerializer writes a reduced JSON form for sending. It emits the record date, the
 * image URL and the text fields, writes an empty string for any null text, and leaves out id,
 * user_id, created_at and updated_at.
 */
package com.zenvotia.app.service.record;

import com.zenvotia.app.model.JournalEntry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Type;

/**
 * Remote representation of a journal record for easier parsing.
 */

public class RecordRemote {

    @SerializedName("id")
    public int mId;

    @SerializedName("record_date")
    public String mRecordDate;

    @SerializedName("created_at")
    public String mCreatedAt;

    @SerializedName("updated_at")
    public String mUpdatedAt;

    @SerializedName("image_url")
    public String mImageUrl;

    @SerializedName("gratitude1")
    public String mGratitude1;

    @SerializedName("gratitude2")
    public String mGratitude2;

    @SerializedName("gratitude3")
    public String mGratitude3;

    @SerializedName("greatness1")
    public String mGreatness1;

    @SerializedName("greatness2")
    public String mGreatness2;

    @SerializedName("greatness3")
    public String mGreatness3;

    @SerializedName("affirmation")
    public String mAffirmation;

    @SerializedName("amazingness1")
    public String mAmazingness1;

    @SerializedName("amazingness2")
    public String mAmazingness2;

    @SerializedName("amazingness3")
    public String mAmazingness3;

    @SerializedName("improvement")
    public String mImprovement;

    @SerializedName("user_id")
    public int mUserId;

    /**
     * Copies each journal field from the entry. The two timestamps are set to null, and the
     * serializer below never writes them.
     */
    public RecordRemote(JournalEntry journalEntry) {
        mId = journalEntry.getId();
        mRecordDate = journalEntry.getRecordDate().format("YYYY-MM-DD");
        mCreatedAt = null;
        mUpdatedAt = null;
        mImageUrl = journalEntry.getImage().getUrl();
        mUserId = journalEntry.getUserId();
        mGratitude1 = journalEntry.getGratitude1();
        mGratitude2 = journalEntry.getGratitude2();
        mGratitude3 = journalEntry.getGratitude3();
        mGreatness1 = journalEntry.getGreatness1();
        mGreatness2 = journalEntry.getGreatness2();
        mGreatness3 = journalEntry.getGreatness3();
        mAffirmation = journalEntry.getAffirmation();
        mAmazingness1 = journalEntry.getAmazingness1();
        mAmazingness2 = journalEntry.getAmazingness2();
        mAmazingness3 = journalEntry.getAmazingness3();
        mImprovement = journalEntry.getImprovement();
    }

    /**
     * Lets instances be created reflectively when parsing, since the other constructor requires a
     * JournalEntry.
     */
    public RecordRemote() { }

    /**
     * Custom serializer for record to show empty string instead of null
     */
    public static class RecordSerializer implements JsonSerializer<RecordRemote> {
        /**
         * Builds the JSON by hand instead of using the annotated names. For example, if
         * mGratitude2 is null and mImprovement is "Walk", the output holds "gratitude2": "" and
         * "improvement": "Walk". The keys id, user_id, created_at and updated_at never appear.
         */
        @Override
        public JsonElement serialize(RecordRemote src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject obj = new JsonObject();
            // The record date is written as it is, with no empty-string substitute, unlike every
            // field below.
            obj.add("record_date", new JsonPrimitive(src.mRecordDate));

            // From here on, each field is written as "" when null, so its key is present in the
            // output whatever the entry held.
            obj.add("image_url", new JsonPrimitive(src.mImageUrl == null ? "" : src.mImageUrl));

            obj.add("gratitude1", new JsonPrimitive(src.mGratitude1 == null ? "" : src.mGratitude1));
            obj.add("gratitude2", new JsonPrimitive(src.mGratitude2 == null ? "" : src.mGratitude2));
            obj.add("gratitude3", new JsonPrimitive(src.mGratitude3 == null ? "" : src.mGratitude3));

            obj.add("greatness1", new JsonPrimitive(src.mGreatness1 == null ? "" : src.mGreatness1));
            obj.add("greatness2", new JsonPrimitive(src.mGreatness2 == null ? "" : src.mGreatness2));
            obj.add("greatness3", new JsonPrimitive(src.mGreatness3 == null ? "" : src.mGreatness3));

            obj.add("improvement", new JsonPrimitive(src.mImprovement == null ? "" : src.mImprovement));

            obj.add("amazingness1", new JsonPrimitive(src.mAmazingness1 == null ? "" : src.mAmazingness1));
            obj.add("amazingness2", new JsonPrimitive(src.mAmazingness2 == null ? "" : src.mAmazingness2));
            obj.add("amazingness3", new JsonPrimitive(src.mAmazingness3 == null ? "" : src.mAmazingness3));

            obj.add("affirmation", new JsonPrimitive(src.mAffirmation == null ? "" : src.mAffirmation));

            return obj;
        }
    }
}
