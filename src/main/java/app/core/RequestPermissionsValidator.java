/*
 * A contract with one method that receives a permission request code to check.
 */
package app.core;

public interface RequestPermissionsValidator {
    void validateRequestPermissionsRequestCode(int requestCode);
}
