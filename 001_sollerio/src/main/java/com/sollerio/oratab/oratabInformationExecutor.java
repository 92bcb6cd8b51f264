/*
 * Entry point that takes the folder from the first argument, or the working directory when none is
 * given. It appends a slash and runs FileConsolidator with the three output names.
 */
package com.sollerio.oratab;

import com.sollerio.poc.util.DBInformationConstants;

public class oratabInformationExecutor {

	public static void main(String[] args) {
		String filePath = "";
		if (args != null && args.length > 0 && !"".equals(args[0])) {
			filePath = args[0] + "/";
		}
		// Default to the working directory
		if (filePath == null || "".equals(filePath)) {
			filePath = System.getProperty("user.dir") +"/";
		}
		FileConsolidator fileConsolidator = new FileConsolidator();
		fileConsolidator.consolidateFileContent(filePath,
				DBInformationConstants.CONSOLIDATED_OUTPUT_FILE_NAME,
				DBInformationConstants.CONSOLIDATED_TRANSACTION_FILE_NAME,
				DBInformationConstants.CONSOLIDATED_DB_OUTPUT_FILE_NAME);

	}
}
