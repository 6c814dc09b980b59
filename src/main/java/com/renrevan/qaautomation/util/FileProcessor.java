package com.renrevan.qaautomation.util;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class FileProcessor {
	/**
	 * The Downloads folder of the user running the JVM.
	 */
	public static String dir = System.getProperty("user.home") + "/Downloads/";

	public static void main(String[] args) {

		System.out.println(dir + getLatestFile().getName());
	}

	public static File getLatestFile() {
		FilenameFilter textFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Accepts names starting "filter" and ending ".csv", ignoring case.
				String lowercaseName = name.toLowerCase();
				if (lowercaseName.startsWith("filter")
						&& lowercaseName.endsWith(".csv")) {
					return true;
				} else {
					return false;
				}
			}
		};

		File totFiles = new File(dir);
		// All filter*.csv files in the download folder
		File[] files = totFiles.listFiles(textFilter);

		// listFiles returns null when dir does not exist; treat that as no files.
		if (files == null) {
			files = new File[0];
		}
		System.out.println("FIle Count : " + files.length);
		// Sorted oldest first by modification time, so the last element is the newest. An empty
		// array yields null.
		Arrays.sort(files, new Comparator<File>() {
			public int compare(File f1, File f2) {
				return Long.valueOf(f1.lastModified()).compareTo(
						f2.lastModified());
			}
		});
		displayFiles(files);
		if (files.length == 0) {
			return null;
		}
		System.out.println(files[files.length - 1]);
		return files[files.length - 1];
	}

	public static void displayFiles(File[] files) {
		for (File file : files) {
			System.out.printf(
					"File: %-20s Last Modified:" + new Date(file.lastModified())
							+ "\n", file.getName());
		}
	}

}
