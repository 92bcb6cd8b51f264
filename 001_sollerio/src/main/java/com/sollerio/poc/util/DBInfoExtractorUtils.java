/*
 * Writes a buffer's text to path plus fileName, replacing any existing file. Errors are printed,
 * not thrown, and the returned message is always empty.
 */
package com.sollerio.poc.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class DBInfoExtractorUtils {

	public static String writeFileContent(StringBuffer fileContent, String path, String fileName) {
		String transMessage = "";
		FileWriter fw = null;
		BufferedWriter bw = null;
		try {
			File file = new File(path + fileName);
			fw = new FileWriter(file);
			bw = new BufferedWriter(fw);
			bw.write(fileContent.toString());
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				bw.close();
				fw.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return transMessage;
	}

}
