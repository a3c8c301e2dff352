/*
 * runs Makepass.main in-process with stdout and stderr swapped for buffers, then checks the
 * printed password against regexes for its length and character set, and checks stderr for
 * warnings and usage text. Before each test any existing Makepass.cfg is renamed aside, and after
 * it the test's file is deleted and the kept one renamed back, so a cfg written by one test never
 * reaches another. The field err holds stderr from the latest run call only, so checks on it must
 * follow that call.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

//------------------------------------------------------------------------------------------------------------
//  MakepassTest.java
//  runs Makepass.main as the command line does and reads what it prints
//------------------------------------------------------------------------------------------------------------
public class MakepassTest{
	private static final File CFG = new File("Makepass.cfg"), KEPT = new File("Makepass.cfg.kept");
	private String err;

	//returns stdout without its line end; stderr goes to err
	private String run(String... args){
		// the original streams are put back in finally, so a main that throws does not leave later
		// tests printing into a dead buffer
		PrintStream out = System.out, er = System.err;
		ByteArrayOutputStream o = new ByteArrayOutputStream(), e = new ByteArrayOutputStream();
		System.setOut(new PrintStream(o, true));
		System.setErr(new PrintStream(e, true));
		try{
			Makepass.main(args);
		}finally{
			System.setOut(out);
			System.setErr(er);
		}
		err = e.toString();
		// \R$ strips one trailing line break, so "ABC12345\n" becomes "ABC12345"
		return o.toString().replaceAll("\\R$", "");
	}
	private void writeCfg(String s) throws IOException{
		try(FileWriter w = new FileWriter(CFG)){
			w.write(s);
		}
	}
	//a Makepass.cfg of the user's is put aside for each test and given back after it
	@Before
	public void keepCfg(){
		// renameTo just returns false when there is no cfg, so a machine without one needs no
		// special case
		CFG.renameTo(KEPT);
	}
	@After
	public void restoreCfg(){
		// the test's own cfg is deleted first so the kept file can take its name
		CFG.delete();
		KEPT.renameTo(CFG);
	}

	@Test
	public void noArgumentsGivesEightDigitsAndUpperCase(){
		assertTrue(run().matches("[0-9A-Z]{8}"));
	}
	@Test
	public void numberAloneSetsLength(){
		assertTrue(run("12").matches("[0-9A-Z]{12}"));
		// a length of 0 prints only a line end, which run strips to ""
		assertEquals("", run("0"));
	}
	@Test
	public void lettersPickCharacters(){
		assertTrue(run("l", "20").matches("[a-z]{20}"));
		assertTrue(run("n").matches("[0-9]{8}"));
	}
	@Test
	public void unknownLettersAreSkippedAndFallBack(){
		assertTrue(run("xl", "10").matches("[a-z]{10}"));
		assertEquals("can not recognize option x", err.trim());
		assertTrue(run("x").matches("[0-9A-Z]{8}"));
	}
	@Test
	public void repeatedLettersCountOnce(){
		assertTrue(run("nn", "10").matches("[0-9]{10}"));
		assertEquals("", err);
		// with 500 characters, the check that digits, upper and lower case all appear shows the
		// repeated n did not shut out u or l
		String s = run("nnul", "500");
		assertTrue(s.matches("[0-9A-Za-z]{500}"));
		assertTrue(s.matches(".*[0-9].*") && s.matches(".*[A-Z].*") && s.matches(".*[a-z].*"));
	}
	@Test
	public void symbolsComeFromFirstLineNotStartingWithTab() throws IOException{
		// the tab line is skipped and "*" is the first line left, so every symbol is '*' and the
		// "-" line is never used
		writeCfg("\tcomment\n*\n-\n");
		assertEquals("**********", run("s", "10"));
	}
	@Test
	public void builtInSymbolsWithoutUsableCfg() throws IOException{
		// the backslashes are doubled once for Java and again for the regex, so the class matches
		// the symbol set literally
		String builtIn = "[!#$%'()*+\\-.:;=?@\\[\\\\\\]_`{}~]{40}";
		assertTrue(run("s", "40").matches(builtIn));
		writeCfg("\tonly a comment\n");
		assertTrue(run("s", "40").matches(builtIn));
	}
	@Test
	public void wrongArgumentsPrintUsage(){
		// a length that is not a number, or a third argument, prints nothing to stdout and the
		// usage text to stderr
		assertEquals("", run("n", "x"));
		assertTrue(err.startsWith("usage: java Makepass [n|u|l|s] [num]"));
		assertEquals("", run("n", "5", "x"));
		assertTrue(err.startsWith("usage:"));
	}
}
