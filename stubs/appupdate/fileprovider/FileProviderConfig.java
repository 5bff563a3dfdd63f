// Part of the stand-in for the app-update download library (not served by any registry here):
// the FileProvider authority through which the downloaded APK is handed to the installer.
package fileprovider;

public final class FileProviderConfig {

    public static volatile String authority;

    private FileProviderConfig() {
    }
}
