/*
 * Holds a named int, defaulting to 0 and stored boxed as an Integer so get can cast and unbox it;
 * set reports the caller's line.
 */
package IO;

public class IO_int extends IO_Object
{
	public IO_int(String name)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,0);
	}
	
	public IO_int(String name, int value)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,value);
	}
	
	public int get()
	{
		return (Integer) super.getValue();
	}	
	
	public void set(int value)
	{
		super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(),value);
	}	
}
