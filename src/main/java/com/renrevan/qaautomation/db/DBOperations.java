/*
 * Runs backup, restore and script jobs for six configured database sets by launching an external
 * SQL command-line tool and moving backup files between folders. The constructor loads the
 * database properties, then copies ConfigFileReader's static values into per-set fields, and run
 * maps an option string to one set and one operation. A backup empties the set's staging folder,
 * runs the backup script, waits, checks the file count against configuration, then moves the files
 * either into the base folder or into a timestamped archive subfolder. A restore moves the current
 * restore files into a timestamped archive subfolder, copies the base files in, checks the count
 * and runs the restore script. The static afterAutomationBackupPath is shared by every instance
 * and is written only by archiveDB.
 */
package com.renrevan.qaautomation.db;

import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

public class DBOperations {

	public static final Logger logger = Logger.getLogger(DBOperations.class);

	/**
	 * Static, so the last post-automation backup of any instance wins; it stays null until
	 * archiveDB runs, and afterwards holds the archive folder plus the timestamp folder name.
	 */
	public static String afterAutomationBackupPath = null;

	/**
	 * Settings for the set used by the options ending in 8A; each group below has the same roles,
	 * and only the four SM groups carry an encryption script.
	 */
	private String host;
	private String userName;
	private String passwd;
	private String dbBackupScript;
	private String dbRestoreScript;
	private String dbBackupFiles;
	private String basedbArchive;
	private String dbRestoreFiles;
	private String dbArchive;
	private String dbFilesCount;
	private String SecMaster_Encryption_Script;

	/**
	 * Settings for the options ending in 8E.
	 */
	private String host2;
	private String userName2;
	private String passwd2;
	private String dbBackupScript2;
	private String dbRestoreScript2;
	private String dbBackupFiles2;
	private String basedbArchive2;
	private String dbRestoreFiles2;
	private String dbArchive2;
	private String dbFilesCount2;
	private String SecMaster_Encryption_Script2;

	/**
	 * Settings for the options ending in 8F.
	 */
	private String host3;
	private String userName3;
	private String passwd3;
	private String dbBackupScript3;
	private String dbRestoreScript3;
	private String dbBackupFiles3;
	private String basedbArchive3;
	private String dbRestoreFiles3;
	private String dbArchive3;
	private String dbFilesCount3;
	private String SecMaster_Encryption_Script3;

	/**
	 * Settings for the options ending in 5A.
	 */
	private String host4;
	private String userName4;
	private String passwd4;
	private String dbBackupScript4;
	private String dbRestoreScript4;
	private String dbBackupFiles4;
	private String basedbArchive4;
	private String dbRestoreFiles4;
	private String dbArchive4;
	private String dbFilesCount4;
	private String SecMaster_Encryption_Script4;

	/**
	 * Settings for the Recon options, with no encryption script.
	 */
	private String Reconhost;
	private String ReconuserName;
	private String Reconpasswd;
	private String RecondbBackupScript;
	private String RecondbRestoreScript;
	private String RecondbBackupFiles;
	private String ReconbasedbArchive;
	private String RecondbRestoreFiles;
	private String RecondbArchive;
	private String RecondbFilesCount;

	/**
	 * Settings for the Raptor options, with no encryption script.
	 */
	private String Raptorhost;
	private String RaptoruserName;
	private String Raptorpasswd;
	private String RaptordbBackupScript;
	private String RaptordbRestoreScript;
	private String RaptordbBackupFiles;
	private String RaptorbasedbArchive;
	private String RaptordbRestoreFiles;
	private String RaptordbArchive;
	private String RaptordbFilesCount;


	/**
	 * initialize reads ConfigFileReader's static fields, so it must run after both loaders; the
	 * values are captured once, and later changes to those statics do not reach this instance.
	 */
	public DBOperations() throws IOException {
		logger.info("Loading database properties");
		CommonPropertyLoader.loadDbPropertyFile();
		ConfigFileReader.loadDBProperties();
		initialize();
	}

