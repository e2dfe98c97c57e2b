/*
 * Tests IO_Iterator over int, double, char and Object sequences, including reverse, reset and
 * previous, and tests IO_Optional's default for each type. walk() and ints() drain an iterator
 * through hasNext/next or hasNextInt/nextInt and join what they get into one string.
 * restoreDefaults puts IO_Optional's static defaults back after each test.
 */
package app;

import static org.junit.Assert.*;

import IO.IO_Iterator;
import IO.IO_Optional;
import org.junit.After;
import org.junit.Test;

public class IteratorOptionalTest {

    private static String walk(IO_Iterator it) {
        String s = "";
        while (it.hasNext()) {
            // Values are joined through their toString, so doubles appear as "0.75" and "0.0".
            s += it.next();
        }
        return s;
    }

    private static String ints(IO_Iterator it) {
        String s = "";
        while (it.hasNextInt()) {
            s += it.nextInt();
        }
        return s;
    }

    @After
    public void restoreDefaults() {
        IO_Optional.set(0);
        IO_Optional.set(0.0);
        IO_Optional.set(false);
        IO_Optional.set('_');
        IO_Optional.set("");
        // The Object default is set by this constructor, not by a set overload.
        new IO_Optional((Object) "");
    }

    /**
     * The timeout stops a loop that never ends, such as a step of zero.
     */
    @Test(timeout = 10000)
    public void progressionWalksForwardThenReversedThenAgain() {
        IO_Iterator it = new IO_Iterator(1, 9, 2);
        assertEquals("13579", ints(it));
        // Once the sequence is used up, nextInt starts again from the first value.
        assertEquals(1, it.nextInt());
        it.reverse();
        assertEquals("97531", ints(it));
        // reset() also undoes reverse(), so walking gives 1, 3, 5, 7, 9 again.
        it.reset();
        assertEquals("13579", walk(it));
        assertEquals(5, it.length());
        // The end value is a limit: with (1, 10, 2), 11 is past 10, so the last value is 9; a step
        // pointing away from the end yields only the start.
        assertEquals("13579", ints(new IO_Iterator(1, 10, 2)));
        assertEquals("1", ints(new IO_Iterator(1, 9, -2)));
        assertEquals("ace", walk(new IO_Iterator('a', 'f', 2)));
        // The end value is included: 1.0 down to 0.0 in steps of 0.25 gives five values, and a
        // step of 0.0 gives only the start.
        assertEquals("1.00.750.50.250.0", walk(new IO_Iterator(1.0, 0.0, -0.25)));
        assertEquals("0.0", walk(new IO_Iterator(0.0, 1.0, 0.0)));
    }

    @Test
    public void objectsCharsAndDoublesIterate() {
        IO_Iterator it = new IO_Iterator((Object[]) "dog cat pig".split(" "));
        assertEquals("dogcatpig", walk(it));
        it.reverse();
        assertEquals("pigcatdog", walk(it));
        // values() keeps the original order even after reverse(); reversedValues() gives it
        // backwards.
        assertArrayEquals(new Object[] {"dog", "cat", "pig"}, it.values());
        assertArrayEquals(new Object[] {"pig", "cat", "dog"}, it.reversedValues());
        // After a full walk, previous() gives the last value returned and the following next()
        // gives that same value again; after reset() there is none, so previous() is null.
        assertEquals("dog", it.previous());
        assertEquals("dog", it.next());
        it.reset();
        assertNull(it.previous());
        walk(it);
        assertEquals("pig", it.previous());
        assertEquals("pig", it.next());
        IO_Iterator chars = new IO_Iterator('a', 'e', 2);
        chars.reverse();
        String s = "";
        while (chars.hasNextChar()) {
            s += chars.nextChar();
        }
        assertEquals("eca", s);
        IO_Iterator doubles = new IO_Iterator(0.0, 1.0, 0.25);
        double sum = 0;
        while (doubles.hasNextDouble()) {
            sum += doubles.nextDouble();
        }
        // 0 + 0.25 + 0.5 + 0.75 + 1.0 = 2.5, so the end value 1.0 is included.
        assertEquals(2.5, sum, 0);
        assertEquals(0, new IO_Iterator().length());
    }

    @Test
    public void optionalGivesTheStoredDefaultOfEachType() {
        // Passing null gives the stored default of that type, while a non-null Integer such as 5
        // comes back unchanged.
        assertEquals(0, IO_Optional.get((Integer) null));
        assertEquals(0.0, IO_Optional.get((Double) null), 0);
        assertFalse(IO_Optional.get((Boolean) null));
        assertEquals(Character.valueOf('_'), IO_Optional.get((Character) null));
        assertEquals("", IO_Optional.get((String) null));
        assertEquals(5, IO_Optional.get(5));
        new IO_Optional(7);
        IO_Optional.set(2.5);
        IO_Optional.set(true);
        IO_Optional.set('#');
        IO_Optional.set("none");
        new IO_Optional((Object) "other");
        assertEquals(7, IO_Optional.get((Integer) null));
        // The Object overload gives the stored default of the argument's runtime type even for a
        // non-null value: 9.9 gives the double default 2.5, and a plain Object gives the Object
        // default.
        assertEquals(2.5, IO_Optional.get((Object) 9.9));
        assertEquals(true, IO_Optional.get((Object) false));
        assertEquals('#', IO_Optional.get((Object) 'a'));
        assertEquals("none", IO_Optional.get((Object) "a"));
        assertEquals("other", IO_Optional.get(new Object()));
    }
}
