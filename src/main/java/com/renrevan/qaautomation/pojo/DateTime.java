/*
 * Keeps one process-wide set of date, time, format and calendar values in static fields, so every
 * caller reads and overwrites the same copy; nothing here computes or checks them, and each getter
 * returns null until its setter runs.
 */
package com.renrevan.qaautomation.pojo;

import java.util.Calendar;

public class DateTime {
	public static String dateTime;
	public static String date;
	public static String time;
	public static String format;
	public static Calendar calendar;

	public static String getDateTime() {
		return dateTime;
	}

	public static void setDateTime(String datetime) {
		dateTime = datetime;
	}

	public static String getDate() {
		return date;
	}

	public static void setDate(String Date) {
		date = Date;
	}

	public static String getTime() {
		return time;
	}

	public static void setTime(String Time) {
		time = Time;
	}

	public static String getFormat() {
		return format;
	}

	public static void setFormat(String Format) {
		format = Format;
	}

	public static Calendar getCalendar() {
		return calendar;
	}

	public static void setCalendar(Calendar Calendar) {
		calendar = Calendar;
	}

}