	/**
	 * Copies each configured value into its field; a key missing from configuration leaves the
	 * matching field with whatever ConfigFileReader holds, and any failure shows up only when that
	 * set is used.
	 */
	private void initialize(){
		 host = ConfigFileReader.SMHost;
		 userName = ConfigFileReader.SMUser;
		 passwd = ConfigFileReader.SMPassword;
	     dbBackupScript = ConfigFileReader.SMDBBackupScript;
		 dbBackupFiles = ConfigFileReader.SMDbBackupFiles;
		 basedbArchive = ConfigFileReader.SMBaseDBArchive;
		 dbFilesCount = ConfigFileReader.SMFilesCount;
		 dbArchive = ConfigFileReader.SMDBArchive;
         dbRestoreScript = ConfigFileReader.SMDBRestoreScript;
		 dbRestoreFiles = ConfigFileReader.SMDbRestoreFiles;	 
	     SecMaster_Encryption_Script = ConfigFileReader.SMEncryptionScript;
	     
		 host2 = ConfigFileReader.SMHost2;
		 userName2 = ConfigFileReader.SMUser2;
		 passwd2 = ConfigFileReader.SMPassword2;
		 dbBackupScript2 = ConfigFileReader.SMDBBackupScript2;
		 dbBackupFiles2 = ConfigFileReader.SMDbBackupFiles2;
		 basedbArchive2 = ConfigFileReader.SMBaseDBArchive2;
		 dbFilesCount2 = ConfigFileReader.SMFilesCount2;
		 dbArchive2 = ConfigFileReader.SMDBArchive2;
		 dbRestoreScript2 = ConfigFileReader.SMDBRestoreScript2;
		 dbRestoreFiles2 = ConfigFileReader.SMDbRestoreFiles2;	
		 SecMaster_Encryption_Script2 = ConfigFileReader.SMEncryptionScript2;
		 
		 host3 = ConfigFileReader.SMHost3;
		 userName3 = ConfigFileReader.SMUser3;
		 passwd3 = ConfigFileReader.SMPassword3;
		 dbBackupScript3 = ConfigFileReader.SMDBBackupScript3;
		 dbBackupFiles3 = ConfigFileReader.SMDbBackupFiles3;
		 basedbArchive3= ConfigFileReader.SMBaseDBArchive3;
		 dbFilesCount3= ConfigFileReader.SMFilesCount3;
		 dbArchive3 = ConfigFileReader.SMDBArchive3;
		 dbRestoreScript3 = ConfigFileReader.SMDBRestoreScript3;
		 dbRestoreFiles3 = ConfigFileReader.SMDbRestoreFiles3;	
		 SecMaster_Encryption_Script3 = ConfigFileReader.SMEncryptionScript3;
		 
		 host4 = ConfigFileReader.SMHost4;
		 userName4 = ConfigFileReader.SMUser4;
		 passwd4 = ConfigFileReader.SMPassword4;
		 dbBackupScript4 = ConfigFileReader.SMDBBackupScript4;
		 dbBackupFiles4 = ConfigFileReader.SMDbBackupFiles4;
		 basedbArchive4 = ConfigFileReader.SMBaseDBArchive4;
		 dbFilesCount4= ConfigFileReader.SMFilesCount4;
		 dbArchive4 = ConfigFileReader.SMDBArchive4;
		 dbRestoreScript4 = ConfigFileReader.SMDBRestoreScript4;
		 dbRestoreFiles4 = ConfigFileReader.SMDbRestoreFiles4;	
		 SecMaster_Encryption_Script4 = ConfigFileReader.SMEncryptionScript4;
		 
		 Reconhost = ConfigFileReader.ReconHost;
		 ReconuserName = ConfigFileReader.ReconUser;
		 Reconpasswd = ConfigFileReader.ReconPassword;
		 RecondbBackupScript = ConfigFileReader.ReconDBBackupScript;
		 RecondbBackupFiles = ConfigFileReader.ReconDbBackupFiles;
		 ReconbasedbArchive = ConfigFileReader.ReconBaseDBArchive;
		 RecondbFilesCount = ConfigFileReader.ReconFilesCount;
		 RecondbArchive = ConfigFileReader.ReconDBArchive;
		 RecondbRestoreScript = ConfigFileReader.ReconDBRestoreScript;
		 RecondbRestoreFiles = ConfigFileReader.ReconDbRestoreFiles;	
		 
		 Raptorhost = ConfigFileReader.RaptorHost;
		 RaptoruserName = ConfigFileReader.RaptorUser;
		 Raptorpasswd = ConfigFileReader.RaptorPassword;
		 RaptordbBackupScript = ConfigFileReader.RaptorDBBackupScript;
		 RaptordbBackupFiles = ConfigFileReader.RaptorDbBackupFiles;
		 RaptorbasedbArchive = ConfigFileReader.RaptorBaseDBArchive;
		 RaptordbFilesCount = ConfigFileReader.RaptorFilesCount;
		 RaptordbArchive = ConfigFileReader.RaptorDBArchive;
		 RaptordbRestoreScript = ConfigFileReader.RaptorDBRestoreScript;
		 RaptordbRestoreFiles = ConfigFileReader.RaptorDbRestoreFiles;	
	}
	//BaseDBBackup prior to automation and BaseDBBackup after the automation
	public void run(String runOption) throws Exception{

		// runOption must not be null, because equals is called on it; matching is exact and
		// case-sensitive, and the Recon and Raptor names follow a different pattern from the SM
		// names (for example ReconPostDbBackup against PostBackup8A).
		logger.info("Running for option : "+runOption);

		//DATABASE 8A
		//BaeDB backup for SM 8( Prior to automation run )
		if(runOption.equals("BaseDBBackup8A")){
			BaseDBBackup(host,userName,passwd,dbBackupScript,dbBackupFiles,basedbArchive,dbFilesCount,dbArchive);
		}
		//PostDBBackup for SM 8(After automation run)
		else if(runOption.equals("PostBackup8A")){
			PostDBBackup(host,userName,passwd,dbBackupScript,dbBackupFiles,basedbArchive,dbFilesCount,dbArchive);
		}
		else if(runOption.equals("Restore8A")){
			// A restore uses the restore script and restore folder in place of the backup ones;
			// the base archive is the source of the restored files, and dbArchive receives the
			// files that were in the restore folder.
			DBRestore(host,userName,passwd,dbRestoreScript,basedbArchive,dbRestoreFiles,dbFilesCount,dbArchive);
		}

		//DATABASE 8E
		//BaeDB backup for SM 8E( Prior to automation run )
		else if(runOption.equals("BaseDBBackup8E")){
			BaseDBBackup(host2,userName2,passwd2,dbBackupScript2,dbBackupFiles2,basedbArchive2,dbFilesCount2,dbArchive2);
		}
		//PostDBBackup for SM 8E(After automation run)
		else if(runOption.equals("PostBackup8E")){
			PostDBBackup(host2,userName2,passwd2,dbBackupScript2,dbBackupFiles2,basedbArchive2,dbFilesCount2,dbArchive2);
		}
		else if(runOption.equals("Restore8E")){
			DBRestore(host2,userName2,passwd2,dbRestoreScript2,basedbArchive2,dbRestoreFiles2,dbFilesCount2,dbArchive2);
		}

		//DATABASE 8F
		//BaeDB backup for SM 8F( Prior to automation run )
		else if(runOption.equals("BaseDBBackup8F")){
			BaseDBBackup(host3,userName3,passwd3,dbBackupScript3,dbBackupFiles3,basedbArchive3,dbFilesCount3,dbArchive3);
			
		}
		//PostDBBackup for SM 8F(After automation run)
		else if(runOption.equals("PostBackup8F")){
			PostDBBackup(host3,userName3,passwd3,dbBackupScript3,dbBackupFiles3,basedbArchive3,dbFilesCount3,dbArchive3);
		}
		else if(runOption.equals("Restore8F")){
			DBRestore(host3,userName3,passwd3,dbRestoreScript3,basedbArchive3,dbRestoreFiles3,dbFilesCount3,dbArchive3);
		}
		
		//DATABASE 5A
		//BaeDB backup for SM 5A( Prior to automation run )
		else if(runOption.equals("BaseDBBackup5A")){
			BaseDBBackup(host4,userName4,passwd4,dbBackupScript4,dbBackupFiles4,basedbArchive4,dbFilesCount4,dbArchive4);
		}
		//PostDBBackup for SM 5A(After automation run)
		else if(runOption.equals("PostBackup5A")){
			PostDBBackup(host4,userName4,passwd4,dbBackupScript4,dbBackupFiles4,basedbArchive4,dbFilesCount4,dbArchive4);
		}
		else if(runOption.equals("Restore5A")){
			DBRestore(host4,userName4,passwd4,dbRestoreScript4,basedbArchive4,dbRestoreFiles4,dbFilesCount4,dbArchive4);
		}
		
		//DATABASE Encryption_Script_8A
		//Running of Encryption_Script_8A
		else if(runOption.equals("Encryption_Script8A")){
			// Encryption options only run the script against the set's host, with no file
			// handling.
			execute(host,userName,passwd,SecMaster_Encryption_Script);
		}
		
		//DATABASE Encryption_Script_8E
		//Running of Encryption_Script_8E
		else if(runOption.equals("Encryption_Script8E")){
			execute(host2,userName2,passwd2,SecMaster_Encryption_Script2);					
		}		
		
		//DATABASE Encryption_Script_8F
		//Running of Encryption_Script_8F
		else if(runOption.equals("Encryption_Script8F")){
			execute(host3,userName3,passwd3,SecMaster_Encryption_Script3);
		}
		//DATABASE Encryption_Script_5A
		//Running of Encryption_Script_5A
		else if(runOption.equals("Encryption_Script5A")){
			execute(host4,userName4,passwd4,SecMaster_Encryption_Script4);
		}
		
		//RECON
		else if(runOption.equals("ReconBaseDBBackup")){
			BaseDBBackup(Reconhost,ReconuserName,Reconpasswd,RecondbBackupScript,RecondbBackupFiles,ReconbasedbArchive,RecondbFilesCount,RecondbArchive);
		}
		else if(runOption.equals("ReconPostDbBackup")){
			PostDBBackup(Reconhost,ReconuserName,Reconpasswd,RecondbBackupScript,RecondbBackupFiles,ReconbasedbArchive,RecondbFilesCount,RecondbArchive);
		}
		else if(runOption.equals("ReconDbRestore")){
			DBRestore(Reconhost,ReconuserName,Reconpasswd,RecondbRestoreScript,ReconbasedbArchive,RecondbRestoreFiles,RecondbFilesCount,RecondbArchive);
		}
		
		//RAPTOR
		else if(runOption.equals("RaptorBaseDBBackup")){
			BaseDBBackup(Raptorhost,RaptoruserName,Raptorpasswd,RaptordbBackupScript,RaptordbBackupFiles,RaptorbasedbArchive,RaptordbFilesCount,RaptordbArchive);
		}
		else if(runOption.equals("RaptorPostDbBackup")){
			PostDBBackup(Raptorhost,RaptoruserName,Raptorpasswd,RaptordbBackupScript,RaptordbBackupFiles,RaptorbasedbArchive,RaptordbFilesCount,RaptordbArchive);
		}
		else if(runOption.equals("RaptorDbRestore")){
			DBRestore(Raptorhost,RaptoruserName,Raptorpasswd,RaptordbRestoreScript,RaptorbasedbArchive,RaptordbRestoreFiles,RaptordbFilesCount,RaptordbArchive);
		}
		
		else{
			// An unknown option is only logged; no exception reaches the caller.
			logger.info("RunOption doesn't exist in db confg.");
		}
	}


