package com.sollerio.poc.core;

import com.sollerio.poc.util.DBInformationConstants;

/**
 * @class  : DBInformationExecutor
 * @type   : Executor class
 * @target : Accepts a path which is representative of the TNS files as a parameter and combines all the TNS files to a single not-this-^-*.txt file and attempts to extract information which is relevant in determining the target database information.
 * @usage  : This component attempts to orchestrate the execution and data flow between core and/or util components.
 *
 */
public class DBInformationExecutor {
		
	public static void main(String[] args) {
		String filePath = DBInformationConstants.EMPTY_STR;
		try{
			// A trailing "/" is added because later code joins the path and the file name
			// directly. An empty first argument falls back to the working directory.
			if(args != null && args.length > 0 && !DBInformationConstants.EMPTY_STR.equals(args[0]))
				filePath = args[0] + "/";
			
			// Fall back to the working directory when no path is given.
			if(filePath == null || DBInformationConstants.EMPTY_STR.equals(filePath))
				filePath = System.getProperty("user.dir")+ "/";
			
			//Consolidate all files under the given directory into a single master file for further processing.  
			FileConsolidator fileConsolidator = new FileConsolidator();
			// The consolidated and transaction file names contain no ".ora", so a rerun does not
			// pick them up as input.
			fileConsolidator.consolidateFileContent(filePath,DBInformationConstants.CONSOLIDATED_OUTPUT_FILE_NAME,DBInformationConstants.CONSOLIDATED_TRANSACTION_FILE_NAME);
			// Extract relevant database information from the consolidated master file.
			DBInfoExtractor dbInfoExtractor = new DBInfoExtractor();
			// Must run after consolidation, because it reads the file just written into the same
			// directory.
			dbInfoExtractor.extractInformation(filePath,DBInformationConstants.CONSOLIDATED_OUTPUT_FILE_NAME,DBInformationConstants.CONSOLIDATED_DB_OUTPUT_FILE_NAME);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}
}
