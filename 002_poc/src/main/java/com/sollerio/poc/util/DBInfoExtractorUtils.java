package com.sollerio.poc.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * @class : DBInfoExtractorUtils
 * @type  : Utility and/or supporting class.
 * @usage : This utility class attempts to fulfill various purpose in the overall execution flow.
 */
public class DBInfoExtractorUtils {

	/**
	 * @method : writeFileContent
	 * @param : fileContentStr
	 * @param : path
	 * @param : fileName
	 * @return : transMessage
	 * @usage : This method attempts to write data to the physical file.
	 */	
	public static String writeFileContent(String fileContentStr, String path, String fileName){
		String transMessage = DBInformationConstants.EMPTY_STR;
		FileWriter fw 	  	 	= null;
		BufferedWriter bw 		= null;
		try{
			File file 		= new File(path + fileName);
			// FileWriter replaces any existing file and uses the platform default charset.
			fw 	= new FileWriter(file);
			bw = new BufferedWriter(fw);
	        bw.write(fileContentStr);
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		finally{
			// If opening failed, bw is null; the resulting NullPointerException is caught here and
			// printed.
			try{
				bw.close();
				fw.close();
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
		// Always returns an empty string.
		return transMessage;
	}
	
	/**
	 * @method : processFinalContent 
	 * @param : dataInfoSB
	 * @param : fileContentList
	 * @return : database transaction content. 
	 * @usage : This method attempts to process the filtered information and makes it ready for database persistence.
	 */	
	public static String processFinalContent(StringBuffer dataInfoSB,
			List<String> fileContentList) {
		String tempStr = DBInformationConstants.EMPTY_STR;
		StringBuffer processeddataInfoSBTmp = new StringBuffer(DBInformationConstants.EMPTY_STR);
		processeddataInfoSBTmp.append(DBInformationConstants.CONTENT_HEADER);
		processeddataInfoSBTmp.append(DBInformationConstants.NEW_LINE);
		String dataInfoSBstr = dataInfoSB.toString();
		for(String tempString:fileContentList)
		{
			// Each entry is removed wherever it occurs in the text, not only as a whole line.
			dataInfoSBstr = dataInfoSBstr.replace(tempString,DBInformationConstants.EMPTY_STR);
		}
		// StringTokenizer never yields empty tokens, so blank lines are dropped.
		StringTokenizer contentToken = new StringTokenizer(dataInfoSBstr,DBInformationConstants.NEW_LINE);

		while (contentToken.hasMoreElements()){
			tempStr = contentToken.nextToken();
			if(!DBInformationConstants.EMPTY_STR.equals(tempStr)){
				processeddataInfoSBTmp.append(tempStr);
				processeddataInfoSBTmp.append(DBInformationConstants.NEW_LINE);
			}
		}
		return processeddataInfoSBTmp.toString();
	}
	
	/**
	 * @method : prepareContentList
	 * @return : contentList
	 * @usage  : This method attempts to prepare a list of non-relevant or system generated content, which will be required for filtered out a meaningful data from the consolidated source file.
	 */	
	public static List<String> prepareContentList() {
		// Matching is case-sensitive, so "ORACLE_" and "oracle_sid" are both needed.
		List<String> contentList = new ArrayList<String>();
		contentList.add("standard port used");
		contentList.add("HOST=<hostname>");
		contentList.add("<ORACLE_>");
		contentList.add("ORACLE_");
		contentList.add("alias");
		contentList.add("oracle_sid");
		contentList.add("<hostname>");
		contentList.add("<oracle_sid>");
		return contentList;
	}
	/**
	 * @method : extractSlicedString 
	 * @param : inputStr
	 * @param : searchText
	 * @return : reducedStr
	 * @usage : This method attempts to filter out a substring from a provided string.
	 */	
	public static String extractSlicedString(String inputStr, String searchText){
		String reducedStr 		= DBInformationConstants.EMPTY_STR;
		String reducedStrtmp 	= DBInformationConstants.EMPTY_STR;
		// Precondition: searchText is upper-case and occurs in the upper-cased input. Otherwise
		// indexOf returns -1 and substring throws.
		int    startIndex		= inputStr.toUpperCase().indexOf(searchText);
		int    endIndex         = inputStr.length();
		reducedStrtmp = inputStr.substring(startIndex,endIndex);
		endIndex = reducedStrtmp.indexOf(")");
		// With no ")" after the key, only the key itself is kept, so the result is empty.
		if(endIndex < 0)
			endIndex = searchText.length();
		reducedStr = reducedStrtmp.substring(0,endIndex);
		// For "HOST = db1)(PORT", the slice is "HOST = db1", which becomes " = DB1" and then
		// "DB1".
		reducedStr = reducedStr.toUpperCase().replace(searchText,DBInformationConstants.EMPTY_STR);
		reducedStr = reducedStr.replace("=",DBInformationConstants.EMPTY_STR);
		reducedStr = reducedStr.trim();
		return reducedStr;
	}
	
	/**
	 * @method : validateContent 
	 * @param : strContent
	 * @param : contentList
	 * @return : isValidContent
	 * @usage : This method attempts to validate string with a list of invalid string.
	 */	
	
	public static boolean validateContent(String strContent,List<String> contentList){
		boolean isvalidContent = true;
		for(String tmpString:contentList){
			// Any listed substring rejects the line; an empty list accepts every line.
			if(strContent.contains(tmpString)){
				isvalidContent = false;
			}	
		}
		return isvalidContent;
	}
}
