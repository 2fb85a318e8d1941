package com.dalvalia.secondoffice.mode;

/**
 * Parsed from the saved computer-question JSON (SpUtils.getComputer). No field is read yet.
 */
public class ComputerQuestion {
}
