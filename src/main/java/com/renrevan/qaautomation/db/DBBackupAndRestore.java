package com.renrevan.qaautomation.db;

import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class DBBackupAndRestore {

	/* Database Backup and Restore through execution of bat files.
	 * The bat file name and directory are read from the loaded configuration.
	 */
	
	public static final Logger logger = Logger.getLogger(DBBackupAndRestore.class);
	
    static final String JDBC_DRIVER = "com.microsoft.sqlserver.jdbc.SQLServerDriver";
    static final String DB_URL = "jdbc:sqlserver://192.168.0.62/SCM05A"; 	// ReconBlankDB
    static final String USER = "sa";
    static final String PASS = "<password>";
	
	// main() method to run from editor itself
    public static void main(String[] args) {
    	
    	/* Step :
    	 * 1) After load environment run main method; args[0] is the config directory, as for the
    	 * program's other entries
    	*/
    	if (args.length > 0)
    		QAAutomationConstants.CONF_PATH = args[0];
    	ConfigFileReader.loadCommonProperties();
    	ConfigFileReader.loadProperties();
    	
    	// Running from the editor always performs the restore, never the backup.
    	reconBlankDbRestore();
    }

    // BackUp Recon Blank DB
    public static void reconBlankDbBackupConnString() 
    {
    	logger.info("Database Backup process initiated...");
    	
    	Connection con = null;
        Statement stmt = null;
    
        try {
        	  
        	   // Register JDBC driver
        	    Class.forName(JDBC_DRIVER);

        	    // Open a connection
        	    logger.info("Connecting to database...");
        	    con = DriverManager.getConnection(DB_URL, USER, PASS);
        	    logger.info("Connected database successfully...");
        	   
        	    // Execute a query
                stmt = con.createStatement();
                
                // This query serves only as a connectivity check against the server.
                String sql = "select getdate()";
                ResultSet rs = stmt.executeQuery(sql);
                
                logger.info("Data: " + (rs.next() ? rs.getString(1) : null));
               
                // Clean-up environment
                rs.close();
    } 
    catch(SQLException se) {
       //Handle errors for JDBC
       se.printStackTrace();
       logger.info("getSQLState: " + se.getSQLState());
       logger.info("getMessage: " + se.getMessage());
       logger.info("getClass: " + se.getClass());
    }
    catch(Exception e) {
       //Handle errors for Class.forName
       e.printStackTrace();
    } 
    finally {
       //finally block used to close resources
       try{
          if(stmt!=null)
             stmt.close();
       }catch(SQLException se){
    	   logger.info(se.getMessage());
       }
       
       // Each close has its own try block, so a failure closing the statement still lets the
       // connection close.
       try{
          if(con!=null)
             con.close();
       }catch(SQLException se){
          se.printStackTrace();
       }//end finally try
    } 	
  }
    
    // BackUp Blank DB
    public static void reconBlankDbBackup(){
    	logger.info("Blank Db Backup process initiated....");
    	String batFileName = ConfigFileReader.Db_BackUp_Recon;
    	String batFilePath = ConfigFileReader.Database_Directory;
    	
    	blankDbOperation(batFileName, batFilePath);
    	
    	logger.info("Blank Db Backup process complete....");
    }
    
    // BackUp Blank DB with Batch file parameters
    public static void reconBlankDbBackup(String batFileName, String batFilePath){
    	logger.info("Blank Db Backup process initiated....");
    	
    	blankDbOperation(batFileName, batFilePath);
    	
    	logger.info("Blank Db Backup process complete....");
    }
    
    public static void reconBlankDbRestore(){
    	logger.info("Blank Db Restore process initiated....");
    	String batFileName = ConfigFileReader.Db_Restore_Recon;
    	String batFilePath= ConfigFileReader.Database_Directory;
    	
    	blankDbOperation(batFileName, batFilePath);
    	
    	logger.info("Blank Db Restore process complete....");
    }
    
    // Restore DB with Batch file parameters
    public static void reconBlankDbRestore(String batFileName, String batFilePath){
    	logger.info("Blank Db Restore process initiated....");
    	
    	blankDbOperation(batFileName, batFilePath);
    	
    	logger.info("Blank Db Restore process complete....");
    }
    
    private static void blankDbOperation(String batFileName, String batFilePath) {
		// Blank recon DB process
    	try 
        {
    		// The directory and file name are joined with no separator, so the directory value
    		// must already end with one.
    		String batFile = batFilePath + batFileName;
    		
            // A single command string is split on whitespace, so a path containing spaces becomes
            // a program plus arguments. Its output goes to this program's, so a full pipe cannot
            // stall the wait below.
            Process p = new ProcessBuilder(batFile.trim().split("\\s+")).inheritIO().start();
          
            // wait for the process to finish
            p.waitFor();
           
            //destroy the subprocess
            p.destroy();
            
            logger.info("Exit value after Destroy: " + p.exitValue());
            logger.info("Batch File: " + batFile);	
        } 
        catch (IOException ex) {
        	logger.info(ex.getMessage());
        	throw new RuntimeException(ex);
        } catch (InterruptedException e) {
        	e.printStackTrace();
        }
	}

	public static void run(String runOption) {
    	
		// The no-argument backup and restore read their file names and directory from
		// ConfigFileReader fields, so these must be loaded first.
		ConfigFileReader.loadCommonProperties();
    	ConfigFileReader.loadProperties();
    	
		// Matching is exact and case-sensitive. Any other value only loads the properties, and a
		// null option throws NullPointerException.
		if(runOption.equals("BlankDbBackup")) {
			reconBlankDbBackup();
		}
		else if (runOption.equals("BlankDbRestore")) {
			reconBlankDbRestore();
		}
	} 
}
