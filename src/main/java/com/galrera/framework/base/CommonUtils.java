/*
 * Holds a single lookup: getMyAppId returns the same literal on every call.
 */
package com.galrera.framework.base;

public class CommonUtils {

    /**
     * The app's id on the framework's server, used where a request is given none.
     */
    public static String getMyAppId() {
        return "shuashuale";
    }
}
