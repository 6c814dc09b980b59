/*
 * Builds and sends test-run report mails through JavaMail over authenticated STARTTLS SMTP. Each
 * send path first gets a Session from setMailProperties and then calls setMailMessage. That call
 * sets the sender, picks recipients from the input workbook's "Mail Config" sheet or from the
 * configuration, and stores them in the static mailTO and mailCC fields that the senders later
 * log. The report and alert variants build their multipart through setMailBody or
 * setMailBodyCustom, whose summary parts read FlowHelper's counters at call time. A
 * MessagingException from a send is caught and only printed or logged.
 */
package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.flow.FlowHelper;
import com.renrevan.qaautomation.ui.Action;
import com.renrevan.qaautomation.ui.ApplicationThread;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * Sends report mails over SMTP with the configured host, port and sender
 * credentials. Recipients come either from the "Mail Config" sheet of the
 * input workbook or from the configuration file.
 */
public class MailService {
    public static final Logger logger = Logger.getLogger(MailService.class);
    public static final Properties usrprop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.USER_CONF);
    /**
     * Formatted once at class load with a day-month-year, 12-hour pattern, so every subject that
     * uses it carries the load time, not the send time.
     */
    public static String dateTimeMail = AutomationUtil.currentDateTime("dd-MM-yyyy h:mm a");
    /**
     * Assigned by setMailMessage from the freshly read workbook and reassigned by getMailConfig
     * from whichever workbook GenericController holds then; static, so all instances share it.
     */
    public static Sheet sheetName;
    /**
     * mailTO and mailCC hold the recipient strings chosen by the most recent setMailMessage call;
     * the senders read them afterwards only for log output.
     */
    public static String mailTO;
    public static String mailCC;

    /**
     * Sends an HTML mail whose body is the writer's accumulated text, with no attachment; the
     * subject ends with the class-load timestamp.
     */
    public static void sendEmail(StringWriter text) {
        Session session = setMailProperties();
        try {
            MimeMessage msg = setMailMessage(session);
            msg.setSubject(ConfigFileReader.SendMailSubject + " FogBugz Report " + " for dated : "+dateTimeMail);
            msg.setContent(text.toString(),"text/html");
            logger.info("From: "+ConfigFileReader.SendMailFrom);
            logger.info("To: "+mailTO);
            logger.info("CC: "+mailCC);
            Transport.send(msg);
            System.out.println("Mail sent successfully to " + mailTO+" "+mailCC);
            logger.info("Mail sent successfully to " + mailTO+" "+mailCC);
        } catch (MessagingException mx) {
            System.out.println("Mail sending failed, exception: " + mx);
            mx.printStackTrace();
        }
    }

    /**
     * Attaches the output file at path + inputFile, joined with no separator, so path must end
     * with a separator or a file-name prefix; MailThread passes the output directory plus the
     * output file prefix. When testCaseUpdate equals "true" in any letter case, a zip made by
     * AutomationUtil.createZipFile is attached too.
     */
    public void sendEmail(String path, String inputFile, String runOption,String status) {

        Session session = setMailProperties();
        try {
            logger.info("Current Status: "+status);
            String filename = inputFile;
            System.out.println("filename::" + filename);
            DataSource source = new FileDataSource(path + filename);
            DataSource testCaseSource = null;
            File testCaseFile = null;
            MimeMessage msg = setMailMessage(session);
            msg.setSubject(ConfigFileReader.SendMailSubject +" "+runOption+". Time: "+Action.startTime);
            Multipart multipart;
            if(ConfigFileReader.testCaseUpdate.toLowerCase().equals("true")){
                testCaseFile = AutomationUtil.createZipFile();
                testCaseSource = new FileDataSource(testCaseFile.getAbsolutePath());
                multipart = setMailBody(filename, source, testCaseFile.getName(), testCaseSource, status);
            }else{
                multipart = setMailBody(filename, source, status);
            }
            msg.setContent(multipart);
            // Logs null when no zip was created.
            logger.info("Attached Test Case File: "+testCaseFile);
            logger.info("From: "+ConfigFileReader.SendMailFrom);
            logger.info("To: "+mailTO);
            logger.info("CC: "+mailCC);
            logger.info("Attached Output File: "+filename);
            Transport.send(msg);
            System.out.println("Mail sent successfully to " + mailTO+mailCC);
            logger.info("Mail sent successfully to " + mailTO+" "+mailCC);
        } catch (MessagingException mx) {
            System.out.println("Mail sending failed, exception: " + mx);
        } catch(Exception e){
            logger.info(e.getMessage());
            e.printStackTrace();
        }
        
    }

    /**
     * Sends an urgent alert with a caller-given subject fragment and bold text, attaching the
     * output file and LongLoad.jpg from the error-screen directory, the directory where
     * MailThread's long-load check saves its screenshot.
     */
    public void sendEmail(String path, String inputFile, String runOption, String criticalSubject, String criticalBody){
        Session session = setMailProperties();
        try {
            String filename = inputFile;
            logger.info("filename::" + filename);
            DataSource source = new FileDataSource(path + filename);
            DataSource sourceError = new FileDataSource(ConfigFileReader.ImageErrorScreenDirectory+File.separator + "LongLoad.jpg");
            MimeMessage msg = setMailMessage(session);
            msg.setSubject(ConfigFileReader.SendMailSubject + " " + criticalSubject + " for " + runOption);
            Multipart multipart = setMailBodyCustom(filename, source, sourceError, criticalBody);
            msg.setContent(multipart);
            logger.info("From: " + ConfigFileReader.SendMailFrom);
            logger.info("To: " + mailTO);
            logger.info("CC: "+mailCC);
            logger.info("Attached File: " + filename);
            Transport.send(msg);
            logger.info("Mail sent successfully to " + mailTO+" "+mailCC);
        } catch (MessagingException mx) {
            logger.info("Mail sending failed, exception: " + mx);
        }
    }
    
    /**
     * Each path in the list is attached under its own file name; an empty list gives a mail with
     * only the HTML body. Attachments are added first, so the body is the last part of the
     * multipart.
     */
    public void sendEmail(List<String> attachments, String subject, String body){
        try{
            Session session = setMailProperties();
            MimeMessage msg = setMailMessage(session);
            msg.setSubject(subject);
            BodyPart messageBodyPart = new MimeBodyPart();
            messageBodyPart.setContent(body, "text/html");
            Multipart multipart = new MimeMultipart();
            for(String atchmnt : attachments){
                File file = new File(atchmnt);
                logger.info("Attaching filename : "+file.getName());
                DataSource source = new FileDataSource(file);
                MimeBodyPart messageBodyAttachment = new MimeBodyPart();
                messageBodyAttachment.setDataHandler(new DataHandler(source));
                messageBodyAttachment.setFileName(file.getName());
                multipart.addBodyPart(messageBodyAttachment);
            }
            multipart.addBodyPart(messageBodyPart);
            msg.setContent(multipart);
            logger.info("To: "+mailTO);
            logger.info("CC: "+mailCC);
            Transport.send(msg);
            logger.info("Mail sent successfully to " + mailTO+" "+mailCC);
        } catch (MessagingException mx) {
            // Besides logging, a failed send sets MailInboxReader's stopMailReading flag.
            MailInboxReader.stopMailReading = true;
            logger.info("Mail sending failed, exception: " + mx);
        }
        
    }
    
    /**
     * Session.getInstance builds a new Session, not the shared default, for each call. The
     * authenticator logs in with the sender address as the user name, so SendMailFrom must be both
     * the From address and a valid login.
     */
    public static Session setMailProperties() {
        logger.info("Mail API is running....");
        Properties props = new Properties();
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.starttls.enable", "true");
        props.put("mail.smtp.host", ConfigFileReader.SendMailHost);
        props.put("mail.smtp.port", ConfigFileReader.SendMailPort); 

        Session session = Session.getInstance(props,
                new Authenticator() {
                    @Override
                    protected PasswordAuthentication getPasswordAuthentication() {
                        return new PasswordAuthentication(ConfigFileReader.SendMailFrom, ConfigFileReader.SendMailPassword);
                    }
                });
        return session;
    }

    /**
     * Must run before any sender logs mailTO or mailCC, because this is where they are assigned.
     * The workbook name is the run option plus ".xls", for example Smoke gives Smoke.xls under
     * InputDirectory, or GenericController.xlsName when no run option is set.
     */
    public static MimeMessage setMailMessage(Session session) throws MessagingException, AddressException {
        MimeMessage msg = new MimeMessage(session);
        msg.setFrom(new InternetAddress(ConfigFileReader.SendMailFrom));
        String xlsPath = ConfigFileReader.InputDirectory;
        String xlsName = ApplicationThread.runOption;
        
        if(xlsName == null){
        	xlsName = GenericController.xlsName;
        }else{
        	xlsName = xlsName + ".xls";
        }
        
        try {
        	// The workbook must be loaded before getMailConfig, which reads
        	// GenericController.workbook directly. A run in progress keeps the workbook it holds,
        	// with the placeholders its flows have filled in.
        	Workbook running = GenericController.workbook;
        	GenericController.readInputSheet(xlsPath+xlsName);
        	sheetName = GenericController.workbook.getSheet("Mail Config");
        	if (running != null)
        		GenericController.workbook = running;
        } catch (IOException e) { 
			e.printStackTrace();
		}
        try{
            // The sheet is used only when the setting is exactly the lowercase string "true" and
            // the sheet exists. POI indexes are zero-based, so TO comes from cell B2 and CC from
            // cell B3.
            if(ConfigFileReader.RecipientfromInputSheet.equals("true") && ConfigFileReader.RecipientfromInputSheet!= null && sheetName!= null){
                mailTO = getMailConfig(1, 1);
                mailCC = getMailConfig(2, 1);
                // The String form of setRecipients parses a comma-separated list, so one cell may
                // hold several addresses.
                msg.setRecipients(Message.RecipientType.TO, mailTO);
                msg.setRecipients(Message.RecipientType.CC, mailCC);
            }else{
                mailTO = ConfigFileReader.SendMailTo;
                mailCC = ConfigFileReader.SendMailCC;
                msg.setRecipients(Message.RecipientType.TO, mailTO);
                msg.setRecipients(Message.RecipientType.CC, mailCC);
            }
        }catch(Exception e){
                mailTO = ConfigFileReader.SendMailTo;
                mailCC = ConfigFileReader.SendMailCC;
                msg.setRecipients(Message.RecipientType.TO, ConfigFileReader.SendMailTo);
                msg.setRecipients(Message.RecipientType.CC, ConfigFileReader.SendMailCC);
        }
        msg.setSentDate(new Date());
        return msg;
    }
    
    /**
     * Returns one cell's text from "Mail Config", or "" when the cell is absent. It re-reads the
     * sheet from GenericController.workbook, which after setMailMessage may be the running
     * workbook and not the one just loaded. A missing row throws NullPointerException, which
     * setMailMessage catches.
     */
    public static String getMailConfig(int row, int cell){
    	String recipient = "";
    	sheetName = GenericController.workbook.getSheet("Mail Config");
		if(sheetName.getRow(row).getCell(cell)!= null){
			recipient  = sheetName.getRow(row).getCell(cell).toString();
		}
    	return recipient;
    }
    
    /**
     * Parts go in a fixed order: total, passed and failed counts, the status line, the configured
     * body, the output file, then the zip under testCaseFile when that name is not null. The
     * counts are whatever FlowHelper holds at the moment of the call.
     */
    public Multipart setMailBody(String filename, DataSource source, String testCaseFile, DataSource testCaseSource, String status) throws MessagingException {
        //Summary counts
	BodyPart messageBodyPart1 = new MimeBodyPart();  
	messageBodyPart1.setContent("<b>Total Test Cases : " + FlowHelper.numOfTestCaseTotal + "<b>", "text/html");  

	BodyPart messageBodyPart2 = new MimeBodyPart();  
	messageBodyPart2.setContent("<br><b>Passed Test Cases : " + FlowHelper.totalPassedSummary + "<b>", "text/html");  

	BodyPart messageBodyPart3 = new MimeBodyPart();  
	messageBodyPart3.setContent("<br><b>Failed Test Cases : " + FlowHelper.totalFailedSummary + "<b>", "text/html");  
        
        BodyPart messageBodyPart7 = new MimeBodyPart();  
	messageBodyPart7.setContent("<br><b>Status : " + status + "<b>", "text/html"); 

	MimeBodyPart messageBodyPart5 = new MimeBodyPart();

	//Mail body
	BodyPart messageBodyPart4 = new MimeBodyPart();   
        messageBodyPart4.setContent(ConfigFileReader.SendMailBody, "text/html");

	//Output file attachment
	messageBodyPart5.setDataHandler(new DataHandler(source));
	messageBodyPart5.setFileName(filename);
            
        Multipart multipart = new MimeMultipart();  
	multipart.addBodyPart(messageBodyPart1);
	multipart.addBodyPart(messageBodyPart2);
	multipart.addBodyPart(messageBodyPart3);
        multipart.addBodyPart(messageBodyPart7);
	multipart.addBodyPart(messageBodyPart4);
	multipart.addBodyPart(messageBodyPart5);
        
        // testCaseSource is read only here, so it may be null whenever testCaseFile is null.
        if(testCaseFile!=null){
            MimeBodyPart messageBodyPart6 = new MimeBodyPart();
            messageBodyPart6.setDataHandler(new DataHandler(testCaseSource));
            messageBodyPart6.setFileName(testCaseFile);

            multipart.addBodyPart(messageBodyPart6);
        }
        
        return multipart;
    }
    
    /**
     * Same parts in the same order as the five-argument overload, without the zip; any layout
     * change has to be made in both.
     */
    public Multipart setMailBody(String filename, DataSource source, String status) throws MessagingException {
         //Summary counts
	BodyPart messageBodyPart1 = new MimeBodyPart();  
	messageBodyPart1.setContent("<b>Total Test Cases : " + FlowHelper.numOfTestCaseTotal + "<b>", "text/html");  

	BodyPart messageBodyPart2 = new MimeBodyPart();  
	messageBodyPart2.setContent("<br><b>Passed Test Cases : " + FlowHelper.totalPassedSummary + "<b>", "text/html");  

	BodyPart messageBodyPart3 = new MimeBodyPart();  
	messageBodyPart3.setContent("<br><b>Failed Test Cases : " + FlowHelper.totalFailedSummary + "<b>", "text/html");  
        
        BodyPart messageBodyPart7 = new MimeBodyPart();  
	messageBodyPart7.setContent("<br><b>Status : " + status + "<b>", "text/html"); 

	MimeBodyPart messageBodyPart5 = new MimeBodyPart();

	//Mail body
	BodyPart messageBodyPart4 = new MimeBodyPart();   
        messageBodyPart4.setContent(ConfigFileReader.SendMailBody, "text/html");

	//Output file attachment
	messageBodyPart5.setDataHandler(new DataHandler(source));
	messageBodyPart5.setFileName(filename);
            
        Multipart multipart = new MimeMultipart();  
	multipart.addBodyPart(messageBodyPart1);
	multipart.addBodyPart(messageBodyPart2);
	multipart.addBodyPart(messageBodyPart3);
        multipart.addBodyPart(messageBodyPart7);
	multipart.addBodyPart(messageBodyPart4);
	multipart.addBodyPart(messageBodyPart5); 
        
        return multipart;
    }
    
    /**
     * sourceError must be a FileDataSource, because it is cast to one below to test whether its
     * file exists.
     */
    public Multipart setMailBodyCustom(String filename, DataSource source, DataSource sourceError, String criticalTxt) throws MessagingException{
        //Critical message followed by summary counts
	BodyPart messageBodyPart0 = new MimeBodyPart();
	messageBodyPart0.setContent("<b>" + criticalTxt + "<br/>" + "<b>", "text/html");
    
	BodyPart messageBodyPart1 = new MimeBodyPart();
	messageBodyPart1.setContent("<b>Total Test Cases : " + FlowHelper.numOfTestCaseTotal + "<b>", "text/html");

	BodyPart messageBodyPart2 = new MimeBodyPart();
	messageBodyPart2.setContent("<br><b>Passed Test Cases : " + FlowHelper.totalPassedSummary + "<b>", "text/html");

	BodyPart messageBodyPart3 = new MimeBodyPart();
	messageBodyPart3.setContent("<br><b>Failed Test Cases : " + FlowHelper.totalFailedSummary + "<b>", "text/html");

	//Output file attachment
	MimeBodyPart messageBodyPart4 = new MimeBodyPart();

	messageBodyPart4.setDataHandler(new DataHandler(source));
	messageBodyPart4.setFileName(filename);

        //Long load screenshot attachment
        MimeBodyPart messageBodyPart5 = new MimeBodyPart();
	messageBodyPart5.setDataHandler(new DataHandler(sourceError));
	// A FileDataSource's name is its file name, so the screenshot is attached as LongLoad.jpg.
	messageBodyPart5.setFileName(sourceError.getName());
            
        Multipart multipart = new MimeMultipart();
	multipart.addBodyPart(messageBodyPart0);
	multipart.addBodyPart(messageBodyPart1);
	multipart.addBodyPart(messageBodyPart2);
	multipart.addBodyPart(messageBodyPart3);
	multipart.addBodyPart(messageBodyPart4);
	// Attached only when a long-load screenshot was taken; a timeout alert may come without one.
	if (((FileDataSource) sourceError).getFile().exists())
		multipart.addBodyPart(messageBodyPart5);
        
        return multipart;

    }
}
