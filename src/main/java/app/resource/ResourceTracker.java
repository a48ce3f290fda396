/*
 * Static shortcuts that acquire and release one shared, process-wide reference counter.
 */
package app.resource;

public class ResourceTracker {

    public static RefCounter GLOBAL = new RefCounter("GLOBAL");

    public static void release() {
        GLOBAL.release();
    }

    public static void acquire() {
        GLOBAL.acquire();
    }

}
