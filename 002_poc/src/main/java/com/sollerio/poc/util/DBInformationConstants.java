/*
 * Names and text fragments shared by the consolidator, the extractor and the utility class.
 * FileConsolidator writes the consolidated and transaction files under the names below.
 * DBInfoExtractor matches TNS keys in upper case, builds comma-separated records and writes them
 * under the CSV name, with CONTENT_HEADER as the first line.
 */
package com.sollerio.poc.util;

/***
 * 
 * @class : DBInformationConstants
 * @type  : Utility class.
 * @usage : This utility class has all the required constants defined, which can be referred during execution.
 */

public class DBInformationConstants {
	public static  final String EMPTY_STR 							    = "";
	public static  final String EQUAL_STR 							    = "=";
	public static  final String NEW_LINE  							    = "\n";
	public static  final String HOST_STR  							    = "HOST";
	public static  final String PORT_STR  							    = "PORT";
	/**
	 * Tried only while no four-character port has been kept from the plain PORT match.
	 */
	public static  final String PORT_STR_A  							= "(PORT";
	public static  final String SERVICE_NAME_STR 						= "SERVICE_NAME";
	/**
	 * Written before each .ora file name. The extractor removes it, along with the three name
	 * fragments below, to get the server name.
	 */
	public static  final String FILE_NAME_MARKER 						= "File_marker_^_";
	public static  final String SID_STR      							= "SID";
	public static  final String CLOSE_BRACKET    						= ")";
	public static  final String EQUAL_TXT    							= "=";
	public static  final String TOKEN_COMA    							= ",";
	public static  final String HASH_CONST     							= "#";
	public static  final String DESCRIPTION                             = "DESCRIPTION";
	public static  final String FILE_PATH                               = "path";
	public static  final String CONSOLIDATED_OUTPUT_FILE_NAME    	    = "consolidated_tns_files.txt";
	public static  final String CONSOLIDATED_TRANSACTION_FILE_NAME      = "tns_master_transaction.txt";
	public static  final String CONSOLIDATED_DB_OUTPUT_FILE_NAME        = "tns_master_Extract.csv";
	public static  final String ORA_EXTN_CONST    						= ".ora";
	public static  final String ORACLE_CONST    						= "Oracle";
	public static  final String TNS_NAME_CONST   						= "_tnsnames";
	public static  final String ORA_PREFIX_CONST						= "(ora)_0_";
	public static  final String INVALID_CONTENT							= "^^^^^";
	/**
	 * Ten columns, though each record fills at most seven.
	 */
	public static  final String CONTENT_HEADER							= "Database Type,Server Name, Server Type, HostName,Port,Service Name,SID,Version,Primary,Database Name";
}