	/**
	 * Preconditions: dbBackupFiles is a directory path, or a path whose parent exists so that
	 * mkdir can create it, and dbFilesCount parses as an int; on success the staging folder ends
	 * empty and its files sit in basedbArchive.
	 */
	private void BaseDBBackup (String host,String userName,String passwd,String dbBackupScript,String dbBackupFiles,String basedbArchive,String dbFilesCount,String dbArchive) throws Exception{

		//Step 1 - Before backup, make sure BaseDBfiles folder is empty
		File source= new File(dbBackupFiles);
		// If the path exists as a plain file, listFiles returns null and the length check throws a
		// NullPointerException.
		if(source.exists()){
			if(source.listFiles().length != 0){
				for(File file:source.listFiles()){
					// Only direct children are deleted, and the return value of delete is ignored,
					// so a non-empty subfolder stays and counts toward the file total checked
					// after the backup.
					file.delete();
				}
				logger.info("All files deleted from the folder : "+dbBackupFiles);
			}else{
				logger.info("The folder : "+dbBackupFiles+" is empty");
			}
		}else{ 
			//Folder not exists so creating it
			source.mkdir();
			logger.info("Folder created : "+dbBackupFiles);
		}

		//Taking take backup from SQL
		execute(host,userName,passwd,dbBackupScript);

		// A fixed five-second wait before counting; files the backup produces after this point are
		// not counted.
		Thread.sleep(5000);

		logger.info("Moving Files to Base DB Folder");
		// The count must match exactly: with dbFilesCount "4" and three files present, the
		// exception is thrown and the files stay in the staging folder for the next run to delete.
		if(new File(dbBackupFiles).listFiles().length == Integer.parseInt(dbFilesCount))	{
			logger.info("Backup taken successfully before automation run");
			// Same-named files in the base folder are replaced, while base files with other names
			// stay, so the base folder can hold more than one run's files.
			archiveBase(dbBackupFiles, basedbArchive);
			logger.info("Back up files moved successfully to BaseDB folder");
		}else{
			logger.info("Number of files after Backup : "+new File(dbBackupFiles).listFiles().length);
			throw new Exception("File Count Mismatch");
		}
		return;
	}

