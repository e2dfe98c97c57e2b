package IO;

import java.io.BufferedReader;
import java.io.Console;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.Locale;
import java.util.Scanner;

import javax.swing.JOptionPane;

/**
 * IO_2 - A Java Programming Teaching Tool.
 */
public class IO_2 {

    private static int error = 0; // Indicates that there is no error
    private static boolean showError = false;
    public static final String NEWLINE = "\r\n";

    public static String getErrorMsg() {
        String codeMsg = "(IO): No errors.";

        // Codes 1 to 10 match the setError calls in this class. Any other non-zero code still
        // returns the "No errors" text, although hasError is true.
        switch (error) {
            case 1:  // invalid boolean
                codeMsg = "ERROR (IO): invalid boolean value.";
                break;
            case 2:  // invalid double
                codeMsg = "ERROR (IO): invalid double value.";
                break;
            case 3:  // invalid integer
                codeMsg = "ERROR (IO): invalid integer value.";
                break;
            case 4:  // readln
                codeMsg = "ERROR (IO): cannot read line.";
                break;
            case 5:  // readboolean
                codeMsg = "ERROR (IO): cannot read boolean value.";
                break;
            case 6:  // readchar
                codeMsg = "ERROR (IO): cannot read char value.";
                break;
            case 7:  // readdouble
                codeMsg = "ERROR (IO): cannot read double value.";
                break;
            case 8:  // readint
                codeMsg = "ERROR (IO): cannot read int value.";
                break;
            case 9:  // readString
                codeMsg = "ERROR (IO): cannot read input.";
                break;
            case 10:  // print
                codeMsg = "ERROR (IO): cannot print output.";
                break;
        }

        return codeMsg;
    }

    /**
     * setError(int code) - Sets an error message, using its assigned code.
     *
     * @param int code - error code.
     */
    public static void setError(int code) {
        // Conversions and reads begin with setError(0), so the code reflects only the most recent
        // call. With showError on, even that reset prints a message.
        error = code;
        if (showError) {
            System.out.println(getErrorMsg());
        }
    }

    public static void resetError(int code) {
        error = 0;
        if (showError) {
            System.out.println(getErrorMsg());
        }
    }

    public static int getError() {
        return error;
    }

    public static boolean hasError() {
        return error != 0;
    }

    public static void errorOFF() {
        showError = false;
    }

    public static void errorON() {
        showError = true;
    }

    public static String version() {
        return ("v0.9l");
    }

    public String toString() {
        return ("IO " + version());
    }

    /**
     * When true, every read, print and pause goes through a Swing dialog instead of the console.
     */
    private static boolean withWindow = false;

    public IO_2() {
    }
    
    /**
     * These are captured when the class loads, so reset() can put back the original streams after
     * a redirection.
     */
    static InputStream in = System.in;
    static PrintStream out = System.out;
    static PrintStream err = System.err;

    /* optional constructors to redirect files */
    public IO_2(String inFile) throws Exception {
        // System.setIn replaces input for the whole JVM, not just for this instance.
        System.setIn(new FileInputStream(inFile));
    }

    // input and output file names
    public IO_2(String inFile, String outFile) throws Exception {
        System.setIn(new FileInputStream(inFile));
        // PrintStream(String) creates the output file or truncates an existing one.
        System.setOut(new PrintStream(outFile));
    }

    // inFile, outFile and errFile filenames of input, output and error files
    //errFile is where errors will be sent, so you can check them afterwards
    public IO_2(String inFile, String outFile, String errFile) throws Exception {
        System.setIn(new FileInputStream(inFile));
        System.setOut(new PrintStream(outFile));
        System.setErr(new PrintStream(errFile));
    }
    
    /**
     * Input, output and error streams are all restored.
     */
    public static void reset() {
        System.setIn(in);
        System.setOut(out);
        System.setErr(err);
    }

    public static void redirectInput(String inFile) throws Exception {
        System.setIn(new FileInputStream(inFile));
    }

    public static void redirectOutput(String outFile) throws Exception {
        System.setOut(new PrintStream(outFile));
    }
    
    public static void redirectErr(String errFile) throws Exception {
        System.setErr(new PrintStream(errFile));
    }
    
    /**
     * This is used by print, printf, println and pause to encode console output.
     */
    private static String charset = "ISO-8859-1"; // default charset
   
    /**
     * The set of delimiter characters is followed by +, so a run such as ", " acts as one
     * separator: "a, b" splits into "a" and "b".
     */
    public static final String delimiters = "[,;.\\-+*/&|~?!@#$%<>\\^ ]+"; // Default Patterns for @see getHead, @see getTail, @see next and @see hasNext.

    /**
     * setCharset(String newCharset) - sets the charset.
     *
     * @param newCharset - the name of the charset.
     */
    public static void setCharset(String newCharset) {
        charset = newCharset;
    }

    public static String getCharset() {
        return charset;
    }

