package com.sollerio.poc.core;

import com.sollerio.poc.util.DBInfoExtractorUtils;
import com.sollerio.poc.util.DBInformationConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 * @class  : FileConsolidator
 * @type   : Core class
 * @target : Accepts a path which is representative of the TNS files as a parameter and combines all the TNS files to a single not-this-^-*.txt file.
 * @usage  : This component attempts to coalesce all .ora files to a master file, which can be used as a data source for further processing.
 *
 */
public class FileConsolidator {
	
	/**
	 * @method : consolidateFileContent
	 * @param : path , The physical path to which the information needs to be consolidated.
	 * @param : outputFileName , The output file name to be written to.
	 * @param : outputFileTransName, The output file name as a transaction file for future references.
	 * @usage : This method attempts to consolidate all .ora files to a master file.
	 */	
	public void  consolidateFileContent(String path, String outputFileName, String outputFileTransName){
		//Variable and object definitions.
			String 		tmpFileContent	 	= DBInformationConstants.EMPTY_STR;
			StringBuffer fileContentSb 		= new StringBuffer(DBInformationConstants.EMPTY_STR);
			StringBuffer fileContentTransSb = new StringBuffer(DBInformationConstants.EMPTY_STR);
			
			File file = new File(path);
			//Get all files under the given path and append the content to a single master file.
			File [] files = file.listFiles();
			// listFiles gives no guaranteed order, so entries in the master file can be in any
			// order.
			for(File f: files){
				// This is a substring test, not a suffix test: "x.ora.bak" is also included.
				if(f.getName().contains(DBInformationConstants.ORA_EXTN_CONST)){
					tmpFileContent = readFileContent(path+f.getName());
					// The marker sits on its own line ahead of each file's content.
					// DBInfoExtractor uses it to attribute entries to a file.
					fileContentSb.append(DBInformationConstants.FILE_NAME_MARKER+f.getName());
					fileContentSb.append('\n');
					fileContentSb.append(tmpFileContent);
					
					// The transaction file uses a different header that the extractor does not
					// recognise. Only the master file is parsed.
					fileContentTransSb.append("Placing content for the file>>>>" +f.getName());
					fileContentTransSb.append('\n');
					fileContentTransSb.append(tmpFileContent);
					tmpFileContent = DBInformationConstants.EMPTY_STR;
					
				}
			}
	      // Write to the output file.
		  DBInfoExtractorUtils.writeFileContent(fileContentSb.toString(),path,outputFileName);
		  DBInfoExtractorUtils.writeFileContent(fileContentTransSb.toString(),path,outputFileTransName);
	}
	
	/**
	 * @method : readFileContent
	 * @param : fileNamewithPath
	 * @return : fileContent 
	 * @usage : This method attempts to read entire content from a file.
	 */
	public String readFileContent(String fileNamewithPath){
		StringBuffer fileContent = new StringBuffer(DBInformationConstants.EMPTY_STR);
		try {
			File file = new File(fileNamewithPath);
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			String line;
			// Every line is re-terminated with '\n', so the original line endings are not kept.
			while ((line = br.readLine()) != null) {
				fileContent.append(line);
				fileContent.append('\n');
			}	
			br.close();
		}
		catch(Exception ex){
			// If the read fails, the content read so far is returned, and the file is still listed
			// with its marker.
			ex.printStackTrace();
		}
		return fileContent.toString();
	}
}
