/*
 * Names HTTP status 422 as meaning the record was not found.
 */
package com.zenvotia.app.service.record.response;

/**
 * Errors
 */

public class DeleteRecordResponse {

    public static final int RESPONSE_RECORD_NOT_FOUND = 422;

}
