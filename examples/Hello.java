/*
 * Prompts for a name and an age through IO_2, then prints the age plus one.
 */
import IO.IO_2;

public class Hello {
    public static void main(String[] args) {
        IO_2.println("== Hello ==");
        String name = IO_2.readln("Your name: ");
        int age = IO_2.readint("Your age: ");
        IO_2.printf("%s will be %d next year.%n", name, age + 1);
    }
}
