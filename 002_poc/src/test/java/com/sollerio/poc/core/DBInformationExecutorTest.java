/*
 * Checks the tnsnames program end to end: .ora files go into a temporary folder, main runs on its
 * path, and the extract CSV, consolidated file and transaction file are read back from the same
 * folder. The second test covers which entries and ports produce a row.
 */
package com.sollerio.poc.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

public class DBInformationExecutorTest {

	/**
	 * Both tests compare this first line of the extract exactly, including its uneven spaces after
	 * commas.
	 */
	private static final String HEADER = "Database Type,Server Name, Server Type, HostName,Port,Service Name,SID,Version,Primary,Database Name";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Runs the program on a folder of two .ora files and one file it must not read.
	 */
	@Test
	public void writesConsolidatedAndExtractFilesForFolder() throws Exception {
		write("(ora)_0_dbNT01_tnsnames.ora", "ORCL = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = db1)(PORT = 1521))(CONNECT_DATA = (SERVICE_NAME = orcl)))\n");
		write("(ora)_0_dbLX02_tnsnames.ora", "LEG = (DESCRIPTION = (ADDRESS = (PROTOCOL = TCP)(HOST = db2)(PORT = 1522))(CONNECT_DATA = (SID = leg)))\n");
		// This file's name does not end in .ora. Its host value "notread" is later searched for in
		// the consolidated file to show the file was skipped.
		write("notes.txt", "X = (DESCRIPTION = (ADDRESS = (HOST = notread)(PORT = 1523)))\n");

		List<String> rows = run();
		assertEquals(HEADER, rows.get(0));
		// Host, service name and SID are expected upper-cased, so db1 becomes DB1 and orcl becomes
		// ORCL. Each row has eight fields, two fewer than the header.
		assertEquals(new HashSet<String>(Arrays.asList(
				"Oracle,dbNT01,Windows,DB1,1521,ORCL,,",
				"Oracle,dbLX02,Linux,DB2,1522,,LEG,")), new HashSet<String>(rows.subList(1, rows.size())));
		// The header plus one row per .ora file; this count also rules out duplicates that the set
		// would hide.
		assertEquals(3, rows.size());

		List<String> master = read("consolidated_tns_files.txt");
		assertTrue(master.contains("File_marker_^_(ora)_0_dbNT01_tnsnames.ora"));
		assertTrue(master.contains("File_marker_^_(ora)_0_dbLX02_tnsnames.ora"));
		assertFalse(master.toString().contains("notread"));
		// The transaction file only has to exist; its contents are not checked.
		assertTrue(new File(folder.getRoot(), "tns_master_transaction.txt").isFile());
	}

	/**
	 * Only four-character ports are kept, retried from "(PORT" when a key such as
	 * TRANSPORT_CONNECT_TIMEOUT holds PORT first; a rejected port leaves the row without its
	 * Oracle, server name and type columns. Comment lines and template lines give no row.
	 */
	@Test
	public void keepsFourCharacterPortsAndSkipsCommentAndTemplateLines() throws Exception {
		write("(ora)_0_dbLX03_tnsnames.ora",
				"# OLD = (DESCRIPTION = (ADDRESS = (HOST = old)(PORT = 1524))(CONNECT_DATA = (SID = old)))\n"
				+ "SALES = (DESCRIPTION = (ADDRESS = (TRANSPORT_CONNECT_TIMEOUT = 3)(HOST = db3)(PORT = 1530))(CONNECT_DATA = (SERVICE_NAME = sales)))\n"
				+ "TEMPLATE = (DESCRIPTION = (ADDRESS = (HOST=<hostname>)(PORT = 1525))(CONNECT_DATA = (SID = <oracle_sid>)))\n"
				+ "WEB = (DESCRIPTION = (ADDRESS = (HOST = web)(PORT = 80))(CONNECT_DATA = (SERVICE_NAME = web)))\n");

		// With a single input file the rows can be compared in order. SALES is kept with port
		// 1530, while WEB's two-character port 80 is rejected.
		assertEquals(Arrays.asList(HEADER, "Oracle,dbLX03,Linux,DB3,1530,SALES,,", "WEB,,WEB,,"), run());
	}

	/**
	 * Runs the program on the temporary folder and returns the lines of the extract CSV it wrote
	 * there.
	 */
	private List<String> run() throws Exception {
		DBInformationExecutor.main(new String[] { folder.getRoot().getPath() });
		return read("tns_master_Extract.csv");
	}

	private void write(String name, String content) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), content.getBytes(StandardCharsets.UTF_8));
	}

	private List<String> read(String name) throws Exception {
		return Files.readAllLines(new File(folder.getRoot(), name).toPath(), StandardCharsets.UTF_8);
	}
}
