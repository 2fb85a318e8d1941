package com.dalvalia.secondoffice.model;

/**
 * A live course (ApiService.getLiveCourse), kept as JSON under "courseLiveData": a course whose chapters
 * hold liveList.
 */
public class LiveCourse extends BaseVideoCourse {
}
