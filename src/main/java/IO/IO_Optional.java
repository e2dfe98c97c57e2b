/*
 * Keeps one shared static fallback value per type. Each typed get returns its argument, or that
 * type's fallback when the argument is null, and each set replaces a fallback. The constructors
 * write the same static fields, so a change made through any instance or call is seen by all
 * callers.
 */
package IO;

public class IO_Optional{
  
/** 
   This class return an optional value for the variable which is given
   (based on type of numeric).
   
   */  
  
  static Integer  intOptional=0;
  static Double  doubleOptional=0.;
  static Boolean  booleanOptional=false;
  static String  StringOptional="";
  static Character  charOptional='_';
  static Object  defaultOptional="";

  public static String version(){return "v0.9l";}

  public IO_Optional(){}
  /** Set default values to this <code>integer</code> */
  public IO_Optional(Integer i){ set(i);}
  /** Set value of optional parameter*/
  public IO_Optional(Object  i){ defaultOptional=i;}
  public static int get(Integer i){
    if(i==null)return intOptional; else return i;  }
  public static double get(Double v){
    if(v==null)return doubleOptional; else return v;  }
  public static boolean get(Boolean v){
    if(v==null)return booleanOptional; else return v;  }
  public static Character get(Character v){
    if(v==null)return charOptional; else return v;  }
  public static String get(String v){
    if(v==null)return StringOptional; else return v;  }

  /**
   * Returns the stored fallback for av's runtime type, never av itself: get((Object)5) gives
   * intOptional, 0 by default. A null or an unmatched type gives defaultOptional.
   */
  public static Object get(Object av){
    Object v=defaultOptional;
    if(av instanceof  Integer  ) v=intOptional;
    else if(av instanceof  Double  ) v=doubleOptional;
    else if(av instanceof  Boolean  ) v=booleanOptional;
    else if(av instanceof  Character  ) v=charOptional;
    else if(av instanceof  String  ) v=StringOptional;
    return v;  
  }

  /**
   * A null argument leaves the current fallback unchanged.
   */
  public static void set(Integer a){if(a!=null)intOptional=a;}  
  public static void set(Double a){if(a!=null)doubleOptional=a;}  
  public static void set(Boolean a){if(a!=null)booleanOptional=a;}  
  public static void set(Character a){if(a!=null)charOptional=a;}  
  public static void set(String a){if(a!=null)StringOptional=a;}

}
