/*
 * Tests the static console facade IO_2 by pointing System.in and System.out at byte buffers,
 * feeding typed input and comparing the printed bytes, returned values and error codes. Each test
 * calls console() before it reads or prints, so IO_2 meets fresh streams. IO_2 keeps its settings
 * in static state: the streams, charset, error echo, optional mode and the IO_Optional defaults.
 * restore() sets that state back after every test so one test's settings do not reach the next.
 * The tests cover reading and scanf, conversions, getHead/getTail tokenizing, file redirection,
 * format masks, assertion and equality reports, cursor output, date and time, and pauses.
 */
package app;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import IO.IO_2;
import IO.IO_Optional;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The console jobs, run as a student's program outside package IO runs them. */
public class ConsoleTest {
    /**
     * Lines printed with println(String) or println(Object) end with this separator, while
     * println(a, b) and gotoxy write "\r\n" as such, as the expected strings below show.
     */
    private static final String nl = System.lineSeparator();
    /**
     * Replaced by each console() call, so printed() shows only what was written since the latest
     * call.
     */
    private ByteArrayOutputStream out;

    /**
     * Gives each test new empty files, which are removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @BeforeClass
    public static void english() {
        // Fixes the US locale so that format("", 1234.5) groups with a comma and uses a point:
        // "1,234.50".
        Locale.setDefault(Locale.US);
    }

    /** Puts input on System.in, as if typed, and captures System.out. */
    private void console(String input) {
        // ISO-8859-1 turns each char below 256 into exactly one byte, so the input reaches IO_2
        // byte for byte.
        System.setIn(new ByteArrayInputStream(input.getBytes(ISO_8859_1)));
        out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
    }

    private String printed() {
        return new String(out.toByteArray(), ISO_8859_1);
    }

    /** The tokens a getHead/getTail loop walks while hasNext holds. */
    private static List<String> tokens(String s) {
        List<String> tokens = new ArrayList<>();
        // Trace for "10, 20;30": head "10", tail "20;30"; head "20", tail "30"; head "30", and
        // then getTail gives null, so the loop ends only because hasNext reports no token for
        // null.
        for (; IO_2.hasNext(s); s = IO_2.getTail(s)) {
            tokens.add(IO_2.getHead(s));
        }
        return tokens;
    }

    @After
    public void restore() {
        // reset() puts back the System streams that a redirecting constructor replaced; the lines
        // below return charset, error echo, optional mode and the int, double and char defaults to
        // their starting values.
        IO_2.reset();
        IO_2.setCharset("ISO-8859-1");
        IO_2.errorOFF();
        IO_2.optionalOFF();
        IO_Optional.set(0);
        IO_Optional.set(0.0);
        IO_Optional.set('_');
    }

    @Test
    public void mainPrintsVersionAndWaitsForEnter() {
        // The single newline is the Enter that main waits for before it returns.
        console("\n");
        IO_2.main(new String[0]);
        assertEquals("IO - v0.9l" + nl + "Apertar ENTER para terminar." + nl, printed());
        assertEquals("IO v0.9l", new IO_2().toString());
    }

    @Test
    public void printWritesInTheChosenCharset() {
        console("");
        IO_2.setCharset("UTF-8");
        IO_2.print("\u00e9");
        assertEquals("UTF-8", IO_2.getCharset());
        IO_2.setCharset("ISO-8859-1");
        IO_2.print("\u00e9");
        // This call writes each argument after a tab and ends with "\r\n", giving "\t1\tb\r\n".
        IO_2.println(1, "b");
        // printf adds no line break, so "3-x" runs straight into the "s" printed next.
        IO_2.printf("%d-%s", 3, "x");
        IO_2.println("s");
        IO_2.println((Object) 2);
        // With an unknown charset, "lost" is not written at all and the error code becomes 10.
        IO_2.setCharset("no-such-charset");
        IO_2.print("lost");
        assertEquals(10, IO_2.getError());
        assertEquals("\u00c3\u00a9\u00e9\t1\tb\r\n3-xs" + nl + "2" + nl, printed());
    }

