package permissions;

/**
 * Told when every permission that PermissionRequester asks for is granted.
 */
public interface PermissionCallback {
    void onPermissionsGranted();
}
