package com.ibm.ivj.et400.util;

import java.util.Vector;

/**
             Any method that executes as a result of a
             user action will execute in a different
             thread from the one that the tracing stuff
             is executing in.  This class uses the thread
             id to keep track of the indentation level for
             each thread.
*/

public class Trace
{

  // Tracing flags.
  public static final boolean traceon = false;
  private static boolean b_Trace = false;
  private static boolean b_File = false;
  private static boolean b_Time = false;

  // Members for holding the start time of the trace and
  // a vector for tracking the different threads.
  private static long l_StartTime = 0L;
  private static Vector vector_Indentations = new Vector();
  private static Vector vector_Threads = new Vector();



/**
   *  This method prints the boolean value.
   *  @param String FunctionName
   *  @param boolean The boolean value.
**/
public synchronized static void booleanValue(String strTrace, boolean bValue)
{
  StringBuffer strbufLine = new StringBuffer();
  strbufLine .append(" >");
  if (strTrace != null)
    strbufLine.append(strTrace + " = ");
  strbufLine.append(String.valueOf(bValue));
  Trace.output(strbufLine,0);

}













/**
   *  This method prints the byteArray values.
   *  @param String FunctionName
   *  @param byte[] The byte values.
**/
public synchronized static void byteArrayValue(String strTrace, byte[] baValue)
{
  StringBuffer strbufLine = new StringBuffer();
  strbufLine .append(" >");
  if (strTrace != null)
    strbufLine.append(strTrace + " =");
  output(strbufLine,0);
  if (baValue != null)
  {
    for (int i = 0; i < baValue.length;i++)
    {
      strbufLine.setLength(0); // Clear previous values ...
      strbufLine.append(" >[");
      strbufLine.append(i);
      strbufLine.append("] = hex ");
      strbufLine.append(String.format("%02x", baValue[i]));
      output(strbufLine,0);
    }
  }
}


/**
   *  This method prints the char value.
   *  @param String FunctionName
   *  @param char The char value.
**/
public synchronized static void charValue(String strTrace, char cValue)
{
  StringBuffer strbufLine = new StringBuffer();
  strbufLine .append(" >");
  if (strTrace != null)
    strbufLine.append(strTrace + " = ");
  strbufLine.append(cValue);
  output(strbufLine,0);

}


/**
   *  This method returns the copyright informations.
   *  @return The copyright string.
**/
public static String Copyright()
{
	    return "(C) Copyright Example Software 1997, 2002. All Rights Reserved.";
}


/**
   *  This method prints the function name when this function is entered.
   *  @param Object The object that the function resides.
   *  @param String FunctionName
**/
public synchronized static void functionEntry(Object obj, String strFunctionName)
{
  StringBuffer strbufLine = new StringBuffer();
  if (obj == null)
  {
    strbufLine.append(" +" + strFunctionName);
  }
  else
  {
    String strClassName = obj.getClass().getName();
    int intPeriodIndex = strClassName.lastIndexOf('.') + 1;
    strbufLine.append(" +" + strClassName.substring(intPeriodIndex) + "::" + strFunctionName);
  }
  output(strbufLine,1);
}


/**
   *  This method prints the function name when this function is entered.
   *  @param String ClassName The name of the class the function belongs to.
   *  @param String FunctionName
**/
public synchronized static void functionEntry(String strClassName, String strFunctionName)
{
  StringBuffer strbufLine = new StringBuffer();
  if (strClassName == null)
  {
    strbufLine.append(" +" + strFunctionName);
  }
  else
  {
    int intPeriodIndex = strClassName.lastIndexOf('.') + 1;
    strbufLine.append(" +" + strClassName.substring(intPeriodIndex) + "::" + strFunctionName);
  }
  output(strbufLine,1);
}


/**
   *  This method prints the function name when this function exits.
   *  @param Object The object that the function resides.
   *  @param String FunctionName
**/

public synchronized static void functionExit(Object obj, String strFunctionName)
{
  StringBuffer strbufLine = new StringBuffer();
  if (obj == null)
  {
    strbufLine.append(" -" + strFunctionName);
  }
  else
  {
    String strClassName = obj.getClass().getName();
    int intPeriodIndex = strClassName.lastIndexOf('.') + 1;
    strbufLine.append(" -" + strClassName.substring(intPeriodIndex) + "::" + strFunctionName);
  }
  output(strbufLine,-1);
}


/**
   *  This method prints the function name when this function exits.
   *  @param String ClassName The name of the class the function belongs to.
   *  @param String FunctionName
**/
public synchronized static void functionExit(String strClassName, String strFunctionName)
{
  StringBuffer strbufLine = new StringBuffer();
  if (strClassName == null)
  {
    strbufLine.append(" -" + strFunctionName);
  }
  else
  {
    int intPeriodIndex = strClassName.lastIndexOf('.') + 1;
    strbufLine.append(" -" + strClassName.substring(intPeriodIndex) + "::" + strFunctionName);
  }
  output(strbufLine,-1);
}


/**
   *  This method starts the trace.
**/

public synchronized static void initialize()
{
  if (l_StartTime == 0)
  {
    l_StartTime = System.currentTimeMillis();
  }
}


/**
   *  This method prints the object hashcode.
   *  @param String FunctionName
   *  @param Object The object to trace.
**/
public synchronized static void object(String strTrace, Object objTrace)
{
  StringBuffer strbufLine = new StringBuffer();
  if (strTrace != null)
  {
    strbufLine.append(" >" + strTrace + " = ");
  }
  if (objTrace == null)
    strbufLine.append("null");
  else
    strbufLine.append(String.valueOf(objTrace.hashCode()));
  output(strbufLine,0);
}


/**
  This is the main output work horse
  of the class.  The first part of the output
  is a time stamp.
  Then, if there is an indentation entry for the
  current thread, it is found and used as the
  indentation level, otherwise a new entry is added
  to the vector of indentations for that thread.
  */
private synchronized static void output(StringBuffer strbufTrace, int iIndentIncrement)
{
  // Start composing the output message.
  StringBuffer strbufLine = new StringBuffer();

  // Start composing time field.
  long lMilliseconds = System.currentTimeMillis() - l_StartTime;
  long lHours = lMilliseconds / 3600000;
  lMilliseconds %= 3600000;
  long lMinutes = lMilliseconds / 60000;
  lMilliseconds %= 60000;
  long lSeconds = lMilliseconds / 1000;
  lMilliseconds %= 1000;
  strbufLine.append(lHours);
  if (strbufLine.length() < 2) strbufLine.insert(0,"0");
  strbufLine.append(":");
  strbufLine.append(lMinutes);
  if (strbufLine.length() < 5) strbufLine.insert(3,"0");
  strbufLine.append(":");
  strbufLine.append(lSeconds);
  if (strbufLine.length() < 8) strbufLine.insert(6,"0");
  strbufLine.append(".");
  strbufLine.append(lMilliseconds);
  if (strbufLine.length() < 12) strbufLine.insert(9,"0");
  if (strbufLine.length() < 12) strbufLine.insert(9,"0");

  // Compose thread indentation.
  int iIndentation = -1;
  int iIndex = -1;
  IntBuffer intIndentation = null;
  strbufLine.append(" ");
  Thread thread = null;
  try
  {
    thread = Thread.currentThread();
  }
  catch (Exception ex)
  {
    iIndentation = 0;
  }
  int iNumberOfThreads = vector_Threads.size();
  Integer intIndex = new Integer(iNumberOfThreads);
  if (iNumberOfThreads > 0)
  {
    for (int i = 0; i < iNumberOfThreads; i++)
    {
      if (thread == vector_Threads.elementAt(i))
      {
        intIndentation = (IntBuffer)vector_Indentations.elementAt(i);
        iIndentation = intIndentation.i_Value;
        iIndex = i;
        break;
      }
    }
  }
  if (iIndentation == -1)
  {
    vector_Threads.addElement(thread);
    intIndentation = new IntBuffer();
    vector_Indentations.addElement(intIndentation);
    iIndentation = 0;
    iIndex = iNumberOfThreads;
    intIndex = new Integer(iIndex);
	System.out.println("______Thread " + intIndex.toString() + " = " + thread.getName());
  }
  strbufLine.append(iIndex);
  if (iIndentIncrement < 0)
  {
    intIndentation.i_Value--;
    if (intIndentation.i_Value < 0)
      intIndentation.i_Value = 0;
    iIndentation = intIndentation.i_Value;
  }
  if (iIndentation != 0)
  {
    for (int i = 0; i < iIndentation; i++)
    {
      strbufLine.append(" |");
    }
  }
  if (iIndentIncrement > 0)
  {
    intIndentation.i_Value++;
  }
  strbufLine.append(strbufTrace);

  System.out.println(strbufLine);
}


/**
   *  This method prints the string value.
   *  @param String FunctionName
**/
public synchronized static void string(String strTrace)
{
  StringBuffer strbufLine = new StringBuffer();
  if (strTrace != null)
  {
    strbufLine.append( " >" + strTrace);
  }
  else
  {
    strbufLine.append(" >null");
  }

  output(strbufLine,0);
}


/**
   *  This method prints the string value.
   *  @param String FunctionName
   *  @param String The string value.
**/
public synchronized static void stringValue(String strDescription, String strTrace)
{
  StringBuffer strbufLine = new StringBuffer();
  if (strDescription != null)
  {
    strbufLine.append(" >" + strDescription + " = ");
  }
  if (strTrace != null)
  {
    strbufLine.append("<" + strTrace + ">");
  }
  else
  {
    strbufLine.append("null");
  }
  output(strbufLine,0);
}


/**
   *  This method stops the trace.
**/

public synchronized static void terminate()
{
  if (l_StartTime != 0)
  {
    l_StartTime = 0;
  }
}


/**
   *  This method prints the long value.
   *  @param String FunctionName
   *  @param long The long value.
**/
public synchronized static void value(String strTrace, long lValue)
{
  StringBuffer strbufLine = new StringBuffer();
  strbufLine .append(" >");
  if (strTrace != null)
    strbufLine.append(strTrace + " = ");
  strbufLine.append(String.valueOf(lValue));
  output(strbufLine,0);

}


} // End class.
