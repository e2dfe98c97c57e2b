package IO;

public class IO_double extends IO_Object
{
	public IO_double(String name)
	{
		// 0.0 is stored as a Double, so get's Double cast holds.
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,0.0);
	}
	
	public IO_double(String name, double value)
	{
		super(Thread.currentThread().getStackTrace()[2].getLineNumber(),name,value);
	}
	
	public double get()
	{
		return (Double) super.getValue();
	}	
	
	public void set(double value)
	{
		super.setValue(Thread.currentThread().getStackTrace()[2].getLineNumber(),value);
	}	
}
