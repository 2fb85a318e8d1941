package com.dalvalia.secondoffice.mode;

/**
 * Reply of ApiService.getConsulting. No field is read yet.
 */
public class CommunityMode {
}
