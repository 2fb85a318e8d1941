package com.dalvalia.secondoffice.model;

/**
 * The choice-question video course (ApiService.getMultipleChoiceVideo), passed to its pages as
 * "courseBean": a course whose chapters hold emphasisVoList.
 */
public class MultipleChoiceVideo extends BaseVideoCourse {
}
