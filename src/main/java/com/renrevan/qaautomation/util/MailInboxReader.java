package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.ui.Action;
import com.renrevan.qaautomation.ui.ApplicationThread;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Address;
import javax.mail.BodyPart;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.NoSuchProviderException;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.search.FlagTerm;

import org.apache.log4j.Logger;

/**
 * Class to send mail explicitly at initiation and fetch the unread mails from
 * the configured inbox to check if termination/cancel is requested by any mail
 * with a specific pass-code which is specified in the configuration. Once a
 * cancel request is sensed, it automatically terminates Demo Framework
 * automation. Once a request is made, a confirmation mail is sent about
 * termination of Demo Framework automation process.
 */

public class MailInboxReader extends Thread {

	public static final Logger logger = Logger
			.getLogger(MailInboxReader.class);

	public String prevDateLatestMailNotFound = "";
	public boolean dateLatestMailNotFoundFlag = false;
	public static boolean stopMailReading = false;
	public static boolean firstMailSent = false;
	public static int existingMailCount;
	public static int mailCount;
	public static String firstMailFlag;

    /* Getting Configuration Data from External Properties */
	public void run() {
		String userName = ConfigFileReader.SendMailFrom;
		String password = ConfigFileReader.SendMailPassword;
		String processName = ConfigFileReader.ProcessName;
		String keyword = ConfigFileReader.KillKeyword;
		String imapUrl = ConfigFileReader.ImapUrl;
		int imapPort = Integer.parseInt(ConfigFileReader.ImapPort);
		firstMailFlag = ConfigFileReader.FirstMailFlag;

		String startTime = Action.startTime;
		String prodName = ApplicationThread.runOption;
		if (prodName == null) {
			prodName = GenericController.runOption;
		}

		String subjectContent = ConfigFileReader.FirstMailSubject + prodName
				+ ". StartTime on Server Machine is: " + startTime;
		String bodyContent = ConfigFileReader.FirstMailBody;
		List<String> attachments = new ArrayList<String>();

		while (!stopMailReading) {
			synchronized (this) {
				if (firstMailFlag == null || firstMailFlag.equals("")
						|| !firstMailFlag.toLowerCase().equals("true")) {
					logger.info("***** Unable to send first mail Check First mail Flag is 'Null' ***** ");
					stopMailReading = true;
					System.out.println("");
					logger.info("***** Starting the Automation *****");
					break;
				}
				if (firstMailFlag != null
						&& firstMailFlag.toLowerCase().equals("true")) {

					existingMailCount = numberOfUnreadMails(processName,
							userName, password, imapUrl, imapPort);
					logger.info("Unread Mail Count before sending first mail:: "
							+ existingMailCount);
					logger.info("");

					logger.info("**** Sending out First initiation mail *****");
					/* Sending mail to the recipients */
					new MailService().sendEmail(attachments, subjectContent,
							bodyContent);
					logger.info("First mail sent!!");
					firstMailSent = true;
				}

				logger.info(" Product Name: " + prodName
						+ " automation will start 10 mins after " + startTime);
				LogWriter
						.writeLog("**** Waiting for Automation thread to start, monitoring mails for termination, please wait *****");

				if (firstMailSent) {
					System.out.println("***** Kill Keyword:" + keyword + " *****");
					// Fetching sleep time and TimeCounter from the configuration
					int FrequentMonitorSleepTime = Integer
							.parseInt(ConfigFileReader.FrequentMonitorSleepTime);
					String strTimeCounter = ConfigFileReader.TimeCounter;
					int TimeCounter = 0;

					/*
					 * As soon as first mail is sent, the inbox is polled for a
					 * reply containing the keyword until the counter runs out
					 * or 10 minutes after the start time have passed
					 */
					if (!strTimeCounter.isEmpty() && !strTimeCounter.equals("0")) {
						TimeCounter = Integer.parseInt(strTimeCounter);
					} else {
						TimeCounter = QAAutomationConstants.Timer_Count;
					}
					try {
						int counter = 1;
						while (true) {

							logger.info("***** Monitoring mail inbox for reply with "
									+ keyword + ". *****");
							mails(processName, keyword, startTime, userName,
									password, imapUrl, imapPort, subjectContent,
									counter);
							counter++;
							SimpleDateFormat mailDateFormatter = new SimpleDateFormat(
									"dd-MM-yyyy HH:mm:ss");
							String processTime = AutomationUtil
									.currentDateTime(QAAutomationConstants.DATETIME_FORMAT);
							Date EndTime = mailDateFormatter.parse(processTime);

							Date mailDateTime = mailDateFormatter
									.parse(Action.startTime);
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(mailDateTime);
							calendar.add(Calendar.MINUTE, 10);
							mailDateTime = calendar.getTime();

							if (counter > TimeCounter
									|| EndTime.after(mailDateTime)) {

								break;
							}

							logger.info("***** Waiting for 30 Seconds before checking inbox again!! *****");
							Thread.sleep(FrequentMonitorSleepTime);

						}

						stopMailReading = true;
						logger.info("***** No Termination request found...Starting the application!! *****");
						new MailService()
								.sendEmail(
										attachments,
										subjectContent,
										"***** No Termination request recieved...Starting the Application!!...Completion Status mail will be sent post successful execution *****");
					} catch (Exception e) {
						e.printStackTrace();
						stopMailReading = true;
					}
				}
			}
		}

	}
	