    @Test
    public void readsReturnTheTypedValue() {
        console("Ana\n");
        assertEquals("Ana", IO_2.readln("Name: "));
        // The prompt is printed without a line break, and the typed text is not echoed.
        assertEquals("Name: ", printed());
        console("a b\n");
        assertEquals("a b", IO_2.readln());
        // Both lines sit in one stream, so the second readint takes the next line, 43.
        console("42\n43\n");
        assertEquals(42, IO_2.readint("N: "));
        assertEquals(43, IO_2.readint());
        console("2.5\n");
        assertEquals(2.5, IO_2.readdouble(), 0);
        console("xy\n");
        assertEquals('x', IO_2.readchar());
        console("true\n");
        assertTrue(IO_2.readboolean());
        console("ab cd\n");
        assertEquals("ab", IO_2.readString());
        console("7\n");
        assertEquals(Integer.valueOf(7), IO_2.readInteger("I: "));
        console("1.5\n");
        assertEquals(Double.valueOf(1.5), IO_2.readDouble());
        console("z\n");
        assertEquals(Character.valueOf('z'), IO_2.readCharacter());
        console("1\n");
        // "1" is read as true.
        assertEquals(Boolean.TRUE, IO_2.readBoolean("B: "));
    }

    @Test
    public void badReadsGiveZeroAndTheirErrorCode() {
        console("abc\n5\n");
        // The bad line "abc" is consumed: the read gives 0 with code 8, and the next readint reads
        // the following line, 5.
        assertEquals(0, IO_2.readint());
        assertEquals(8, IO_2.getError());
        assertEquals(5, IO_2.readint());
        // readdouble refuses a comma and gives 0.0 with code 7, although scanf("%f") accepts
        // "3,5".
        console("3,5\n");
        assertEquals(0.0, IO_2.readdouble(), 0);
        assertEquals(7, IO_2.getError());
        // With no input at all, readchar gives a space with code 6, and readString sets code 9.
        console("");
        assertEquals(' ', IO_2.readchar());
        assertEquals(6, IO_2.getError());
        console("");
        IO_2.readString();
        assertEquals(9, IO_2.getError());
        // readboolean matches only lowercase "true", while getboolean("TRUE") gives true.
        console("TRUE\n");
        assertFalse(IO_2.readboolean());
    }

    @Test
    public void scanfPromptsAndReadsByItsCode() {
        console("30\n");
        // The text before the % code is printed as the prompt, "Age: ", and only the code decides
        // how the answer is read.
        assertEquals(30, IO_2.scanf("Age: %d"));
        assertEquals("Age: ", printed());
        console("ff\n");
        // "%x" reads hex, so "ff" gives 255; "%y" turns "101" into 5, which is binary.
        assertEquals(255, IO_2.scanf("%x"));
        console("101\n");
        assertEquals(5, IO_2.scanf("%y"));
        // "%f" accepts a comma as the decimal point and returns a boxed Double, 3.5.
        console("3,5\n");
        assertEquals(3.5, IO_2.scanf("%f"));
        console("abc\n");
        assertEquals(0, IO_2.scanf("%d"));
    }

    @Test
    public void scanfCodesPickRadixAndType() {
        // Each pair is a code and its typed line; the expected value must match in both type and
        // value, for example 9L for "%ld", (short) 3 for "%sd" and 2.5f for "%sf".
        String[][] cases = {{"%i", "12"}, {"%q", "13"}, {"%o", "17"}, {"%h", "1f"}, {"%ld", "9"}, {"%sd", "3"},
            {"%sf", "2.5"}, {"%e", "1e3"}, {"%b", "T"}, {"%b", "yes"}, {"%c", "xy"}, {"%c", ""}, {"%s", "ab cd"},
            {"%l", "ab cd"}, {"%sd", "x"}, {"%z", "1"}};
        // Worked values: "%q" turns "13" into 7, which fits base 4 (1*4+3). "%o" turns "17" into
        // 15, and "%h" turns "1f" into 31. "%b" gives true for "T" and false for "yes". "%c" on an
        // empty line gives '_'. "%s" stops at the first space, while "%l" keeps the whole line. An
        // unknown code such as "%z" gives null.
        Object[] expected = {12, 7, 15, 31, 9L, (short) 3, 2.5f, 1000.0, true, false, 'x', '_', "ab", "ab cd",
            (short) 0, null};
        for (int i = 0; i < cases.length; i++) {
            console(cases[i][1] + "\n");
            // The code itself is the assertion message, so a failure names the case that broke.
            assertEquals(cases[i][0], expected[i], IO_2.scanf(cases[i][0]));
        }
    }

    @Test
    public void scanfUnderOptionalGivesTheDefaultOfItsType() {
        // With optional mode on, a failed scanf returns the IO_Optional default for its result
        // type instead of 0: -1 for "%d" and "%x", -1.5 for "%f", '#' for an empty "%c".
        IO_2.optionalON();
        IO_Optional.set(-1);
        IO_Optional.set(-1.5);
        IO_Optional.set('#');
        console("abc\n");
        assertEquals(-1, IO_2.scanf("Age: %d"));
        console("zz\n");
        assertEquals(-1, IO_2.scanf("%x"));
        console("x\n");
        assertEquals(-1.5, IO_2.scanf("%f"));
        console("\n");
        assertEquals('#', IO_2.scanf("%c"));
    }