	//BaseDBBackup after automation

	private void PostDBBackup (String host,String userName,String passwd,String dbBackupScript,String dbBackupFiles,String basedbArchive,String dbFilesCount,String dbArchive) throws Exception{

		// Same staging and count steps as BaseDBBackup, but the files go to a new timestamped
		// folder under dbArchive, so earlier post-automation backups are kept.
		File source= new File(dbBackupFiles);

		if(source.exists()){
			if(source.listFiles().length != 0){
				for(File file:source.listFiles()){	
					file.delete();
				}
				logger.info("All files deleted from the folder : "+dbBackupFiles);
			}else{
				logger.info("The folder : "+dbBackupFiles+" is empty");
			}
		}else{ 
			//Folder not exists so creating it
			source.mkdir();
			logger.info("Folder created : "+dbBackupFiles);
		}

		//Taking backup from SQL
		execute(host,userName,passwd,dbBackupScript);

		Thread.sleep(5000);

		logger.info("Moving Files to Archive Folder");
		if(new File(dbBackupFiles).listFiles().length == Integer.parseInt(dbFilesCount))	{
			logger.info("Backup taken successfully after automation run");
			// Records afterAutomationBackupPath as part of the move.
			archiveDB(dbBackupFiles, dbArchive);
			logger.info("Back up files moved successfully to Archive folder");
		}else{
			logger.info("Number of files after Backup : "+new File(dbBackupFiles).listFiles().length);
			throw new Exception("File Count Mismatch");
		}
		return;
	}

