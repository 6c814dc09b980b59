/*
 * Reads Route objects, serialized one after another, back out of the recovery file into a static
 * list shared by all instances. The steps in run() are ordered: open() creates the streams,
 * createRoadMap() pulls objects through read() until it returns null, and close() releases the
 * streams. exec() and main() do the same reading on recvpath.ser with their own local streams, and
 * only exec() fills the shared list.
 */
package com.renrevan.qaautomation.intercept;

import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

public class RoadMapDeserializer {

	public static final Logger logger = Logger.getLogger(RoadMapDeserializer.class);

	/**
	 * Set once in the constructor and read only by open().
	 */
	String filenm;
	/**
	 * These streams are set by open(), used by createRoadMap(), and closed by close(), so they are
	 * only valid between open() and close().
	 */
	FileInputStream inputFileStream = null;
	ObjectInputStream objectInputStream = null;

	/**
	 * The list is static and shared by every instance: run() and exec() each read it afresh.
	 */
	private static List<Route> roadMap = new LinkedList<Route>();

	/**
	 * This returns the live static list, so its contents change whenever run() or exec() is called
	 * on any instance.
	 */
	public List<Route> getRoadMap() {
		return roadMap;
	}

	public RoadMapDeserializer() {
		// This is the same path TargetRoadMapRecorder writes.
		filenm = ConfigFileReader.RECOVERY_PATH + File.separator + QAAutomationConstants.RECOVERY_FILE;
	}

	public void run() throws IOException {
		// Clearing first stops routes from an earlier read from piling up ahead of this file's
		// routes.
		roadMap.clear();
		open();
		createRoadMap();
		close();
	}

	/**
	 * Requires open() to have run, since read() uses the instance streams. The loop ends when
	 * read() returns null at end of file or on a read error.
	 */
	public void createRoadMap() {
		Route route = null;
		System.out.println("READING FILE .........................");
		do {
			try {
				route = read(inputFileStream, objectInputStream);
				System.out.println("route > " + route);
				// The null that ends the loop is added as well. A file holding two routes
				// therefore gives a list of three entries, the last one null.
				roadMap.add(route);
			} catch (Exception e) {
			}
		} while (route != null);
	}

	private void open() throws FileNotFoundException, IOException {

		inputFileStream = new FileInputStream(filenm);
		try {
			objectInputStream = new ObjectInputStream(inputFileStream);
		} catch (IOException e) {
			// If the stream header can't be read, the file stream is closed before rethrowing so
			// it isn't left open.
			inputFileStream.close();
			throw e;
		}

	}

	private void close() throws IOException {
		objectInputStream.close();
		inputFileStream.close();
	}

	// returns null once the stream is exhausted or unreadable
	private static Route read(FileInputStream inputFileStream, ObjectInputStream objectInputStream) throws EOFException {
		Route row = null;
		try {
			row = (Route) objectInputStream.readObject();
		} catch (EOFException e) {
		} catch (ClassNotFoundException | IOException e) {
			logger.error("Could not read route from recovery file", e);
		}

		return row;

	}

	/**
	 * Prints every route in recvpath.ser under AUTOMATION_PATH without storing any of them.
	 */
	public static void main(String[] args) {
		FileInputStream inputFileStream = null;
		try {
			inputFileStream = new FileInputStream(QAAutomationConstants.AUTOMATION_PATH + File.separator + "recovery" + File.separator + "recvpath.ser");
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			return;
		}
		ObjectInputStream objectInputStream = null;

		try {
			objectInputStream = new ObjectInputStream(inputFileStream);
		} catch (IOException e) {
			e.printStackTrace();
			try {
				inputFileStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return;
		}

		Route route = null;
		do {
			System.out.println("READING FILE .........................");
			try {
				route = read(inputFileStream, objectInputStream);
				System.out.println("route > " + route);
			} catch (Exception e) {
			}
		} while (route != null);
		try {
			objectInputStream.close();
			inputFileStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Reads recvpath.ser under AUTOMATION_PATH, not the RECOVERY_PATH file used by run(). It
	 * returns the shared static list itself, holding that file's entries alone.
	 */
	public static List<Route> exec() {
		roadMap.clear();

		FileInputStream inputFileStream = null;
		try {
			inputFileStream = new FileInputStream(QAAutomationConstants.AUTOMATION_PATH + File.separator + "recovery" + File.separator + "recvpath.ser");
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			// A missing file gives back the emptied shared list, not null.
			return roadMap;
		}
		ObjectInputStream objectInputStream = null;

		try {
			objectInputStream = new ObjectInputStream(inputFileStream);
		} catch (IOException e) {
			e.printStackTrace();
			try {
				inputFileStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			return roadMap;
		}

		Route route = null;
		do {
			System.out.println("READING FILE .........................");
			logger.info("READING FILE .........................");
			try {
				route = read(inputFileStream, objectInputStream);
				logger.info("route > " + route);
				// As in createRoadMap(), the closing null is added, so the returned list ends with
				// a null entry.
				roadMap.add(route);
			} catch (Exception e) {
			}
		} while (route != null);
		try {
			objectInputStream.close();
			inputFileStream.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return roadMap;
	}
}
