/*
 * Empty EventBus message; ActivityUserCenter posts it after a name or avatar change.
 */
package com.galnoto.winning.event;

public class ChangeAvatarEvent {
}
