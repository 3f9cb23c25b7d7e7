/*
 * Reports how one records sync ended: the request id ties the event to its sync, and the result is
 * one of the RESULT_ codes below.
 */
package com.zenvotia.app.events;

public class RecordsSyncEvent {
    public static final int RESULT_OK = 1;
    public static final int RESULT_UNKNOWN_ERROR = -1;
    public static final int RESULT_OFFLINE = 2;
    public static final int RESULT_TIMEOUT = 3;
    public static final int RESULT_LOGOUT = 4;

    private long mSyncRequestId;
    private int mResult;

    public RecordsSyncEvent(long syncRequestId, int result) {
        mSyncRequestId = syncRequestId;
        mResult = result;
    }

    public int getResult() {
        return mResult;
    }

    public long getSyncRequestId() {
        return mSyncRequestId;
    }
}
