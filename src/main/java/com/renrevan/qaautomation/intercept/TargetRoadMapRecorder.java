/*
 * Serializes each accepted route into the recovery file that RoadMapDeserializer.run() reads back.
 * The streams are static, so every instance writes through one shared file. Each construction
 * reopens that file, and FileOutputStream opened without append truncates it, so a new recorder
 * starts a fresh recording. shutDownRoadMapRecorder() closes the streams.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import org.apache.log4j.Logger;

public class TargetRoadMapRecorder extends Target {

	public static final Logger logger = Logger.getLogger(TargetRoadMapRecorder.class);
	
	static FileOutputStream fileOut;
	static ObjectOutputStream out;
	static int cnt = 1;

	static String filenm = ConfigFileReader.RECOVERY_PATH + File.separator + QAAutomationConstants.RECOVERY_FILE;

	public TargetRoadMapRecorder() throws IOException {
		System.out.println("Opening path file");
		openFile();
	}

	private static void openFile() throws FileNotFoundException, IOException {

		fileOut = new FileOutputStream(filenm);
		// The ObjectOutputStream writes its stream header here, which the reader's
		// ObjectInputStream needs at the very start of the file.
		out = new ObjectOutputStream(fileOut);

	}

	/**
	 * Relies on the constructor having opened the shared stream. Each accepted route is appended
	 * as one object.
	 */
	public void execute(Route route) throws IOException {
		System.out.println("wrting object");
		out.writeObject(route);
	}

	/**
	 * Closes the shared streams of the running recording, if one was opened.
	 */
	public static void shutDownRoadMapRecorder(){
		try {
			logger.info("save and closing file");
			closeFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens, writes and closes three times, and every open truncates the file. Only the row with
	 * id "id3" remains afterwards.
	 */
	public static void main(String[] args) throws IOException {

		openFile();
		DataRow row1 = new DataRow();
		row1.setObjId("id1");
		save(row1);
		closeFile();

		openFile();

		DataRow row2 = new DataRow();
		row2.setObjId("id2");
		save(row2);
		closeFile();

		openFile();

		DataRow row3 = new DataRow();
		row3.setObjId("id3");
		save(row3);
		closeFile();

	}

	private static void closeFile() throws IOException {
		// Returns quietly when no recorder was ever constructed, so shutdown can be called without
		// one.
		if (out == null)
			return;
		out.close();
		fileOut.close();
	}

	private static void save(DataRow row) {

		try {
			out.writeObject(row);
			System.out.printf("Serialized data is saved in recovery/path.ser");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
