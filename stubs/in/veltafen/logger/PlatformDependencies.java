package in.veltafen.logger;

/**
 * Stand-in for the maker's logging library, which can't be had: what a platform hands the logger.
 * The app calls no member of it.
 */
public interface PlatformDependencies {
}
