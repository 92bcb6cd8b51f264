/*
 * Shared strings for the extraction tools: separators, oratab name parts, output file names and
 * the CSV header.
 */
package com.sollerio.poc.util;

public class DBInformationConstants {

	public static final String EMPTY_STR = "";
	public static final String EQUAL_STR = "=";
	/**
	 * FileConsolidator replaces this with COMA_STR in each oratab entry, so its colon-separated
	 * fields become CSV columns.
	 */
	public static final String COLON_STR = ":";
	public static final String COMA_STR = ",";
	public static final String NEW_LINE = "\n";
	public static final String HOST_STR = "HOST";
	public static final String PORT_STR = "PORT";
	public static final String PORT_STR_A = "(PORT";
	public static final String SERVICE_NAME_STR = "SERVICE_NAME";
	public static final String FILE_NAME_MARKER = "File_marker_^_";
	public static final String SID_STR = "SID";
	public static final String CLOSE_BRACKET = ")";
	public static final String EQUAL_TXT = "=";
	public static final String TOKEN = "^";
	/**
	 * A line counts as a comment, and is left out of the extract, only when it starts with this
	 * character.
	 */
	public static final String HASH_CONST = "#";
	public static final String DESCRIPTION = "DESCRIPTION";
	//Linux File
	public static final String FILE_PATH = "C:/poc/CCPA/oratab/file/Oratab_Linux/";
	/**
	 * All three names end in txt or csv, which FileConsolidator's folder filter skips, so the
	 * outputs are never read as input.
	 */
	public static final String CONSOLIDATED_OUTPUT_FILE_NAME = "oratab_consolidated_master.txt";
	public static final String CONSOLIDATED_TRANSACTION_FILE_NAME = "oratab_transaction.txt";
	public static final String CONSOLIDATED_DB_OUTPUT_FILE_NAME = "oratab_DBExtract.csv";
	
	public static final String ORACLE_CONST = "Oracle";
	public static final String ORA_EXTN_CONST = "_oratab";
	public static final String TNS_NAME_CONST = "_tnsnames";
	/**
	 * extractFileName strips this prefix and ORA_EXTN_CONST from each file name to get the server
	 * name.
	 */
	public static final String ORA_PREFIX_CONST = "(oratab)_0_";
	public static final String INVALID_CONTENT = "^^^^^";
	/**
	 * First row of the extract, written by FileConsolidator.
	 */
	public static final String CONTENT_HEADER = "Database Type,Server Name,Server Type,Host Name,Port,Service Name,SID,Version,Primary, Database Name";
	
}