    public static void encodingConverter(String sourceFile, String sourceCharset, String targetFile, String targetCharset) {
/**
 * encodingConverter(String sourceFile, String sourceCharset, String targetFile, String targetCharset) - 
 * converts a file characters' encoding from a charset to another.
 * Traditional examples of converted languages are as follows:
 * encodingConverter("file.txt", "ISO-8859-1", "new_file.txt", "UTF-8")
 * encodingConverter("file.txt", "UTF-8", "new_file.txt", "ISO-8859-1")
 * @param (String sourceFile) - the path to the source file.
 * @param (String sourceCharset) - the name of the source file charset.
 * @param (String targetFile) - the path to the target file (and new charset).
 * @param (String targetCharset) - the name of the target file charset.
*/
        int c;
        // Both files are closed when the try ends, also on an error.
        try (InputStreamReader in = new InputStreamReader(new FileInputStream(sourceFile),sourceCharset);
            OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(targetFile), targetCharset)) {
            // Characters are decoded with the source charset and written through the target
            // encoder. Characters the target charset cannot map are replaced rather than raising
            // an error.
            c = in.read();
            while (c!=-1) {
                out.write(c);
                c = in.read();
            }
        } catch (IOException e) {
            System.out.println(e.toString());
        }
    
    }
    
    public static void windowOFF() {
        withWindow = false;
    }

    public static void windowON() {
        withWindow = true;
    }

    /* some conversion methods */
 /**
     * getboolean(Object obj) - converts a String value into a primitive
     * boolean value.
     *
     * @param (Object obj) - value to be converted. This value is
     * automatically converted to a String with the toString method from Object
     * and can be of any type.
     * @return (boolean value)- if the String value is TRUE, true or 1, it is
     * converted into the boolean TRUE. if the String value is FALSE, false, or
     * 0, it is converted into the boolean FALSE. Any other value will not be
     * converted.
     */
    public static boolean getboolean(Object obj) {
        boolean b = false;
        setError(0);
        if (!isEmpty(obj)) {
            String mystr = getString(obj).trim();
            // Null, blank and "null" give false without setting an error. Only unrecognised text
            // sets code 1.
            if (!mystr.equals("null") && (mystr.length() > 0)) {
                mystr = mystr.toLowerCase();
                if (mystr.equalsIgnoreCase("true") || mystr.equals("1")) {
                    b = true;
                } else if (mystr.equalsIgnoreCase("false") || mystr.equals("0")) {
                    b = false;
                } else {
                    setError(1);
                }
            }
        }
        return b;
    }

    /**
     * getchar(Object obj) - converts a String value into a primitive char
     * value.
     *
     * @param (Object obj) - value to be converted. This value is
     * automatically converted to a String with the toString method from Object
     * and can be of any type.
     * @return (char value)- The first character from the String.
     */
    public static char getchar(Object obj) {
        char c = 0;
        setError(0);
        if (!isEmpty(obj)) {
            String mystr = getString(obj).trim();

            if (!mystr.equals("null") && (mystr.length() > 0)) {
                // Leading blanks are trimmed first, so " x" gives 'x'. Empty input gives char 0.
                c = mystr.charAt(0);
            }
        }
        return c;
    }

    /**
     * isEmpty(Object obj) - Checks if value is null.
     *
     * @param (Object obj) - Object to be tested.
     * @return (boolean value)- If the object is null, returns TRUE, otherwise
     * returns FALSE.
     *
     */
    public static boolean isEmpty(Object obj) {
        return (obj == null);
    }

    /**
     * getHead(Object obj) - returns the part of the String up to the first
     * delimiter. The default delimiters are in the String delimiters.
     *
     * @param (Object obj) - String to be split. This value is automatically
     * converted to a String with the toString method from Object and can be
     * of any type.
     * @return (String value) - the first token.
     */
    public static String getHead(Object obj) {
        return (getHead(obj, delimiters));
    }

    /**
     * getHead(Object obj, String pattern) - returns the part of the String up
     * to the first delimiter. (Object obj) - String to be split. This value is
     * automatically converted to a String with the toString method from Object
     * and can be of any type. (String pattern) - regular expression of the
     * delimiters. An empty pattern returns the first character.
     *
     * @return (String value) - the first token.
     */
    public static String getHead(Object obj, String pattern) {
        String myHead = null;
        String tkns[] = null;

        setError(0);
        if (!isEmpty(obj) && pattern != null) {
            // Split keeps a leading empty token and drops trailing ones.
            tkns = getString(obj).split(pattern);
            if (tkns != null && tkns.length > 0) {
                // With an empty pattern and a single token, only the first character is returned.
                if (tkns.length == 1 && tkns[0].length() > 0 && pattern.length() == 0) {
                    if (myHead == null) {
                        myHead = "" + tkns[0].charAt(0);
                    }
                } else {
                    myHead = tkns[0];
                    myHead = myHead.trim();
                }
            }
        }
        return (myHead);
    }

    /**
     * getTail(Object obj) - returns the rest of the String after the first
     * delimiter. The default delimiters are in the String delimiters.
     *
     * (Object obj) - String to be split. This value is automatically
     * converted to a String with the toString method of the Object class and
     * can be of any type.
     *
     * @return (String value) - the remaining text.
     */
    public static String getTail(Object obj) {
        // obtém a parte restante da String apos o delimitador padrao
        return (getTail(obj, delimiters));
    }

    /**
     * getTail(Object obj, String pattern) - returns the rest of the String
     * after the first delimiter. (Object obj) - String to be split, converted
     * with the toString method of Object. (String pattern) - regular
     * expression of the delimiters. An empty pattern drops the first
     * character.
     *
     * @return (String value) - the remaining text.
     */
    public static String getTail(Object obj, String pattern) {
        String myTail = null;
        String tkns[] = null;

        setError(0);
        if (!isEmpty(obj)) {
            String str = getString(obj);
            // The pattern must not be null, because equals is called on it here. An empty pattern
            // switches to splitting on single spaces.
            if (pattern.equals("")) {
                // Split drops trailing empty strings, so the added space never becomes a token.
                // The final trim also removes it from any tail.
                str += " ";
                tkns = str.split(" ");
            } else {
                tkns = str.split(pattern);
            }
            if (tkns != null) {
                int nbrTkns = tkns.length;
                // A leading delimiter makes the first token empty: ",ab" has tokens "" and "ab",
                // and the tail is "ab".
                if (nbrTkns > 1) {
                    // The tail starts after the whole first delimiter match, so with the default
                    // delimiters "a, b" and "a,;b" both give "b".
                    myTail = str.split(pattern.equals("") ? " " : pattern, 2)[1];
                } else if (nbrTkns == 1) {
                    String firstTkn = tkns[0].trim();
                    // With an empty pattern and a single word, the tail is everything after its
                    // first character, so "abc" gives "bc". With a non-empty pattern and a single
                    // token the tail stays null.
                    if (pattern.equals("") && firstTkn != null && firstTkn.length() > 1) {
                        myTail = "";
                        for (int pos = 1, len = firstTkn.length(); pos < len; pos++) {
                            myTail = myTail + firstTkn.charAt(pos);
                        }
                    }
                }
            }
        }
        if (myTail != null) {
            myTail = myTail.trim();
        }
        return (myTail);
    }

    /**
     * hasNext(Object obj) - returns true if there is at least one token
     * using the default delimiters, or false otherwise. (Object obj) - String
     * to be split, converted with the toString method of Object, so it can be
     * of any class.
     *
     * @return boolean - true or false value.
     */
    public static boolean hasNext(Object obj) {
        return (hasNext(obj, delimiters));
    }

    /**
     * hasNext(Object obj, String pattern) - returns true if there is at least
     * one token in the String and false otherwise.
     * (Object obj) - String to be split, converted with the toString method
     * of Object, so it can be of any class. (String pattern) - regular
     * expression of the delimiters.
     *
     * @return boolean - true or false value.
     */
    public static boolean hasNext(Object obj, String pattern) {
        String tkns[] = null;
        int nbrTkns = 0;

        setError(0);
        if (!isEmpty(obj)) {
            tkns = getString(obj).split(pattern);
            if (tkns != null) {
                nbrTkns = tkns.length;
            }
        }
        // The result is true whenever split returns at least one element. "" yields one empty
        // token and so gives true, while ",,," with the default delimiters gives an empty array
        // and so gives false.
        return (nbrTkns >= 1);
    }

    /**
     * next(Object obj) - returns the first token using the default delimiters.
     */
    public static String next(Object obj) {
        return (next(obj, delimiters));
    }

    /**
     * next(Object obj, String pattern) - returns the first token, or null if
     * there is none.
     */
    public static String next(Object obj, String pattern) {
        String nextToken = null;
        String tkns[] = null;
        int nbrTkns = 0;

        setError(0);
        if (!isEmpty(obj)) {
            tkns = getString(obj).split(pattern);
            if (tkns != null) {
                nbrTkns = tkns.length;
            }
        }
        if (nbrTkns >= 1) {
            // A leading delimiter yields an empty first token, so ",a" returns "" rather than "a".
            nextToken = tkns[0];
        }
        return (nextToken);
    }

    /**
     * getdouble(Object obj) - converts a String value into a primitive double
     * value.
     *
     * @param (Object obj) - value to be converted. This value is
     * automatically converted to a String with the toString method from Object,
     * and can be of any type.
     * @return (double value) - double value containing the value of the String.
     * If the String is not a valid double value, the value will be zero (0.0).
     */
    public static double getdouble(Object obj) {
        double dbl = 0.0;

        setError(0);
        if (!isEmpty(obj)) {
            String mystr = getString(obj).trim();
            if ((!mystr.equals("null")) && (mystr.length() > 0)) {
                try {
                    // Null, blank and "null" give 0.0 with no error code.
                    dbl = Double.parseDouble(mystr);
                } catch (NumberFormatException nfe) {
                    setError(2);
                }
            }
        }
        return dbl;
    }

    /**
     * getint(Object obj) - converts a String value into a primitive int value.
     *
     * @param (Object obj) - value to be converted. This value is
     * automatically converted to a String with the toString method from Object,
     * and can be of any type.
     * @return (int value) - int value containing the value of the String. If
     * the String is not a valid int value, the value will be zero (0).
     */
    public static int getint(Object obj) {
        int i = 0;

        setError(0);
        if (!isEmpty(obj)) {
            String mystr = getString(obj).trim();

            if ((!mystr.equals("null")) && (mystr.length() > 0)) {
                try {
                    // Text such as "3.5" or a value beyond the int range fails here, giving 0 and
                    // error 3.
                    i = Integer.parseInt(mystr);
                } catch (NumberFormatException nfe) {
                    setError(3);
                }
            }
        }
        return i;
    }

    /**
     * getString(Object obj) - converts a value into a String value.
     *
     * @param (Object obj) - value to be converted. This value is
     * automatically converted to a String with the toString method from Object,
     * and can be of any type.
     * @return String value.
     */
    public static String getString(Object obj) {
        // Concatenation turns null into the text "null", which is why the conversions treat "null"
        // as no value.
        return "" + obj;
    }

    /* Methods readln, readxxx and scanf */
    
    public static String readln() {
        String st = "";
        setError(0);
        try {
            if (withWindow) {
                st = JOptionPane.showInputDialog(null, "");
            } else {
                // Input is read one byte at a time and cast to char, so a character encoded in
                // several bytes arrives as several chars. At end of stream read() returns -1,
                // which the cast turns into 65535; the loop test checks for that value.
                char ch = (char) System.in.read();
                while ((ch != -1) && (ch != 65535)) {
                    if ((ch == '\n') || (ch == '\r')) {
                        // On Windows the '\n' that follows a '\r' is consumed here, so it does not
                        // end the next read as an empty line.
                        if (System.getProperty("os.name").toLowerCase().indexOf("win") >= 0) {
                            if (ch == '\r') {
                                ch = (char) System.in.read();
                            }
                        }
                        break;
                    }
                    st += ch;
                    ch = (char) System.in.read();
                }
                // On a console, whatever is already buffered after the line is thrown away, so text
                // typed ahead of the next prompt is lost. A redirected or piped input keeps its
                // next lines.
                if (System.in == in && System.console() != null) {
                    System.in.skip(System.in.available());
                }
            }
        } catch (Exception e) {
            setError(4);
        }

        return st;
    } // readLine

    public static String readln(String title) {
        String st = "";
        setError(0);
        try {
            if (withWindow) {
                st = JOptionPane.showInputDialog(null, title);
            } else {
                print(title);
                st = readln();
            }
        } catch (Exception e) {
            setError(4);
        }

        return st;
    } // readln(String title)
    /* canonical read Methods: readXXX() */

    // One Scanner serves the reads for as long as System.in stays the same stream, so what it
    // buffers past a token is still there for the next read.
    private static Scanner scanner = null;
    private static InputStream scannerIn = null;

    private static Scanner scanner() {
        if (scanner == null || scannerIn != System.in) {
            scannerIn = System.in;
            scanner = new Scanner(System.in);
        }
        return scanner.useLocale(Locale.getDefault(Locale.Category.FORMAT));
    }

    public static boolean readboolean(String title) {
        boolean data = false;

        setError(0);
        try {
            if (withWindow) {
                String str = JOptionPane.showInputDialog(null, title);
                data = getboolean(str);
            } else {
                String str = "";

                print(title);
                str = readln();
                // Only the exact text "true", "T" or "1" gives true on the console, so "TRUE" is
                // false. The dialog path goes through getboolean, which ignores case.
                if (str.equals("true") || str.equals("T") || str.equals("1")) {
                    data = true;
                }
            }
        } catch (Exception e) {
            setError(5);
        }

        return data;
    } // readboolean(String title)

    public static char readchar(String title) {
        char data = ' ';

        Scanner in = scanner();

        setError(0);
        try {
            String str = "";

            if (withWindow) {
                // The dialog is shown again while the answer is empty. Cancel returns null, which
                // ends in error 6 and a result of ' '.
                do {
                    str = JOptionPane.showInputDialog(null, title);
                } while (str.length() == 0);
            } else {
                print(title);
                do {
                    // next() skips whitespace and never returns an empty token.
                    str = in.next();
                } while (str.length() == 0);
            }
            data = str.charAt(0);
        } catch (Exception e) {
            setError(6);
        }

        return data;
    } // readchar(String title)

    public static double readdouble(String title) {
        double data = 0.0;

        Scanner in = scanner();
        // The English locale makes '.' the decimal separator, so "3,5" fails with error 7 and
        // gives 0.0.
        in.useLocale(Locale.ENGLISH);

        setError(0);
        try {
            if (withWindow) {
                String str = JOptionPane.showInputDialog(null, title);
                data = getdouble(str);
            } else {
                print(title);
                data = in.nextDouble();
            }
        } catch (Exception e) {
            // The bad token stays in the shared Scanner, so the rest of its line is dropped here.
            if (e instanceof InputMismatchException) {
                in.nextLine();
            }
            setError(7);
        }

        return data;
    } // readdouble(String title)

    public static int readint(String title) {
        int data = 0;

        Scanner in = scanner();

        setError(0);
        try {
            if (withWindow) {
                String str = JOptionPane.showInputDialog(null, title);
                data = getint(str);
            } else {
                print(title);
                data = in.nextInt();
            }
        } catch (Exception e) {
            // The bad token stays in the shared Scanner, so the rest of its line is dropped here.
            if (e instanceof InputMismatchException) {
                in.nextLine();
            }
            setError(8);
        }

        return data;
    } // readint(String title)

    /* A String is just a word (do not have spaces) !
    Surrounding the word with double quotes, we can make it a sentence  */
    public static String readString(String title) {
        String data = "";
        int i;

        Scanner in = scanner();

        setError(0);
        try {
            if (withWindow) {
                data = JOptionPane.showInputDialog(null, title);
                // Only text up to the first space is kept: "ab cd" gives "ab". Cancel leaves data
                // null and sets error 9.
                i = data.indexOf(' ');
                if (i > -1) {
                    data = data.substring(0, i);
                }
            } else {
                print(title);
                data = in.next();
            }
        } catch (Exception e) {
            setError(9);
        }

        return data;
    } // readString(String title)

    // ================================================================
    public static Integer readInteger(String title) {
        // Autoboxing means the result is never null; a failed read gives 0.
        return readint(title);
    } // readInteger(String title)
    // ================================================================

    public static Double readDouble(String title) {
        return readdouble(title);
    } // readDouble(String title)
    // ================================================================

    public static Character readCharacter(String title) {
        return readchar(title);
    } // readCharacter(String title)
    // ================================================================

    public static Boolean readBoolean(String title) {
        return readboolean(title);
    } // readBoolean(String title)
    
    // ================================================================
    public static boolean readboolean() {
        return readboolean("");
    } // readboolean

    public static char readchar() {
        return readchar("");
    } // readchar

    public static double readdouble() {
        return readdouble("");
    } // readdouble

    public static int readint() {
        return readint("");
    } // readint

    public static String readString() {
        return readString("");
    } // readString

    public static Integer readInteger() {
        return readint();
    } // readInteger

    public static Double readDouble() {
        return readdouble("");
    } // readDouble

    public static Character readCharacter() {
        return readchar("");
    } 
    public static Boolean readBoolean() {
        return readboolean("");
    } 
    // ================================================================
    
    public static Object scanf(String fmt) {
        String s;
        Object data = null;
        String title = "";
        IO_Optional ops = new IO_Optional();
        // The conversion code must end the format. Any text before it is printed as the prompt, so
        // "Age: %d" prints "Age: " and then reads a whole line.
        if (fmt.equals("%d") || fmt.endsWith("%d") ||
                fmt.equals("%h") || fmt.endsWith("%h") ||
                fmt.equals("%i") || fmt.endsWith("%i") ||
                fmt.equals("%o") || fmt.endsWith("%o") ||
                fmt.equals("%q") || fmt.endsWith("%q") ||
                fmt.equals("%x") || fmt.endsWith("%x") ||
                fmt.equals("%y") || fmt.endsWith("%y")) { // %d, %y, %x, %q, %o
            if (fmt.endsWith("%d") || fmt.endsWith("%h") || fmt.endsWith("%i") ||
                    fmt.endsWith("%o") || fmt.endsWith("%q") ||
                    fmt.endsWith("%x") || fmt.endsWith("%y")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                // The last character picks the radix: 'y' is base 2 ("101" gives 5), 'q' base 4,
                // 'o' base 8, and 'h' or 'x' base 16 ("ff" gives 255). 'd' and 'i' are decimal.
                char ch = fmt.charAt(fmt.length() - 1);
                s = readln();
                if (ch == 'd' || ch == 'i') {
                    data = Integer.valueOf(s);
                } else if (ch == 'y') {
                    data = Integer.valueOf(s, 2);
                } else if (ch == 'q') {
                    data = Integer.valueOf(s, 4);
                } else if (ch == 'o') {
                    data = Integer.valueOf(s, 8);
                } else if (ch == 'h' || ch == 'x') {
                    data = Integer.valueOf(s, 16);
                }
            } catch (Exception e) {
                // With optional mode on, the int default is given.
                if (optional_Status) {
                    data = ops.get((Integer) null);
                } else {
                    data = 0;
                }
            }
        } else if (fmt.equals("%ld") || fmt.endsWith("%ld")) { // %ld
            if (fmt.endsWith("%ld")) {
                title = fmt.substring(0, fmt.length() - 3);
                print(title);
            }
            try {
                s = readln();
                data = Long.parseLong(s);
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get(data);
                } else {
                    data = 0L;
                }
            }
        } else if (fmt.equals("%sd") || fmt.endsWith("%sd")) { //%sd
            if (fmt.endsWith("%sd")) {
                title = fmt.substring(0, fmt.length() - 3);
                print(title);
            }
            try {
                s = readln();
                data = Short.parseShort(s);
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get(data);
                } else {
                    data = (short)0;
                }
            }

        } else if (fmt.equals("%sf") || fmt.endsWith("%sf")) { //%sf
            if (fmt.endsWith("%sf")) {
                title = fmt.substring(0, fmt.length() - 3);
                print(title);
            }
            try {
                s = readln();
                data = Float.parseFloat(s);
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get(data);
                } else {
                    data = 0.0f;
                }
            }

        } else if (fmt.equals("%f") || fmt.endsWith("%f")) { //%f
            if (fmt.endsWith("%f")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                String text = readln().trim();
                // A comma is accepted as the decimal separator, so "3,5" is read as 3.5.
                if (text.indexOf(',') >= 0) {
                    text = text.replace(',', '.');
                }
                data = Double.parseDouble(text);
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get((Double) null);
                } else {
                    data = 0.0;
                }
            }
        } else if (fmt.equals("%e") || fmt.endsWith("%e")) { //%e
            if (fmt.endsWith("%e")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                String text = readln().trim();
                if (text.indexOf(',') >= 0) {
                    text = text.replace(',', '.');
                }
                data = Double.parseDouble(text);
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get((Double) null);
                } else {
                    data = 0.0;
                }
            }
        } else if (fmt.equals("%b") || fmt.endsWith("%b")) { // %b
            if (fmt.endsWith("%b")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                s = readln();
                // A null line from a cancelled dialog makes the switch throw, which ends in the
                // catch.
                switch (s) {
                    case "0":
                    case "f":
                    case "F":
                        s = "false";
                        break;
                    case "1":
                    case "t":
                    case "T":
                        s = "true";
                        break;
                }
                // Any text other than "true" (in any case) after the mapping above gives false;
                // "yes" is false.
                data = Boolean.parseBoolean(s);

            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get(data);
                } else {
                    data = false;
                }
            }
        } else if (fmt.equals("%c") || fmt.endsWith("%c")) { //%c
            if (fmt.endsWith("%c")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                // An empty line makes charAt throw, which yields '_' unless optional mode is on.
                data = readln().charAt(0);
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get((Character) null);
                } else {
                    data = '_';
                } // produz o caractere '_'
            }
        } else if (fmt.equals("%s") || fmt.endsWith("%s")) { // %s
            if (fmt.endsWith("%s")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                data = readln().trim();
                // Only the first word is kept: "ab cd" gives "ab".
                if (((String) data).indexOf(' ') > 0) {
                    data = ((String) data).substring(0, ((String) data).indexOf(' '));
                }
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get(data);
                } else {
                    data = "";
                }
            }
        } else if (fmt.equals("%l") || fmt.endsWith("%l")) { // %l
            if (fmt.endsWith("%l")) {
                title = fmt.substring(0, fmt.length() - 2);
                print(title);
            }
            try {
                // The whole line is returned, inner spaces included.
                data = readln();
            } catch (Exception e) {
                if (optional_Status) {
                    data = ops.get(data);
                } else {
                    data = "";
                }
            }
         }
        
        // A format with no recognised code returns null and reads nothing.
        return data;
    }

    // ================================================================
    public static void print(String s) {
        PrintStream sout = null;
        if (s != null) {
            try {
                if (withWindow) {
                    setError(0);
                    JOptionPane.showMessageDialog(null, s);
                } else {
                    // Text is encoded with the current charset. An unknown charset name makes this
                    // throw and sets error 10.
                    sout = new PrintStream(System.out, true, charset); // autoflush enabled
                    sout.print(s);
                }
            } catch (Exception e) {
                setError(10);
            }
        }
    }

    public static void print(Object x) {
        print("" + x);
    }

    public static void printf(String format, Object... args) {
        PrintStream sout = null;
        // A null or empty format prints nothing and leaves the error code unchanged.
        if (format != null && !(format.length() == 0)) {
            try {
                if (withWindow) {
                    setError(0);
                    JOptionPane.showMessageDialog(null, (String.format(format, args)));
                } else {
                    // A failing format string or charset sets error 10 and prints nothing.
                    sout = new PrintStream(System.out, true, charset); // autoflush enabled
                    sout.printf(format, args);
                }
            } catch (Exception e) {
                setError(10);
            }
        }

    }

    public static void println(String s) {
        PrintStream sout = null;

        if (s != null) {
            try {
                if (withWindow) {
                    setError(0);
                    JOptionPane.showMessageDialog(null, s);
                } else {
                    sout = new PrintStream(System.out, true, charset); // autoflush enabled
                    sout.println(s);
                }
            } catch (Exception e) {
                setError(10);
            }
        }
    }

    public static void println(Object x) {
        println("" + x);
    }

    public static void println(Object... args) {
        for (Object o : args) {
            // Each argument is preceded by a tab, so println(1, 2) writes "\t1\t2" and then a new
            // line.
            print("\t" + o);
        }
        println();
    }

    public static void println() {
        // This always writes "\r\n", whatever the platform's line separator is.
        print(NEWLINE);
    }

    private static String OS = System.getProperty("os.name").toLowerCase();
    private static String OSnewline = System.getProperty("line.separator");

    private static boolean isWindows() {
        return (OS.toLowerCase().indexOf("win") >= 0);
    }

    public static final String CURRENCY = "R$";
    public static final String DEFAULT = ",##0.00";
    public static final String PERCENT = "%";

    public static synchronized void pause(String prompt) {
        PrintStream sout = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        int i = 0;
        Console console = System.console();
        setError(0);
        try {
            if (withWindow) {
                JOptionPane.showMessageDialog(null, "Press OK to continue.");
            } else {
                sout = new PrintStream(System.out, true, charset); // autoflush enabled
                sout.println(prompt);
                if (console != null) {
                    // readPassword waits for Enter with echo turned off, so nothing typed shows on
                    // screen.
                    console.readPassword();
                } else {
                    // Wait no more than 20s (100 * 200 ms)
                    while (!in.ready() && i < 100) {
                        Thread.sleep(200); // 200 ms
                        i++;
                    }
                    if (in.ready()) {
                        in.readLine();
                    }

                }
            }

        } catch (Exception e) {
            setError(4);
        }
    }

    public static synchronized void pause(int time) {
        try {
            // An interruption is swallowed, and the thread's interrupt flag stays cleared.
            Thread.sleep(time);
        } catch (InterruptedException e) {
        }
    }

    public static void pause() {
        pause("");
    }

    // Format
    public static String format(String mask, double value) {
        String sOut;
        // An empty mask means grouping and two decimals. In an English default locale, 1234.5
        // gives "1,234.50". A null mask throws.
        if (mask.length() == 0) {
            mask = DEFAULT;
        }

        if (mask.equals(CURRENCY)) {
            // The currency mask uses the Brazilian Portuguese currency format whatever the default
            // locale is.
            sOut = NumberFormat.getCurrencyInstance(new Locale("pt", "BR")).format(value);
        } else if (mask.equals(PERCENT)) {
            // A fraction is shown as a percentage, so 0.25 gives "25%".
            sOut = java.text.NumberFormat.getPercentInstance().format(value);
        } else {
            sOut = new DecimalFormat(mask).format(value);
        }
        return sOut;
    }

    protected static boolean assert_Status = false;
    protected static boolean abort_Status = false;

    public static void assertON() {
        assert_Status = true;
    }

    public static void abortON() {
        abort_Status = true;
    }

    public static void abortOFF() {
        abort_Status = false;
    }

    public static void assertOFF() {
        assert_Status = false;
    }

    public static void assertTrue(boolean cond, String msg) {
        if (assert_Status) {
            // The message is printed when cond is false, that is when the assertion fails.
            if (cond == false) {
                print("\n" + msg);
                if (abort_Status) {
                    pause("Program aborted.");
                    // An abort waits for the pause and then exits with status 0.
                    System.exit(0);
                }
            }
        }
    }

    public static void assertFalse(boolean cond, String msg) {
        // The message is printed when cond is true.
        assertTrue(!cond, msg);
    }

    public static void stopRun() {
        exit(0);
    }

    public static void exit() {
        System.exit(0);
    }

    public static void exit(int i) {
        System.exit(i);
    }

    protected static boolean debug_Status = false;

    public static void debugON() {
        debug_Status = true;
    }

    public static void debugOFF() {
        debug_Status = false;
    }

    public static void debug(boolean cond, String msg) {
        if (debug_Status) {
            if (cond == true) {
                print("\n" + msg);
            }
        }
    }

    protected static boolean optional_Status = false;

    public static void optionalON() {
        optional_Status = true;
    }

    public static void optionalOFF() {
        optional_Status = false;
    }

    private static int errorNumber = 0;
    private static int errorTotalNumber = 0; // all comparisons made with equals
    private static int errorLineNumber = 0;
    private static String errorMethodName = "";
    private static String errorClassName = "";
    private static String errorFullClassName = "";

    public static boolean equals(Object o1, Object o2) {
        boolean result;
        if (o1 == o2) {
            result = true;
        } else if ((o1 == null) || (o2 == null) || (o1.getClass() != o2.getClass())) {
            result = false;
        } else {
            // Objects of the same class are compared by their text form, so two instances whose
            // toString output matches count as equal.
            result = ("" + o1).equals("" + o2);
        }
        // Every call adds to the total and each mismatch adds to the error count. After 12 calls
        // with 5 mismatches, errorTotalReportMsg gives "5/12".
        errorTotalNumber++;
        if (!result) {
            errorNumber++;
            // The caller's class, method and line are recorded only on a mismatch, so the report
            // points at the most recent failed comparison.
            errorMethodName = Thread.currentThread().getStackTrace()[2].getMethodName(); // 2 is the parent stack
            errorFullClassName = Thread.currentThread().getStackTrace()[2].getClassName(); // 2 is the parent stack
            errorClassName = errorFullClassName.substring(errorFullClassName.lastIndexOf(".") + 1);
            errorLineNumber = Thread.currentThread().getStackTrace()[2].getLineNumber(); // 2 is the parent stack
        }

        return result;
    }

    public static boolean errorReport() {
        return (errorNumber != 0);
    }

    public static int errorNumberReport() {
        return (errorNumber);
    }

    public static int errorTotalNumberReport() {
        return (errorTotalNumber);
    }

    public static int errorLineNumberReport() {
        return (errorLineNumber);
    }

    public static String errorMethodNameReport() {
        return (errorMethodName);
    }

    public static String errorClassNameReport() {
        return (errorClassName);
    }

    public static String errorFullClassNameReport() {
        return (errorFullClassName);
    }

    public static String errorReportMsg() {
        // Ex.: pkg.MyClass.myMethod:153
        return (errorFullClassName + "." + errorMethodName + ":" + errorLineNumber);
    }

    public static String errorTotalReportMsg() {
        // Ex.: 5/12
        return (errorNumber + "/" + errorTotalNumber);
    }

    public static void errorReset() {
        errorNumber = 0;
        errorTotalNumber = 0;
        errorLineNumber = 0;
        errorMethodName = "";
        errorClassName = "";
        errorFullClassName = "";
    }

    // Erase Screen
    public static void clrscr() {
        try {
            if (System.getProperty("os.name").contains("Windows"))
            {
                // cmd runs with this console's streams and is waited for, so the screen is clear
                // before the method returns.
                new ProcessBuilder("cmd", "/c", "cls").inheritIO().start().waitFor();
            } else {
                // clear runs with this console's streams and is waited for, as cls does on Windows.
                new ProcessBuilder("clear").inheritIO().start().waitFor();
                println("\b\b\b\b\b\b");
            }
        } catch (IOException | InterruptedException ex) {
        }
    } // clrscr

    public static void cls() {
        // Printing 24000 lines scrolls the old content out of view instead of clearing the screen.
        for (int i = 1; i <= 24000; i++) {
            println("\b");
        }
    } // cls

    /**
     * Positions are relative to the current output: y blank lines, then x spaces. The cursor is
     * not moved to an absolute position.
     */
    public static void gotoxy(int x, int y) {
        for (int i = 1; i <= y; i++) {
            println();
        }
        for (int i = 1; i <= x; i++) {
            print(" ");
        }
    } // gotoxy

    // ================================================================ 
    public static String getDate() { // dd/mm/yyyy
        String sDay, sMonth, sYear;
        Calendar cal;
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        sDay = "" + cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence the +1: January becomes "01".
        sMonth = "" + (cal.get(Calendar.MONTH) + 1);
        sYear = "" + cal.get(Calendar.YEAR);
        if (sDay.length() < 2) {
            sDay = "0" + sDay;
        }
        if (sMonth.length() < 2) {
            sMonth = "0" + sMonth;
        }
        return sDay + "/" + sMonth + "/" + sYear;
    } // getDate
    // ================================================================

    public static String getTime() { // hh:mm:ss:mmm
        String sHour, sMinute, sSecond, sMillis;
        Calendar cal;
        cal = Calendar.getInstance();
        cal.setTime(new Date());
        sHour = "" + cal.get(Calendar.HOUR_OF_DAY);
        sMinute = "" + cal.get(Calendar.MINUTE);
        sSecond = "" + cal.get(Calendar.SECOND);
        sMillis = "" + cal.get(Calendar.MILLISECOND);
        if (sHour.length() < 2) {
            sHour = "0" + sHour;
        }
        if (sMinute.length() < 2) {
            sMinute = "0" + sMinute;
        }
        if (sSecond.length() < 2) {
            sSecond = "0" + sSecond;
        }
        // Milliseconds are padded to three digits in two steps: 5 becomes "005" and 42 becomes
        // "042".
        if (sMillis.length() < 2) {
            sMillis = "0" + sMillis;
        }
        if (sMillis.length() < 3) {
            sMillis = "0" + sMillis;
        }
        return sHour + ":" + sMinute + ":" + sSecond + ":" + sMillis;
    } // getTime
    // ================================================================

    public static void main(String args[]) {
        IO_2.println("IO - " + version());
        IO_2.pause("Apertar ENTER para terminar.");
    }
}
