package com.avos.avoscloud;

/**
 * Stand-in for LeanCloud's AVException, which no registry serves: a failed query.
 */
public class AVException extends Exception {
}
