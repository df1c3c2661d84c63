package in.veltafen.fingerdash;

import in.veltafen.logger.PlatformDependencies;

/**
 * What the Android platform hands the logger.
 */
public class PlateformDependencyAndroid implements PlatformDependencies {
}
