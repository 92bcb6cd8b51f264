package com.sollerio.poc.core;

import com.sollerio.poc.util.DBInfoExtractorUtils;
import com.sollerio.poc.util.DBInformationConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @class : DBInfoExtractor
 * @type : Core class
 * @Usage : This core class attempts to extract relevant information from the consolidated tns file which is prepared by FileConsolidator component.
 * @UseCase : This component can be used to derive target database information from the master consolidate file.
 */
public class DBInfoExtractor {
	
	/**
	 * @method : extractInformation
	 * @param : inputFilePath 
	 * @param : inputFileName
	 * @param : outputFileName
	 * @usage : This method attempts to extract relevant information from the consolidated tns file which is prepared by FileConsolidator component.
	 */
	public void extractInformation(String inputFilePath,String inputFileName,String outputFileName){
		//variable and object declarations and initialization.
			boolean 			isValidContent 		= false;
			boolean 			checkSecondaryFlag 	= false;
			boolean 			newFileNameFound 	= false;
			String 				serverType			= DBInformationConstants.EMPTY_STR;
			String 				sid					= DBInformationConstants.EMPTY_STR;
			String 				port				= DBInformationConstants.EMPTY_STR;
			String              tmpLineVar			= DBInformationConstants.EMPTY_STR;
			String 				fileName 			= DBInformationConstants.EMPTY_STR;
			String 				hostName 			= DBInformationConstants.EMPTY_STR;
			String 				serviceName 		= DBInformationConstants.EMPTY_STR;
			String 				previousFileName 	= DBInformationConstants.EMPTY_STR;
			List<String> 		contentValidationList 		= new ArrayList<String>();
			List<String> 		fileContentList 			= new ArrayList<String>();
			StringBuffer 	 	dataInfoSB 				= new StringBuffer(DBInformationConstants.EMPTY_STR); 
			StringBuffer 	 	dataInfoSBTmp 			= new StringBuffer(DBInformationConstants.EMPTY_STR); 
			
			try {
					//Open the consolidated file, which is to be parsed for TNS content.
					File file 		= new File(inputFilePath + inputFileName);
					FileReader fr 	= new FileReader(file);
					BufferedReader br = new BufferedReader(fr);
					contentValidationList = DBInfoExtractorUtils.prepareContentList();
					String line;
					// Validate content and attempt to extract only relevant information another description. 
					while ((line = br.readLine()) != null) {
						String tmpLine = line;
						isValidContent = false;
						// A line containing any entry from prepareContentList is ignored
						// completely, including a file marker on it.
						isValidContent = DBInfoExtractorUtils.validateContent(tmpLine,contentValidationList);
						
						if(isValidContent){
							// A line containing "#" anywhere is not scanned for fields, but it can
							// still carry a file marker.
							if(tmpLine!= null && !tmpLine.contains(DBInformationConstants.HASH_CONST)){
								// Keys are matched on the upper-cased line and values come back
								// upper-cased, e.g. "(HOST = db1)(PORT = 1521)" gives host "DB1".
								if(tmpLine.toUpperCase().contains(DBInformationConstants.HOST_STR)
										&& tmpLine.contains(DBInformationConstants.EQUAL_STR))
									hostName = DBInfoExtractorUtils.extractSlicedString(tmpLine,DBInformationConstants.HOST_STR);
								
								// Skipped once the "(PORT" form has matched, until the next
								// DESCRIPTION line clears the flag.
								if(!checkSecondaryFlag 
										&& tmpLine.toUpperCase().contains(DBInformationConstants.PORT_STR)
										&& tmpLine.contains(DBInformationConstants.EQUAL_STR)){
									port = DBInfoExtractorUtils.extractSlicedString(tmpLine,DBInformationConstants.PORT_STR);
									// Only four-character ports are kept: "1521" stays, while "80"
									// or "15210" becomes empty.
									if(port.trim().length() != 4)
										port = DBInformationConstants.EMPTY_STR;
								}
								
								// Runs only while no port is held. This also retries a line whose
								// plain PORT value was just rejected, this time starting at
								// "(PORT".
								if(DBInformationConstants.EMPTY_STR.equals(port) 
										&& tmpLine.toUpperCase().contains(DBInformationConstants.PORT_STR_A)
										&& tmpLine.contains(DBInformationConstants.EQUAL_STR)){
									port = DBInfoExtractorUtils.extractSlicedString(tmpLine,DBInformationConstants.PORT_STR_A);
									checkSecondaryFlag = true;
									if(port.trim().length() != 4)
										port = DBInformationConstants.EMPTY_STR;
								}
								
								if(tmpLine.toUpperCase().contains(DBInformationConstants.SERVICE_NAME_STR) 
										&& tmpLine.contains(DBInformationConstants.EQUAL_STR))
									serviceName = DBInfoExtractorUtils.extractSlicedString(tmpLine,DBInformationConstants.SERVICE_NAME_STR);
								
								if(tmpLine.toUpperCase().contains(DBInformationConstants.SID_STR) 
										&& tmpLine.contains(DBInformationConstants.EQUAL_STR))
									sid = DBInfoExtractorUtils.extractSlicedString(tmpLine,DBInformationConstants.SID_STR);
								
								// A DESCRIPTION line writes out the values gathered since the
								// previous DESCRIPTION line, including any found on this line, and
								// then resets them.
								if(tmpLine.toUpperCase().contains(DBInformationConstants.DESCRIPTION)){
									String invalidContent = DBInformationConstants.EMPTY_STR;
									// The first DESCRIPTION after a file marker closes values
									// gathered under the previous file, so the invalid marker uses
									// previousFileName.
									if(newFileNameFound){
										newFileNameFound		= false;
										invalidContent   		=  previousFileName + DBInformationConstants.INVALID_CONTENT;
									}
									else
										invalidContent   		=  fileName + DBInformationConstants.INVALID_CONTENT;
									
									// Case-sensitive check: "NT" or "nt" in the name means
									// Windows, while "Nt" does not.
									if(fileName.contains("NT") || fileName.contains("nt"))
										serverType				= "Windows";
									else
										serverType				= "Linux";
									
									// The Oracle, file name and server type columns are written
									// only when a port was found.
									if(!DBInformationConstants.EMPTY_STR.equals(port)){
										dataInfoSBTmp.append(DBInformationConstants.ORACLE_CONST).append(DBInformationConstants.TOKEN_COMA);
										dataInfoSBTmp.append(fileName).append(DBInformationConstants.TOKEN_COMA);
										dataInfoSBTmp.append(serverType).append(DBInformationConstants.TOKEN_COMA);
									}
									dataInfoSBTmp.append(hostName).append(DBInformationConstants.TOKEN_COMA);
									dataInfoSBTmp.append(port).append(DBInformationConstants.TOKEN_COMA);
									dataInfoSBTmp.append(serviceName).append(DBInformationConstants.TOKEN_COMA);
									dataInfoSBTmp.append(sid).append(DBInformationConstants.TOKEN_COMA);
									// There can be error/invalid entries located after "DESCRIPTION" tag.
									// Remove them and try to obtain meaningful entry.
									tmpLineVar = dataInfoSBTmp.toString().replace(fileName, DBInformationConstants.EMPTY_STR);
									tmpLineVar = tmpLineVar.replace(",,,,,", DBInformationConstants.EMPTY_STR);
									// If every field is empty, the row is ",,,," (length 4), so
									// rows of four characters or fewer are dropped.
									if(tmpLineVar.length() > 4 && !invalidContent.equals(dataInfoSBTmp.toString())){
										dataInfoSB.append(dataInfoSBTmp.toString());
										// processFinalContent later removes every occurrence of
										// these strings from the collected rows.
										fileContentList.add(fileName + ",,,,,");
										dataInfoSB.append(DBInformationConstants.NEW_LINE);
									}
									dataInfoSBTmp    		= new StringBuffer(DBInformationConstants.EMPTY_STR);
									hostName 				= DBInformationConstants.EMPTY_STR;
									port					= DBInformationConstants.EMPTY_STR;
									serviceName  			= DBInformationConstants.EMPTY_STR;
									sid						= DBInformationConstants.EMPTY_STR;
									checkSecondaryFlag 		= false;
								}
							}
							// This block attempts to get file name from the combined file.
							if(isValidContent && tmpLine!= null && tmpLine.contains(DBInformationConstants.FILE_NAME_MARKER)){
									previousFileName  = fileName;
									// For example, "File_marker_^_(ora)_0_ABC_tnsnames.ora"
									// reduces to "ABC".
									fileName  = tmpLine.replace(DBInformationConstants.FILE_NAME_MARKER, DBInformationConstants.EMPTY_STR);
									fileName  = fileName.replace(DBInformationConstants.ORA_EXTN_CONST, DBInformationConstants.EMPTY_STR);
									fileName  = fileName.replace(DBInformationConstants.TNS_NAME_CONST, DBInformationConstants.EMPTY_STR);
									fileName  = fileName.replace(DBInformationConstants.ORA_PREFIX_CONST, DBInformationConstants.EMPTY_STR);
									newFileNameFound = true;
								}
						}
					}	
					br.close();
					fr.close();
					//Consolidate information, string manipulation and formatting prior writing to the file.
					dataInfoSBTmp = new StringBuffer(DBInfoExtractorUtils.processFinalContent(dataInfoSB, fileContentList));
					//Write manipulated/derived and relevant file contents to the output file.
					DBInfoExtractorUtils.writeFileContent(dataInfoSBTmp.toString(),inputFilePath,outputFileName);
		} catch (Exception ex) {
				ex.printStackTrace();
		}
	}
}