	/* Function to return the number of unread mail in the inbox */
	public int numberOfUnreadMails(String processName, String userName,
			String password, String imapUrl, int imapPort) {

		Store store = null;
		try {
			// create properties field
			Properties properties = new Properties();
			Session session = Session.getDefaultInstance(properties);

			store = session.getStore("imaps");
			store.connect(imapUrl, imapPort, userName, password);
			logger.info("******** Connection Made ********");

			// create the folder object and open it
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);

			// retrieve the messages from the folder in an array and
			// store the number of unread mails in a counter
			Message messages[] = inbox.search(new FlagTerm(new Flags(
					Flags.Flag.SEEN), false));
			mailCount = messages.length;
			// close the store and folder objects
			inbox.close(true);
			store.close();

		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		} catch (MessagingException e) {
			e.printStackTrace();
		} finally {
			closeStore(store);
		}
		return mailCount;
	}
	
	/* Function to to monitor the inbox for new mail received */
	@SuppressWarnings("static-access")
	public void mails(String processName, String keyword, String currentDate,
			String userName, String password, String imapUrl, int imapPort,
			String SubjectContent, int counter) {

		SimpleDateFormat dateFormatter = new SimpleDateFormat(
				QAAutomationConstants.DATETIME_FORMAT);

		Store store = null;
		try {
			// create properties field
			Properties properties = new Properties();
			Session session = Session.getDefaultInstance(properties);
			store = session.getStore("imaps");
			store.connect(imapUrl, imapPort, userName, password);

			logger.info("******** Connection Made ********");

			// create the folder object and open it
			Folder inbox = store.getFolder("INBOX");
			inbox.open(Folder.READ_ONLY);

			// retrieve the messages from the folder in an array and
			// print it
			Message messages[] = inbox.search(new FlagTerm(new Flags(
					Flags.Flag.SEEN), false));

			logger.info("Number of Unread mails = " + messages.length);
			int delta = messages.length - existingMailCount;

			if (delta > 0) {
				for (int i = messages.length - 1, first = existingMailCount; i >= first; i--) {
					Message message = messages[i];

					logger.info("Reading Mail No.: " + (messages.length - i));
					String mailReceivedDate = dateFormatter.format(message
							.getSentDate());
					logger.info("Received mail Date : " + mailReceivedDate);
					System.out.println();
					Address[] from = message.getFrom();
					logger.info("Mail From  : " + from[0]);
					String FetchedSubject = message.getSubject();
					logger.info("FetchedSubject: " + FetchedSubject);
					logger.info("Content :");
					if (FetchedSubject != null && FetchedSubject.contains(SubjectContent)) {
						logger.info("****Subject matched****");

						processMessageBody(message, keyword, from);

					}

				}

			} else {
				logger.info("  No new unread mail(s) found!!  ");
			}

			// set the latest mail not found flag
			dateLatestMailNotFoundFlag = true;

			// close the store and folder objects
			inbox.close(true);
			store.close();

		} catch (NoSuchProviderException e) {
			e.printStackTrace();
		} catch (MessagingException e) {
			e.printStackTrace();
		} finally {
			closeStore(store);
		}
	}

	private static void closeStore(Store store) {
		if (store != null) {
			try {
				store.close();
			} catch (MessagingException e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * Function to process message body, determine if text message(simple or
	 * whether its multipart, and calling appropriate function to process
	 * multipart messages
	 */
	public static boolean processMessageBody(Message message, String keyword,
			Address[] from) {

		try {
			Object content = message.getContent();
			if (content instanceof String) {
				logger.info(content);
				String s = content.toString();
				boolean wordSearchFlag = wordSearch(keyword, s, from);
				if (wordSearchFlag)
					return true;
				else
					return false;

			} else if (content instanceof Multipart) {
				Multipart multiPart = (Multipart) content;
				boolean processMultipartFlag = procesMultiPart(multiPart,
						keyword, from);
				if (!processMultipartFlag) {
					return false;
				}
				return true;
			} else if (content instanceof InputStream) {
				InputStream inStream = (InputStream) content;
				int ch;
				while ((ch = inStream.read()) != -1)
					System.out.write(ch);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MessagingException e) {
			e.printStackTrace();
		}
		return false;
	}

	/*
	 * Function to process the first part of a multi-part message, calling
	 * itself again if that part is itself multipart
	 */
	public static boolean procesMultiPart(Multipart content, String keyword,
			Address[] from) {
		try {
			content.getCount();
			int index = 0;

			for (index = 0; index < 1; index++) {
				BodyPart bodyPart = content.getBodyPart(index);
				Object o = bodyPart.getContent();
				if (o instanceof String) {
					logger.info(o);
					String s = o.toString();
					boolean wordSearchFlag = wordSearch(keyword, s, from);

					if (!wordSearchFlag) {
						return false;
					}
					return true;
				}

				else if (o instanceof Multipart) {
					procesMultiPart((Multipart) o, keyword, from);
				}

			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (MessagingException e) {
			e.printStackTrace();
		}
		return false;
	}

	/*
	 * Function to search for the passcode in the input mail text, sends the
	 * terminating mail and terminates the application automatically
	 */
	public static boolean wordSearch(String word, String body, Address[] from) {
		boolean stopFlag = false;
		int count = 0;
		String[] arrayBody = body.split(" ");
		for (int i = 0; i < arrayBody.length; i++) {
			logger.info("MailInboxReader.wordSearch : " + arrayBody[i]);
			if (arrayBody[i].trim().toLowerCase().contains(word.toLowerCase())) {
				count++;
				logger.info("*********keyword matched********** for " + count
						+ " time");

				if (count >= 2) {
					logger.info(from[0]
							+ " has requested to terminate the IVPTESTMATE");
					logger.info("****** Closing down the application!! ******");

					// set the variable for the subject
					String startTime = Action.startTime;
					String subjectContent = "";
					String bodyContent = " ";

					String prodName = ApplicationThread.runOption;
					if (prodName == null) {
						prodName = GenericController.runOption;
					}

					subjectContent = ConfigFileReader.FirstMailSubject
							+ prodName
							+ ". StartTime on Server Machine is : "
							+ startTime;

					// set terminating email body
					bodyContent = "*** Terminating Demo Automation as requested by: "
							+ from[0] + " ***";

					List<String> attachments = new ArrayList<String>();
					logger.info("Sending termination mail to " + from[0]);
					new MailService().sendEmail(attachments, subjectContent,
							bodyContent);
					System.exit(0);
					stopFlag = true;
					break;
				}

			}
		}
		existingMailCount++;
		return stopFlag;

	}

}
