// Stand-in for the outside framework's pair (com.my.dal), written from its callers.
package com.my.dal.base;

public class Pair<F, S> {

    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
