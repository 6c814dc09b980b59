/*
 * Manages Windows scheduled tasks by building schtasks.exe argument lists and running them as
 * child processes. The no-argument constructor reads the task location, name, start time, schedule
 * type and day list from the scheduler properties. createTask, createRemoteTask, changeTask and
 * runTask turn those fields into commands for buildProcess, which prints a masked copy, runs the
 * command and echoes its output and exit code. deleteTask instead opens a shortcut file through
 * cmd.
 */
package com.renrevan.qaautomation.scheduler;

import com.renrevan.qaautomation.ui.SchedulerActionListener;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.AWTException;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class WinTaskScheduler {

	String taskLocation;
	String taskName;
	String time;
	String repeatsEvery;
	String repeats;

	/**
	 * Sets no fields, so all five stay null; of the instance methods only deleteTask and
	 * deleteTask1 don't read them.
	 */
	public WinTaskScheduler(String name) {

	}

	public WinTaskScheduler() throws IOException {
		// The scheduler properties are loaded first because the five fields below are read
		// straight from SchedulerActionListener.schedulerProps.
		SchedulerActionListener.loadSchProperties();
		taskLocation=SchedulerActionListener.schedulerProps.getProperty("TaskLocation");
		taskName = SchedulerActionListener.schedulerProps.getProperty("TaskName");
		time =SchedulerActionListener.schedulerProps.getProperty("Time");
		repeatsEvery = SchedulerActionListener.schedulerProps.getProperty("RepeatsEvery");
		repeats = SchedulerActionListener.schedulerProps.getProperty("Repeats");
	}

	public static void main(String[] args) throws IOException,
			InterruptedException, AWTException {
		WinTaskScheduler wn = new WinTaskScheduler("Alex");
		wn.deleteTask();
	}

	public void createTask() throws IOException, InterruptedException {

		List<String> commands = new ArrayList<String>();

		commands.add("schtasks.exe");
		commands.add("/CREATE");
		commands.add("/SC");
		// Each value is wrapped in literal quotes as its own argument, e.g. repeats Daily, name
		// Nightly and time 09:30 give /SC "Daily" /TN "Nightly" /ST "09:30"; /D and the day list
		// are added only when repeats equals Weekly, ignoring case.
		commands.add("\"" + repeats + "\"");
		if (repeats.equalsIgnoreCase("Weekly")) {
			commands.add("/D");
			commands.add("\"" + repeatsEvery + "\"");
		}
		commands.add("/TN");
		commands.add("\"" + taskName + "\"");
		commands.add("/ST");
		commands.add("\"" + time + "\"");
		commands.add("/TR");

		commands.add("\"" + taskLocation + "\"");

		buildProcess(commands);

	}

	public void createRemoteTask() throws IOException, InterruptedException {

		List<String> commands = new ArrayList<String>();

		commands.add("schtasks.exe");
		commands.add("/CREATE");
		commands.add("/SC");
		commands.add("\"" + repeats + "\"");
		// As in createTask, only a weekly schedule takes a /D day list.
		if (repeats.equalsIgnoreCase("Weekly")) {
			commands.add("/D");
			commands.add("\"" + repeatsEvery + "\"");
		}
		commands.add("/TN");
		commands.add("\"" + taskName + "\"");
		commands.add("/ST");
		commands.add("\"" + time + "\"");
		commands.add("/TR");
		commands.add("\"" + taskLocation + "\""); 
		// The same arguments as createTask plus /RU and /RP, so the task runs under the named
		// account.
		commands.add("/RU");
		commands.add("\"domain\\username\"");
		commands.add("/RP");
		commands.add("\"password\"");
		buildProcess(commands);

	}

	public void deleteTask() throws IOException, InterruptedException,
			AWTException {
		Runtime rt = Runtime.getRuntime();
		// start takes the empty quoted string as the window title, so the quoted shortcut path is
		// what gets opened; the returned process is not waited for.
		rt.exec("cmd /c start \"\" \"" + QAAutomationConstants.AUTOMATION_PATH
				+ File.separator + "taskdelete.lnk\"");

	}

	public void changeTask() throws IOException, InterruptedException {

		List<String> commands = new ArrayList<String>();

		commands.add("schtasks.exe");
		// Only the start time of the named task is changed, with /RP passing the run-as password.
		commands.add("/CHANGE");
		commands.add("/TN");
		commands.add("\"" + taskName + "\"");
		commands.add("/ST");
		commands.add("\"" + time + "\"");
		commands.add("/RP");
		commands.add("\"password\"");

		buildProcess(commands);

	}

	public void runTask() throws IOException, InterruptedException {

		List<String> commands = new ArrayList<String>();

		commands.add("schtasks.exe");
		commands.add("/RUN");
		commands.add("/TN");
		commands.add("\"" + taskName + "\"");

		buildProcess(commands);

	}

	private void buildProcess(List<String> commands) throws IOException,
			InterruptedException {
		// mask the run-as password before printing the command line
		List<String> printable = new ArrayList<String>(commands);
		int rpIndex = printable.indexOf("/RP");
		if (rpIndex >= 0 && rpIndex + 1 < printable.size()) {
			printable.set(rpIndex + 1, "\"****\"");
		}
		System.out.println(printable);
		ProcessBuilder builder = new ProcessBuilder(commands);
		Process p = builder.start();

		// Output is read only after this fixed 5 second pause; getOutStream then reads stdout and
		// then stderr to end of stream, so it returns only once the process has closed them.
		Thread.sleep(5000);

		getOutStream(p);

		// Waits at most 10 seconds more; if the process is still running, exitValue throws
		// IllegalThreadStateException, which is printed in place of an exit code.
		p.waitFor(10, TimeUnit.SECONDS);

		try {
			System.out.println("Exit Value : " + p.exitValue());
		} catch (IllegalThreadStateException e) {
			e.printStackTrace();
			System.out.println(e.getMessage());
		}

	}

	private void getOutStream(Process p) throws IOException {
		InputStream is = p.getInputStream();
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		String line;

		while ((line = br.readLine()) != null) {
			System.out.println(line);
		}
		br.close();

		is = p.getErrorStream();
		isr = new InputStreamReader(is);
		br = new BufferedReader(isr);

		while ((line = br.readLine()) != null) {
			System.out.println(line);
		}
		br.close();

	}

	public void deleteTask1() throws IOException, InterruptedException {

		List<String> commands = new ArrayList<String>();

		commands.add("schtasks.exe");
		commands.add("/DELETE");
		commands.add("/S");
		// Deletes a fixed task on a fixed remote host; /F skips the confirmation prompt, and
		// waitFor blocks until schtasks ends without its output being read.
		commands.add("\"workstation.example\"");
		commands.add("/TN");
		commands.add("\"Task123\"");
		commands.add("/F");

		ProcessBuilder builder = new ProcessBuilder(commands);
		Process p = builder.start();
		p.waitFor();

	}
}
