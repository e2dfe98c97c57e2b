package IO;

public class IO_Iterator{

  /** <p>This class returns an iterator for a general <code>Object[]</code> or an arithmetic progression. </p>
   
   <table>
   <tr> <td> <code> String[] x="dog cat pig".split(" "); </code> </td></tr>
   <tr> <td> <code> IO_Iterator it= new IO_Iterator(x); </code> </td></tr>
   </table>

   or 

   <table>
   <tr> <td> <code> IO_Iterator it= new IO_Iterator(1,9,2); </code> </td></tr>
   <tr> <td> <code> while(it.hasNextInt()){IO_2.print(it.nextInt());} </code> </td></tr>
   </table>

   prints <code> 13579 </code>
   */

  private int step=1;
  private int cursor=0;

  public static String version(){return "v0.9l";}

  public IO_Iterator(){}
  public IO_Iterator(int a, int b){this(a,b,1);}
  public IO_Iterator(int a, int b, int c){
    // Counts the steps of size c from a that do not pass b. For example, (1,9,2) gives i=4 and the
    // values 1,3,5,7,9, and (1,10,2) stops at 9. A step of 0 or away from b keeps a alone. When
    // a==b nothing is stored, so length() is 0.
    int i=0;  if(a!=b){while(c!=0 && i<(b-a)/c)i++;      
      value=new Object[i+1];
      value[0]=a;
      for(i=1; i<value.length; i++)value[i]=((Integer)value[i-1])+c;
      cursor=0;
    }    
  }

  public boolean hasNextInt(){return hasNext();    }
  public int nextInt(){
    // When the values are used up this returns the first stored value, or 0 when nothing was
    // stored.
    int v=(Integer)(value==null? Integer.valueOf(0) : value[0]);
    if(hasNext())v=(Integer)next();
    return v;
  }

  public IO_Iterator(double a, double b){this(a,b,1.0);}
  public IO_Iterator(double a, double b, double c){
    // Counts steps while at least one more step c fits before b. For example, (0,1,0.25) gives i=4
    // and the values 0 to 1.0. The last value can stop short of b by less than c. A step of 0 or
    // away from b keeps a alone.
    int i=0;  if(a!=b){for(double d =a; c!=0 && (b-d)/c>=1; d+=c) i++;      
      value=new Object[i+1];
      value[0]=a;
      for(i=1; i<value.length; i++)value[i]=((Double)value[i-1])+c;
      cursor=0; step=1;
    }    
  }
  
  public boolean hasNextDouble(){return hasNext();    }
  public double nextDouble(){
    double v=(Double)(value==null? Double.valueOf(0.0) : value[0]);
    if(hasNext())v=(Double)next();
    return v;
  }

  public IO_Iterator(char a, char b){this(a,b,1); }
  public IO_Iterator(char a, char b, int c){
    // Uses the same count as the int form with char arithmetic. For example, ('a','e',2) gives a, c,
    // e, and ('a','f',2) stops at e.
    int i=0;  if(a!=b){while(c!=0 && i<(b-a)/c)i++;      
      value=new Object[i+1];
      value[0]=a;
      for(i=1; i<value.length; i++)value[i]=(char)(((Character)value[i-1])+c);
      cursor=0; step=1;
    }    
  }
  public boolean hasNextChar(){return hasNext();    }

  public char nextChar(){
    // Returns '_' when nothing was stored, and otherwise the first stored char once the values are
    // used up.
    char c=value==null? '_' : ((Character)value[0]);
    if(hasNext())c=(Character)next();
    return c;
  }
  
  private Object[] value=null;

  /** Store all elements of value into a new <code>Object[value.length]</code>
      @param items   object of <code>Object[]</code>*/
  public IO_Iterator(Object... items){
    int i=0;
    if(items!=null){
      this.cursor=0;
      this.step=1;
      // Copies the given array, so later changes to the caller's array slots do not reach this
      // iterator.
      this.value=new Object[items.length];  
      for(Object x : items)value[i++]=x;
    }
  }

  /** Length of  the object.
      @return  <code>value.length</code> (eventual length of object).*/
  public int length(){
    return value==null? 0 : value.length;
  }

  /** Returns true iff the cursor is within the stored values.*/
  public boolean hasNext(){
    boolean b= true;
    // The cursor is valid only from 0 to length()-1. next() moves it by step, -1 after reverse().
    if(cursor<0 || cursor >= length())b=false;
    return b;
  }

  /** Iteration over the index, using <code>Object[]</code>.*/
  public Object next(){
    Object o=null;
    if(hasNext()){
      o=value[cursor];
      cursor+=step;
    }
    return o;
  }

  /** Previous element of iteration over Object[]: the cursor steps back and the value there is
      returned, so right after next() it is the same value again. Null at the start of the walk.*/
  public Object previous(){
    Object o=null;
    if(cursor-step>=0 && cursor-step<length()){
      o=value[cursor-=step];
    }
    return o;
  }

  /** Reset the iteration*/
  public void reset(){cursor=0; step=1;}
  /** Set the iteration order to reversed order*/
  public void reverse(){cursor=length()-1; step=-1;}

  /** Set of objects  value*/
  public Object[] values(){return value;}

  /** Reversed list of objects. */
  public Object[] reversedValues(){
    Object[] o=null;if(value!=null){
    o=new Object[length()];
    // For example, {a,b,c} becomes {c,b,a}. This returns null when nothing is stored.
    for(int i1=0, i2=length()-1; i1<length() && i2>=0; i1++, i2--)o[i1]=value[i2];  }
    return o;
  }
}
