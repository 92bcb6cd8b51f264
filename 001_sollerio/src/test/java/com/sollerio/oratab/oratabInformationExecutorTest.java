/*
 * Checks the oratab program end to end: two oratab files go into a temporary folder, main runs on
 * that folder's path, and the extract CSV, consolidated master and transaction files it writes
 * there are read back.
 */
package com.sollerio.oratab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class oratabInformationExecutorTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs the program on a folder of two oratab files: comment, empty and N lines give no row,
	 * the server type comes from NT or LX in the name and the paths become versions.
	 */
	@Test
	public void writesExtractAndConsolidatedFilesForFolder() throws Exception {
		// Of these four lines only ORCL should become a row; the commented copy, the blank line
		// and TEST with flag N are expected to be dropped.
		write("(oratab)_0_dbNT01_oratab", "# comment ORCL:/x:Y\nORCL:/app/oracle/product/db/12c/1:Y\n\nTEST:/app/oracle/product/db/11g/1:N\n");
		write("(oratab)_0_dbLX02_oratab", "SALES:/app/oracle/product/db/12c/2:Y\nHR:/app/oracle/product/db/11g/1:Y\n");

		oratabInformationExecutor.main(new String[] { folder.getRoot().getPath() });

		List<String> rows = read("oratab_DBExtract.csv");
		assertEquals("Database Type,Server Name,Server Type,Host Name,Port,Service Name,SID,Version,Primary, Database Name", rows.get(0));
		// Rows are compared as a set because the test does not fix the order in which the two
		// files are processed.
		assertEquals(new HashSet<String>(Arrays.asList(
				"Oracle,dbNT01,Windows,,,,ORCL,Oracle 12C,Y,  ",
				"Oracle,dbLX02,Linux,,,,SALES,Oracle 12C,Y,  ",
				"Oracle,dbLX02,Linux,,,,HR,Oracle 11G,Y,  ")), new HashSet<String>(rows.subList(1, rows.size())));
		// The header plus three rows; this count also catches duplicate rows that the set
		// comparison would merge.
		assertEquals(4, rows.size());

		List<String> master = read("oratab_consolidated_master.txt");
		assertTrue(master.contains("File_marker_^_(oratab)_0_dbNT01_oratab"));
		assertTrue(master.contains("File_marker_^_(oratab)_0_dbLX02_oratab"));
		// The master keeps the raw TEST line even though that line gave no CSV row.
		assertTrue(master.contains("TEST:/app/oracle/product/db/11g/1:N"));
		// The transaction file must be exactly two lines shorter than the master, which here holds
		// two file marker lines.
		assertEquals(master.size() - 2, read("oratab_transaction.txt").size());
	}

	private void write(String name, String content) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	private List<String> read(String name) throws Exception {
		return Files.readAllLines(new File(folder.getRoot(), name).toPath(), StandardCharsets.UTF_8);
	}
}
