/*
 * Answer of a runtime permission request: all granted, or the refused list.
 */
package com.dorredex.common.interfaces;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermission);
}
