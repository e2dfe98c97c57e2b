/*
 * Holds a named boolean in the base object, defaulting to false; get unboxes the stored Boolean
 * and set passes the caller's line.
 */
package IO;

public class IO_boolean extends IO_Object
{
	public IO_boolean(String name)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,false);
	}
	
	public IO_boolean(String name, boolean value)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,value);
	}
	
	public boolean get()
	{
		return (Boolean) super.getValue();
	}	
	
	public void set(boolean value)
	{
		super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(),value);
	}	
}
