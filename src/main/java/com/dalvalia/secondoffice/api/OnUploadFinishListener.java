/*
 * Callback that hands the caller a list of path strings when uploading finishes.
 */
package com.dalvalia.secondoffice.api;

import java.util.List;

public interface OnUploadFinishListener {
    void uploadFinish(List<String> pathList);
}
