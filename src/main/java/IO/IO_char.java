/*
 * Holds a named char, defaulting to an underscore; each constructor and set reports the source
 * line of the calling code.
 */
package IO;

public class IO_char extends IO_Object
{	
	public IO_char(String name)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,'_');
	}
	
	public IO_char(String name, char value)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,value);
	}

	public char get()
	{
		return (Character) super.getValue();
	}	
	
	public void set(char value)
	{
		super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(),value);
	}
}
