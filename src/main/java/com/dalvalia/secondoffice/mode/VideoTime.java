package com.dalvalia.secondoffice.mode;

/**
 * Watch position of an operation video, saved as JSON by SpUtils.saveVideotime. No field is read
 * yet.
 */
public class VideoTime {
}
