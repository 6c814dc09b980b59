/*
 * Collects the failed rows of a run in one lazily created shared instance, keyed by
 * KeyValueGenerator; DataStateTransformer serializes that instance.
 */
package com.renrevan.qaautomation.testcase;

import java.io.Serializable;
import java.util.HashMap;

import org.apache.log4j.Logger;

public class RowDataRecorder implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public static final Logger logger = Logger.getLogger(RowDataRecorder.class);
	public HashMap<KeyValueGenerator,CacheFailedDetail> failedValue = new HashMap<KeyValueGenerator,CacheFailedDetail>();
	
	private static RowDataRecorder instance;
	
	private RowDataRecorder(){

	}
	
	public static RowDataRecorder getInstance(){
		if(instance==null){
			instance= new RowDataRecorder();
		}
		return instance;
	}
	
	public void recordTcRow(KeyValueGenerator kv,CacheFailedDetail detail){
		
		// Keys compare by identity, so each new key adds an entry; the whole map is logged after
		// every insert.
		failedValue.put(kv,detail);
		logger.info(failedValue);
		logger.info("Size of Hashtable : "+failedValue.size());
	}
	

}
