/*
 * Copies the oratab-style files in one folder into two combined text files and turns each active
 * entry into a row of a CSV extract. consolidateFileContent walks the folder. For each file it
 * takes the server name from extractFileName and calls readFileContent, which returns the raw
 * text. readFileContent also appends rows to the shared oratabDataExtracted buffer, which is
 * seeded with the header first and written out last.
 */
package com.sollerio.oratab;

import com.sollerio.poc.util.DBInfoExtractorUtils;
import com.sollerio.poc.util.DBInformationConstants;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class FileConsolidator {
	
	/**
	 * Lives as long as the instance, so a second consolidateFileContent call on the same object
	 * adds another header and keeps the earlier rows.
	 */
	private StringBuffer oratabDataExtracted = new StringBuffer("");

	/**
	 * Reads the server files found in the given folder and writes the
	 * consolidated content, the transaction content and the extracted
	 * database rows into output files in the same folder.
	 * 
	 * @param path
	 * @param outputFileName
	 * @param outputFileTransName
	 * @param extractedOutputFileName
	 */
	public void consolidateFileContent(String path, String outputFileName, String outputFileTransName,
			String extractedOutputFileName) {
		String tmpFileContent = "";
		StringBuffer fileContentSb = new StringBuffer("");
		StringBuffer fileContentTransSb = new StringBuffer("");
		oratabDataExtracted.append(DBInformationConstants.CONTENT_HEADER);
		oratabDataExtracted.append(DBInformationConstants.NEW_LINE);
		File file = new File(path);
		for (File currentFile : file.listFiles()) {
			// These are substring matches, so any name holding jar, txt or csv is skipped. This
			// also stops the tool's own txt and csv outputs from being read back on a later run.
			if (currentFile.getName() != null && !currentFile.getName().contains("jar") && !currentFile.getName().contains("txt") && !currentFile.getName().contains("csv")) {
				// Plain concatenation, so path must already end in a separator, which the executor
				// ensures.
				tmpFileContent = readFileContent(path + currentFile.getName(),  
						extractFileName(currentFile.getName()));
				// The consolidated file opens each file's text with a marker line, while the
				// transaction file gets the same text without markers.
				fileContentSb.append(DBInformationConstants.FILE_NAME_MARKER + currentFile.getName());
				fileContentSb.append('\n');
				fileContentSb.append(tmpFileContent);
				fileContentTransSb.append(tmpFileContent);
				tmpFileContent = "";
			}
		}
		DBInfoExtractorUtils.writeFileContent(fileContentSb, path, outputFileName);
		DBInfoExtractorUtils.writeFileContent(fileContentTransSb, path, outputFileTransName);
		DBInfoExtractorUtils.writeFileContent(oratabDataExtracted, path, extractedOutputFileName);
	}

	public String readFileContent(String fileNamewithPath, String systemName) {
		StringBuffer fileContent = new StringBuffer("");
		try {
			String line = "";
			String tmpLine = "";
			String serverType = "";
			File file = new File(fileNamewithPath);
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			while ((line = br.readLine()) != null) {
				fileContent.append(line);
				fileContent.append('\n');
				// Skip empty lines, comment lines and entries ending in N
				if (!DBInformationConstants.EMPTY_STR.equals(line) && !(line.contains(DBInformationConstants.HASH_CONST) && line.indexOf(DBInformationConstants.HASH_CONST) == 0) && 
						!line.toUpperCase().endsWith("N") ) {
					// A name holding both NT and LX counts as Windows, and one holding neither
					// leaves the server type empty.
					if (systemName != null && systemName.toUpperCase().contains("NT")) {
						serverType = "Windows";
					}else if (systemName != null && systemName.toUpperCase().contains("LX")) {
						serverType = "Linux";
					}
					
					tmpLine = line.replace("/app/oracle/product/db/12c/1", "Oracle 12C");
					tmpLine = tmpLine.replace("/app/oracle/product/db/12c/2", "Oracle 12C");
					tmpLine = tmpLine.replace("/app/oracle/product/db/11g/1" , "Oracle 11G");
					tmpLine = tmpLine.replace(DBInformationConstants.COLON_STR , DBInformationConstants.COMA_STR);
					
					// Three empty fields fill Host Name, Port and Service Name, and the split
					// entry fills SID, Version and Primary. For example,
					// ORCL:/app/oracle/product/db/12c/1:Y from srv01lx becomes
					// Oracle,srv01lx,Linux,,,,ORCL,Oracle 12C,Y, followed by two spaces.
					oratabDataExtracted.append(DBInformationConstants.ORACLE_CONST);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append(systemName);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append(serverType);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append(DBInformationConstants.EMPTY_STR);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append(DBInformationConstants.EMPTY_STR);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append(DBInformationConstants.EMPTY_STR);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append(tmpLine);
					oratabDataExtracted.append(DBInformationConstants.COMA_STR);
					oratabDataExtracted.append("  ");
					oratabDataExtracted.append(DBInformationConstants.NEW_LINE);
					
				}
				
			}
			br.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// On a read error the stack trace is printed and the text read so far is returned, and
		// rows already appended stay in the extract.
		return fileContent.toString();
	}
	
	public String extractFileName(String unprocessedFileName){
		String fileName = DBInformationConstants.EMPTY_STR;
		// Removes the prefix and suffix wherever they occur, so (oratab)_0_srv01lx_oratab gives
		// srv01lx.
		unprocessedFileName = unprocessedFileName.replace(DBInformationConstants.ORA_PREFIX_CONST, DBInformationConstants.EMPTY_STR);
		fileName = unprocessedFileName.replace(DBInformationConstants.ORA_EXTN_CONST, DBInformationConstants.EMPTY_STR);
		return fileName;
		
	}
}