	/**
	 * Fails with an exception if the restore folder is not a directory or if the file count after
	 * copying differs from dbFilesCount; the restore script runs only when both checks pass.
	 */
	private void DBRestore (String host,String username,String password,String dbRestoreScript,String basedbArchive,String dbRestoreFiles,String dbFilesCount,String archiveFolder) throws Exception{

		String folderPath;

		//Step1 : Check restorefiles folder exists or not
		File restoreFolder = new File(dbRestoreFiles);
		File fileFromRestoreFolder;
		if (restoreFolder.isDirectory()){
			String[] fname = restoreFolder.list();
			// list counts subfolders as well as files, so a folder holding only subfolders still
			// triggers the archive step.
			if(fname.length>0){
				// archiveFolder is joined with no separator, so it must end with one for
				// FilesFromRestoreFolder to be created inside it: "/arch/" gives
				// "/arch/FilesFromRestoreFolder", while "/arch" gives the sibling
				// "/archFilesFromRestoreFolder".
				fileFromRestoreFolder = new File(archiveFolder+"FilesFromRestoreFolder");
				if (!fileFromRestoreFolder.exists())
					fileFromRestoreFolder.mkdir();
				// makeDir appends its timestamp straight onto this path, so the trailing separator
				// is what puts the stamped folder inside FilesFromRestoreFolder.
				folderPath = makeDir(fileFromRestoreFolder+File.separator);
				logger.info("Copying files from Restore folder to Archive->FilesFromRestoreFolder-> "+folderPath+" folder.....");
				// makeDir returned only the timestamp, so the full target path is rebuilt here
				// from the parent folder and that name.
				moveFiles(dbRestoreFiles,fileFromRestoreFolder+File.separator+folderPath);
				logger.info("Old restore files moved to Archive");
			}

			logger.info("Copying files from Base folder to Restore folder.....");
			// FileUtils.copyFile replaces restore files of the same name, and files with other
			// names remain and are counted in the check below.
			copyFiles(basedbArchive,dbRestoreFiles);
			logger.info("Restoring Database");
			File source = new File(dbRestoreFiles);
			// The count covers everything left in the restore folder, including anything the
			// earlier move could not take out.
			if(source.listFiles().length == Integer.parseInt(dbFilesCount))	{
				execute(host,username,password,dbRestoreScript);			
			}else {
				throw new Exception("File Count Mismatch.");
			}

		}else {
			throw new Exception("Restore folder missing............");
		}
	}


