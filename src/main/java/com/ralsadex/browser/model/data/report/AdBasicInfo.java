package com.ralsadex.browser.model.data.report;

/**
 * The basic part of an ad report, serialized once to JSON by AdReportManager and sent with every
 * report. No field of it is set anywhere in the code.
 */
public class AdBasicInfo {
}
