/*
 * Checked exception for records sync failures; carries only a message.
 */
package com.zenvotia.app.managers.records;

public class RecordsSyncException extends Exception {
    public RecordsSyncException(String message) {
        super(message);
    }
}