	/**
	 * Runtime.exec(String) splits the command on whitespace, so a host, user, password or script
	 * path containing spaces is passed as several arguments.
	 */
	private static void execute(String host , String dbuser, String dbpwd, String dbscript) {
		try {

			String cmd = QAAutomationConstants.SQL_CMD + " -S "
					+ host + " -U " + dbuser
					+ " -P " + dbpwd
					+ " -i " + dbscript;
			// the password is masked in the logged command
			logger.info("running command : " + cmd.replace(" -P " + dbpwd, " -P ****"));
			// A non-zero exit status or any exception is logged below and raised to the caller as an
			// IllegalStateException.
			Process p =Runtime.getRuntime().exec(cmd);
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String line = null;
			// Each line of the tool's standard output goes to the logger and to LogWriter; the
			// loop ends when the process closes that stream.
			while((line = input.readLine()) != null) {
				logger.info(line);
				logger.info(line);
				LogWriter.writeLog(line);
			}
			input.close();
			// waitFor is reached only after the output is fully read, and it supplies the exit
			// code checked next.
			int exitCode = p.waitFor();
			if (exitCode != 0) {
				throw new IOException("SQL command exited with status " + exitCode);
			}
		}
		catch (Exception err) {
			logger.error(err);
			err.printStackTrace();
			throw new IllegalStateException("SQL command failed", err);
		}
	}


