/*
 * Holds a named String in the base object, starting as an empty string when no value is given.
 */
package IO;

public class IO_String extends IO_Object
{	
	public IO_String(String name)
	{
		// Frame 0 is getStackTrace and frame 1 this constructor, so frame 2 gives the caller's
		// source line.
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,"");
	}
	
	public IO_String(String name, String value)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,value);
	}

	public String get()
	{
		return (String) super.getValue();
	}	
	
	public void set(String value)
	{
		super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(),value);
	}
}
