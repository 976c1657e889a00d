/*
 * Empty EventBus message whose class alone carries the signal.
 */
package com.galnoto.winning.event;

public class EventRefreshOrder {
}
