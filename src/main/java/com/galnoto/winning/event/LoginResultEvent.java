/*
 * Empty EventBus message that ActivityLogin posts after a successful login.
 */
package com.galnoto.winning.event;

public class LoginResultEvent {
}
