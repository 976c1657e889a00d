package com.avos.avoscloud;

import java.util.List;

/**
 * Stand-in for LeanCloud's FindCallback, which no registry serves: receives a query's rows, or
 * the error that stopped it.
 */
public abstract class FindCallback<T extends AVObject> {
    public abstract void done(List<T> avObjects, AVException avException);
}
