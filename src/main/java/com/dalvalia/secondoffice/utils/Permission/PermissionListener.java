package com.dalvalia.secondoffice.utils.Permission;

import java.util.List;

/**
 * Result of PermissionUtil.requestPermissions.
 */
public interface PermissionListener {

    /**
     * 全部已授权
     */
    void onGranted();

    /**
     * 被拒绝，但还可以再次请求（应说明用途）
     */
    void onShouldShowRationale(List<String> permissions);

    /**
     * 被拒绝且不再询问
     */
    void onDenied(List<String> permissions);
}