	/**
	 * Moves every entry of source into a new timestamped folder under destination, using
	 * File.renameTo, which can fail when the two folders are on different file systems.
	 */
	private static void archiveDB(String source,String destination){
		File sourceFile = null, destFile = null;

		try{
			sourceFile = new File(source);
			destFile = new File(destination);
			// makeDir uses destination plus the timestamp, while the paths below use destFile,
			// which drops a trailing separator. The two match only when destination ends with a
			// separator.
			String ts = makeDir(destination);
			// Set before any file is moved, so it names the new folder even when some or all moves
			// fail.
			afterAutomationBackupPath = destFile+File.separator+ts;
			for (File file : sourceFile.listFiles()) {
				String x = sourceFile+File.separator+file.getName();
				String y = destFile+File.separator+ts+File.separator+file.getName();
				File f1 = new File(x);
				// A failed rename is only printed and the loop goes on, leaving that file in the
				// source folder.
				if(f1.renameTo(new File(y))){
					System.out.println("moved: "+y);
				}else{
					System.out.println("unable to move: "+y);
				}		
			}	
		}catch(Exception ex){
			ex.printStackTrace();
		}

	}

	/**
	 * Moves the files straight into destination, keyed only by file name, replacing files of the
	 * same name. A move that fails is raised as an IllegalStateException.
	 */
	private static void archiveBase(String source,String destination){
		File sourceFile = null, destFile = null;

		try{
			sourceFile = new File(source);
			destFile = new File(destination);
			for (File file : sourceFile.listFiles()) {
				String x = sourceFile+File.separator+file.getName();
				String y = destFile+File.separator+file.getName();
				File f1 = new File(x);
				// The existing target is removed first because File.renameTo's behaviour with an
				// existing target depends on the platform; if the rename then fails, the old base
				// file is already gone.
				new File(y).delete();
				if(f1.renameTo(new File(y))){
					System.out.println("moved: "+y);
				}else{
					throw new IOException("unable to move: "+y);
				}		
			}	
		}catch(Exception ex){
			ex.printStackTrace();
			throw new IllegalStateException("Base backup files could not be moved to " + destination, ex);
		}

	}

	/**
	 * The name has 14 digits, down to the second, so names sort in time order as strings; two
	 * calls within the same second give the same name, mkdir then quietly fails, and both callers
	 * share one folder.
	 */
	private static String makeDir(String destination) {
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = new Date();
		String ts = dateFormat.format(date);
		File file = new File(destination+ts);
		// mkdir creates only the last path element and its result is ignored, so a missing parent
		// surfaces later as failed moves.
		file.mkdir();
		return ts;
	}


	/**
	 * Copies each entry of the first folder into the second by name; the first IOException, for
	 * example from a subfolder, stops the remaining copies and is printed, not thrown.
	 */
	private static void copyFiles(String dbArchive,String dbRestoreFiles){
		File source = new File(dbArchive);
		File dest = new File(dbRestoreFiles);
		try {
			for (File file : source.listFiles()) {
				String x = source+File.separator+file.getName();
				String y = dest+File.separator+file.getName();
				File f1 = new File(x);
				FileUtils.copyFile(f1, new File(y));

			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * FileUtils.moveFile refuses an existing destination file, so a name clash raises an
	 * IOException that stops the remaining moves; the exception is printed and not passed to the
	 * caller.
	 */
	private static void moveFiles(String dbArchive,String dbRestoreFiles){
		File source = new File(dbArchive);
		File dest = new File(dbRestoreFiles);
		try {
			for (File file : source.listFiles()) {
				String x = source+File.separator+file.getName();
				String y = dest+File.separator+file.getName();
				File f1 = new File(x);
				FileUtils.moveFile(f1, new File(y));	
				logger.info("Moved "+x);
				
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
