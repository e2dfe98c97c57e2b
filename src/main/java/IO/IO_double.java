package IO;

class IO_double extends IO_Object
{
	public IO_double(String name)
	{
		// The 0 widens to 0.0 through the double parameter, so get's Double cast holds.
		this(name,0);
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
