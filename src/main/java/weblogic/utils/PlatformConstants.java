package weblogic.utils;

/**
 * Constants of the platform the code runs on.
 */
public interface PlatformConstants {
    String EOL = System.getProperty("line.separator");
}
