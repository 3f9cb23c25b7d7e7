/*
 * Event type with no fields; its class alone is the signal.
 */
package com.zenvotia.app.events;

public class FinishEvent {
}
