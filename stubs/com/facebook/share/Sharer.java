// Stand-in for the Facebook SDK's sharer.
package com.facebook.share;

public interface Sharer {
    class Result {
    }
}