    @Test
    public void conversionsSetTheirErrorCodes() {
        // Each conversion sets its own code: 3 for a bad int, 2 for a bad double, 1 for a bad
        // boolean; after a valid one, hasError is false.
        assertEquals(12, IO_2.getint("12"));
        assertFalse(IO_2.hasError());
        assertEquals(0, IO_2.getint("x"));
        assertEquals(3, IO_2.getError());
        assertEquals("ERROR (IO): invalid integer value.", IO_2.getErrorMsg());
        // Spaces around the number are allowed; getchar likewise skips the leading space of " xy"
        // and gives 'x'.
        assertEquals(2.5, IO_2.getdouble(" 2.5 "), 0);
        assertEquals(0.0, IO_2.getdouble("z"), 0);
        assertEquals(2, IO_2.getError());
        assertTrue(IO_2.getboolean("TRUE"));
        assertFalse(IO_2.getboolean("maybe"));
        assertEquals(1, IO_2.getError());
        assertEquals('x', IO_2.getchar(" xy"));
        assertEquals("5", IO_2.getString(5));
        assertTrue(IO_2.isEmpty(null));
        // Code 99 counts as an error for hasError, yet its message is "(IO): No errors.";
        // resetError(99) brings the code back to 0.
        IO_2.setError(99);
        assertTrue(IO_2.hasError());
        assertEquals("(IO): No errors.", IO_2.getErrorMsg());
        IO_2.resetError(99);
        assertEquals(0, IO_2.getError());
        console("");
        // With errorON, setting an error prints its message with a line break on System.out at
        // once.
        IO_2.errorON();
        IO_2.setError(4);
        assertEquals("ERROR (IO): cannot read line." + nl, printed());
    }

    @Test
    public void headAndTailWalkTheTokens() {
        // ", " and ";" both separate tokens; getHead also takes a delimiter of more than one char,
        // such as "::".
        assertEquals(Arrays.asList("10", "20", "30"), tokens("10, 20;30"));
        assertEquals("a", IO_2.next("a;b"));
        assertEquals("x", IO_2.getHead("x::y", "::"));
    }

    @Test
    public void tailStartsAfterTheWholeDelimiter() {
        // A run of delimiters such as ",;" or ", " is skipped whole, but "::" is skipped only
        // once, so "x::y::z" keeps "y::z".
        assertEquals("b", IO_2.getTail("a,;b"));
        assertEquals("y::z", IO_2.getTail("x::y::z", "::"));
        assertEquals("b", IO_2.getTail("a, b"));
        // A leading delimiter makes the head empty (next(",a") gives ""), and text with no
        // delimiter has a null tail.
        assertEquals("ab", IO_2.getTail(",ab"));
        assertNull(IO_2.getTail("ab"));
        // With an empty delimiter the head is the first char and the tail drops it: "abc" gives
        // "a" and "bc".
        assertEquals("b c", IO_2.getTail("a b c", ""));
        assertEquals("bc", IO_2.getTail("abc", ""));
        assertEquals("a", IO_2.getHead("abc", ""));
        assertEquals("", IO_2.next(",a"));
        // A string of only delimiters has no token.
        assertFalse(IO_2.hasNext(",,,"));
        assertEquals(Arrays.asList("a", "b"), tokens("a,;b"));
    }

    @Test
    public void redirectionUsesFilesAndResetRestoresAllStreams() throws Exception {
        InputStream in = System.in;
        PrintStream stdout = System.out, stderr = System.err;
        File input = tmp.newFile(), output = tmp.newFile(), errors = tmp.newFile();
        Files.write(input.toPath(), "line\nnext\n".getBytes(ISO_8859_1));
        // The three paths replace System.in, System.out and System.err; the originals were saved
        // above so the assertSame checks can prove that reset() restores them.
        new IO_2(input.getPath(), output.getPath(), errors.getPath());
        String read = IO_2.readln() + IO_2.readln();
        IO_2.print("shown");
        System.err.print("oops");
        IO_2.reset();
        assertSame(in, System.in);
        assertSame(stdout, System.out);
        assertSame(stderr, System.err);
        assertEquals("linenext", read);
        // The files are read only after reset(), which the test expects to have written out
        // everything sent to them.
        assertEquals("shown", new String(Files.readAllBytes(output.toPath()), ISO_8859_1));
        assertEquals("oops", new String(Files.readAllBytes(errors.toPath()), ISO_8859_1));
    }

