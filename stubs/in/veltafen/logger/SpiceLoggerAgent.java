package in.veltafen.logger;

import in.veltafen.fingerdash.PermanentStore;

/**
 * Stand-in for the maker's logging library, which can't be had: init keeps what the app hands it.
 */
public class SpiceLoggerAgent {

    private static PlatformDependencies dependencies;
    private static PermanentStore store;
    private static String tag;

    public static void init(PlatformDependencies dependencies, PermanentStore store, String tag) {
        SpiceLoggerAgent.dependencies = dependencies;
        SpiceLoggerAgent.store = store;
        SpiceLoggerAgent.tag = tag;
    }

    public static PermanentStore getStore() {
        return store;
    }

    public static String getTag() {
        return tag;
    }
}
