/*
 * Callback that hands the caller a list of files when processing finishes.
 */
package com.dalvalia.secondoffice.api;

import java.io.File;
import java.util.List;

public interface OnLubanFinishListener {
    void finish(List<File> fileList);
}