    @Test
    public void encodingConverterRewritesTheTextInTheTargetCharset() throws Exception {
        File source = tmp.newFile(), target = tmp.newFile();
        Files.write(source.toPath(), "a\u00e7\u00e3o".getBytes(UTF_8));
        // "ação" is read as UTF-8 (six bytes) and written as ISO-8859-1, where each of its four
        // chars is one byte.
        IO_2.encodingConverter(source.getPath(), "UTF-8", target.getPath(), "ISO-8859-1");
        assertArrayEquals("a\u00e7\u00e3o".getBytes(ISO_8859_1), Files.readAllBytes(target.toPath()));
    }

    @Test
    public void formatUsesTheMask() {
        assertEquals("1,234.50", IO_2.format("", 1234.5));
        // The CURRENCY mask gives the Brazilian form, with a non-breaking space and a decimal
        // comma, even though the default locale is US; "0000.0" pads with zeros to four integer
        // digits.
        assertEquals("25%", IO_2.format(IO_2.PERCENT, 0.25));
        assertEquals("R$\u00a01.234,50", IO_2.format(IO_2.CURRENCY, 1234.5));
        assertEquals("0012.3", IO_2.format("0000.0", 12.3));
    }

    @Test
    public void assertionsReportOnlyFailedChecks() {
        console("");
        IO_2.assertON();
        // Only failed checks print, each after a "\n". assertTrue prints when its condition is
        // false, assertFalse when it is true, and debug when it is true. Nothing prints while the
        // matching mode is off.
        IO_2.assertTrue(5 > 0, "holds");
        IO_2.assertTrue(-1 > 0, "x must be positive");
        IO_2.assertFalse(false, "holds too");
        IO_2.assertFalse(true, "must be false");
        IO_2.assertOFF();
        IO_2.assertTrue(false, "off");
        IO_2.debugON();
        IO_2.debug(true, "debug");
        IO_2.debug(false, "not shown");
        IO_2.debugOFF();
        IO_2.debug(true, "off");
        assertEquals("\nx must be positive\nmust be false\ndebug", printed());
    }

    @Test
    public void equalsReportsTheMismatch() {
        // 1 and 1L are different boxed types, so they are not equal.
        assertFalse(IO_2.equals(1, 1L));
        // The source line is read on the same line as the failing equals call, so it must equal
        // the place errorReportMsg records for the latest mismatch.
        assertFalse(IO_2.equals(1, 2)); int line = new Throwable().getStackTrace()[0].getLineNumber();
        assertTrue(IO_2.equals(3, 3));
        assertTrue(IO_2.errorReport());
        // "2/3" is two failed equals calls out of three in total.
        assertEquals("2/3", IO_2.errorTotalReportMsg());
        assertEquals("app.ConsoleTest.equalsReportsTheMismatch:" + line, IO_2.errorReportMsg());
        assertEquals("ConsoleTest", IO_2.errorClassNameReport());
        IO_2.errorReset();
        assertFalse(IO_2.errorReport());
        assertEquals("0/0", IO_2.errorTotalReportMsg());
        // After errorReset, the report has no class, no method and the value 0.
        assertEquals(".:0", IO_2.errorReportMsg());
    }

    @Test
    public void screenScrollsAndMovesTheCursor() {
        console("");
        IO_2.gotoxy(3, 2);
        // gotoxy(3, 2) writes two "\r\n" for the row and then three spaces for the column.
        assertEquals("\r\n\r\n   ", printed());
        console("");
        IO_2.cls();
        // cls "clears" by writing 24000 copies of "\b" plus a line separator.
        assertEquals(String.join("", Collections.nCopies(24000, "\b" + nl)), printed());
    }

    @Test
    public void dateAndTimeOfNow() {
        assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), IO_2.getDate());
        // The time has the form hours:minutes:seconds:milliseconds, with two, two, two and three
        // digits.
        assertTrue(IO_2.getTime().matches("\\d\\d:\\d\\d:\\d\\d:\\d\\d\\d"));
    }

    @Test
    public void pauseWaitsForEnterOrSleeps() {
        console("\n");
        IO_2.pause("Go");
        // pause(String) prints the text with a line break, then waits for the Enter that console
        // supplied.
        assertEquals("Go" + nl, printed());
        long start = System.nanoTime();
        IO_2.pause(200);
        // 200_000_000 ns is the 200 ms that pause(200) must sleep at the least.
        assertTrue(System.nanoTime() - start >= 200_000_000L);
    }
}
