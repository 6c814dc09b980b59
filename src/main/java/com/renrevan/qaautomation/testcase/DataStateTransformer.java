/*
 * Saves the RowDataRecorder singleton to a recovery file and reads it back. The file name is
 * RECOVERY_PATH plus the run option plus .ser; serializeData takes the option from
 * GenericController and deserializeData from ApplicationThread, so both must hold the same value
 * for a read to find the written file.
 */
package com.renrevan.qaautomation.testcase;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.ui.ApplicationThread;
import com.renrevan.qaautomation.util.ConfigFileReader;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.apache.log4j.Logger;

public class DataStateTransformer {
	
	public static final Logger logger = Logger.getLogger(DataStateTransformer.class);
	
	
	public static void serializeData(){
		
		RowDataRecorder finalData = RowDataRecorder.getInstance();
		
		// Overwrites any earlier file; an IOException is logged and the save is skipped.
		try (FileOutputStream fout = new FileOutputStream(ConfigFileReader.RECOVERY_PATH+GenericController.runOption+".ser");
           ObjectOutputStream oout = new ObjectOutputStream(fout))
        {
           
           oout.writeObject(finalData);
           
        
		}
		catch(IOException e){
			logger.error(e);
			e.printStackTrace();
		}
	}
	
	
	public static RowDataRecorder deserializeData(){
		RowDataRecorder finalData = null; 
		 try (FileInputStream fin = new FileInputStream(ConfigFileReader.RECOVERY_PATH+ApplicationThread.runOption+".ser");
	         ObjectInputStream oin = new ObjectInputStream(fin))
	      {
	         finalData = (RowDataRecorder) oin.readObject();
	      }catch(IOException i){
	    	 logger.error(i.getMessage(),i);
	      }catch(ClassNotFoundException c) {
	    	  logger.error(c.getMessage(),c);
	      }
		 // Null when the file is missing or unreadable; otherwise a new object, separate from the
		 // singleton.
		 return finalData;
	}
}
