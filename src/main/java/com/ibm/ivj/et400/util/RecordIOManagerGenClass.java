/*
 * Generates Java source for two public classes through the code-generation library: a
 * check-condition class derived from AbstractCondition and a record I/O manager class derived from
 * RecordIOManagerSerializedData. The condition class gets an isConditionValid(Record) method whose
 * body is built from the manager's condition list. It also gets one compare method for each
 * operator those conditions use, each written as text and attached by methodCodeGen. The manager
 * class gets a serializedData() method that returns the manager, serialized, compressed and
 * encoded, spread over string literals. The RecordIOManager given to the constructor supplies
 * every class name, package, condition and debug level, and methodCodeGen loads each target class
 * by name, so a class must be loadable before methods are added to it.
 */
package com.ibm.ivj.et400.util;

import com.ibm.uvm.abt.edit.codeGeneration.CgClassDescription;
import com.ibm.uvm.abt.edit.codeGeneration.CgGenerationException;
import com.ibm.uvm.abt.edit.codeGeneration.CgMethodDescription;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * Package-private; its only state is the manager reference, and each generate method builds its
 * source text from scratch every time it runs.
 */
class RecordIOManagerGenClass
{
   private static final String objectClassName     = "java.lang.Object";

   /**
    * Imports added to the generated condition class, because every emitted compare body names
    * Locale, Collator, BigDecimal and AS400 data types by their simple names; the wildcard also
    * covers FieldDescription and AS400DataType used in the emitted isConditionValid.
    */
   private static final String localeImport        = "java.util.Locale";
   private static final String collatorImport      = "java.text.Collator";
   private static final String bigDecimalImport    = "java.math.BigDecimal";
   private static final String as400AccessImport   = "com.ibm.as400.access.*";
          
   /**
    * Superclass of the generated check-condition class, loaded by name in
    * generateCheckConditionClass, so it must be on the classpath when generation runs.
    */
   protected static final String conditionClassName       = "com.ibm.ivj.et400.util.AbstractCondition";
   /**
    * Superclass of the generated record I/O manager class, loaded by name in
    * generateRecIOMgrClass.
    */
   protected static final String recIOMgrDataClassName    = "com.ibm.ivj.et400.util.RecordIOManagerSerializedData";
   private static final String serializedInterfaceClassName = "com.ibm.ivj.et400.util.SerializedObject";
   private static final String recordClassName            = "com.ibm.as400.access.Record";

   /**
    * Written into the generated serializedData body as a local variable; the string that method
    * returns does not contain it.
    */
   private static final String version             = "V3.5";
       
   /**
    * Source of every class name, package name, condition list and debug level used here, and also
    * the object that generateInfoBlock serializes; every method dereferences it without a null
    * check.
    */
   private RecordIOManager rm = null;
   
   public RecordIOManagerGenClass(RecordIOManager recIOMgr)
   {
      rm = recIOMgr;
   }
   
   /**
    * Returns a constant notice string and touches no state.
    */
   public static String Copyright()
   {
      return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
   }
   
   /**
    * Defines the public check-condition class, named and packaged by the manager, with
    * AbstractCondition as its superclass and the four imports its generated bodies depend on.
    * Unlike the method generators, it lets lookup and generation failures propagate to the caller.
    */
   protected void generateCheckConditionClass()
      throws ClassNotFoundException, CgGenerationException,Throwable
   {
	  CgClassDescription cls = new CgClassDescription(rm.getCheckConditionClassName(), rm.getCheckConditionPackageName(),
	  Class.forName(conditionClassName));
      cls.addImport(localeImport);
      cls.addImport(collatorImport);
      cls.addImport(bigDecimalImport);
      cls.addImport(as400AccessImport);
      cls.setModifiers(Modifier.PUBLIC);
      cls.generate();
   }
   
  /**
   * Emits compareBlank(Object, AS400DataType, String), which reports whether a text or byte-array
   * field holds only whitespace. compareValue is never read, but the parameter keeps the
   * three-argument signature that the generated isConditionValid uses for every compare call.
   */
  private void generateCompareBlank()
  {
    try
    {
      String methodName = "compareBlank";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      // The default locale is read when the generated code runs, not when this generator runs.
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      // A null fieldValue makes the generated toString call throw; the generated isConditionValid
      // catches that and returns false.
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      // A field is blank when its trimmed text compares equal to the empty string; a byte array's
      // text is its bytes read one to a character. Only text and byte-array types are tested, and
      // every other type returns false.
      mBody+="    if (collator.compare(fieldValue.toString().trim(), \"\") == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      // Because each byte becomes one char with the same value, trim strips leading and trailing
      // bytes with values 0x00 through 0x20.
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), \"\") == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";
      
      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      // Attaches the method to the class named by getCheckConditionExtendedName, which must
      // already be loadable; if building or attaching fails, handleException receives the error
      // and the method is simply absent.
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
      
  /**
   * Emits compareEqual, which dispatches on the field's AS400 data type. Text and byte arrays
   * compare through a collator, while decimal, binary and float types parse compareValue into the
   * matching wrapper and use compareTo. A data type matched by no branch makes the generated
   * method return false.
   */
  private void generateCompareEqual()
  {
    try
    {
      String methodName = "compareEqual";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      // PRIMARY strength ignores case and accent differences, so a field holding "SMITH   " trims
      // to "SMITH" and equals a compare value of "smith".
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      // Only the field side is trimmed; compareValue is passed to the collator as given.
      mBody+="    if (collator.compare(fieldValue.toString().trim(), compareValue) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), compareValue) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400PackedDecimal ||\n";
      mBody+="           dataType instanceof AS400ZonedDecimal)\n";
      mBody+="  {\n";
      // new BigDecimal parses compareValue, so "12.50" equals a field of 12.5 because compareTo
      // ignores scale; a non-numeric compareValue throws NumberFormatException out of the
      // generated method.
      mBody+="    if (((BigDecimal)fieldValue).compareTo(new BigDecimal(compareValue)) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin2)\n";
      mBody+="  {\n";
      // AS400Bin2 fields arrive as Short, so compareValue must fit in a short; "40000" throws
      // NumberFormatException when parsed.
      mBody+="    if (((Short)fieldValue).compareTo(new Short(compareValue)) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      // The unsigned 2-byte type shares the Integer branch with the signed 4-byte type, and the
      // unsigned 4-byte type uses Long, since unsigned ranges exceed Short and Integer; the casts
      // require the field objects to have exactly those wrapper types.
      mBody+="  else if (dataType instanceof AS400Bin4 ||\n";
      mBody+="           dataType instanceof AS400UnsignedBin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Integer)fieldValue).compareTo(new Integer(compareValue)) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400UnsignedBin4)\n";
      mBody+="  {\n";
      mBody+="    if (((Long)fieldValue).compareTo(new Long(compareValue)) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float4)\n";
      mBody+="  {\n";
      // Float.compareTo and Double.compareTo treat NaN as equal to itself and order -0.0 below
      // 0.0, unlike the == operator.
      mBody+="    if (((Float)fieldValue).compareTo(new Float(compareValue)) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float8)\n";
      mBody+="  {\n";
      mBody+="    if (((Double)fieldValue).compareTo(new Double(compareValue)) == 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
      
  /**
   * Emits compareGreaterEqual, with the same type dispatch as compareEqual but true when the field
   * sorts at or after compareValue; for text, order follows the collator rather than raw char
   * codes.
   */
  private void generateCompareGreaterEqual()
  {
    try
    {
      String methodName = "compareGreaterEqual";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(fieldValue.toString().trim(), compareValue) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), compareValue) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400PackedDecimal ||\n";
      mBody+="           dataType instanceof AS400ZonedDecimal)\n";
      mBody+="  {\n";
      mBody+="    if (((BigDecimal)fieldValue).compareTo(new BigDecimal(compareValue)) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Short)fieldValue).compareTo(new Short(compareValue)) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin4 ||\n";
      mBody+="           dataType instanceof AS400UnsignedBin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Integer)fieldValue).compareTo(new Integer(compareValue)) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400UnsignedBin4)\n";
      mBody+="  {\n";
      mBody+="    if (((Long)fieldValue).compareTo(new Long(compareValue)) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float4)\n";
      mBody+="  {\n";
      mBody+="    if (((Float)fieldValue).compareTo(new Float(compareValue)) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float8)\n";
      mBody+="  {\n";
      mBody+="    if (((Double)fieldValue).compareTo(new Double(compareValue)) >= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
      
  /**
   * Emits compareGreaterThan with the same dispatch; under the collator "Banana" sorts after
   * "apple", although String.compareTo would put it first because uppercase letters have lower
   * char codes.
   */
  private void generateCompareGreaterThan()
  {
    try
    {
      String methodName = "compareGreaterThan";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(fieldValue.toString().trim(), compareValue) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), compareValue) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400PackedDecimal ||\n";
      mBody+="           dataType instanceof AS400ZonedDecimal)\n";
      mBody+="  {\n";
      mBody+="    if (((BigDecimal)fieldValue).compareTo(new BigDecimal(compareValue)) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Short)fieldValue).compareTo(new Short(compareValue)) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin4 ||\n";
      mBody+="           dataType instanceof AS400UnsignedBin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Integer)fieldValue).compareTo(new Integer(compareValue)) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400UnsignedBin4)\n";
      mBody+="  {\n";
      mBody+="    if (((Long)fieldValue).compareTo(new Long(compareValue)) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float4)\n";
      mBody+="  {\n";
      mBody+="    if (((Float)fieldValue).compareTo(new Float(compareValue)) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float8)\n";
      mBody+="  {\n";
      mBody+="    if (((Double)fieldValue).compareTo(new Double(compareValue)) > 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
      
  /**
   * Emits compareLessEqual with the same dispatch, true when the field sorts at or before
   * compareValue; numeric compare values are parsed the same way, with the same exceptions on bad
   * input.
   */
  private void generateCompareLessEqual()
  {
    try
    {
      String methodName = "compareLessEqual";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(fieldValue.toString().trim(), compareValue) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), compareValue) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400PackedDecimal ||\n";
      mBody+="           dataType instanceof AS400ZonedDecimal)\n";
      mBody+="  {\n";
      mBody+="    if (((BigDecimal)fieldValue).compareTo(new BigDecimal(compareValue)) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Short)fieldValue).compareTo(new Short(compareValue)) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin4 ||\n";
      mBody+="           dataType instanceof AS400UnsignedBin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Integer)fieldValue).compareTo(new Integer(compareValue)) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400UnsignedBin4)\n";
      mBody+="  {\n";
      mBody+="    if (((Long)fieldValue).compareTo(new Long(compareValue)) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float4)\n";
      mBody+="  {\n";
      mBody+="    if (((Float)fieldValue).compareTo(new Float(compareValue)) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float8)\n";
      mBody+="  {\n";
      mBody+="    if (((Double)fieldValue).compareTo(new Double(compareValue)) <= 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
      
  /**
   * Emits compareLessThan with the same dispatch, true only when the field sorts strictly before
   * compareValue.
   */
  private void generateCompareLessThan()
  {
    try
    {
      String methodName = "compareLessThan";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(fieldValue.toString().trim(), compareValue) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), compareValue) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400PackedDecimal ||\n";
      mBody+="           dataType instanceof AS400ZonedDecimal)\n";
      mBody+="  {\n";
      mBody+="    if (((BigDecimal)fieldValue).compareTo(new BigDecimal(compareValue)) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Short)fieldValue).compareTo(new Short(compareValue)) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin4 ||\n";
      mBody+="           dataType instanceof AS400UnsignedBin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Integer)fieldValue).compareTo(new Integer(compareValue)) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400UnsignedBin4)\n";
      mBody+="  {\n";
      mBody+="    if (((Long)fieldValue).compareTo(new Long(compareValue)) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float4)\n";
      mBody+="  {\n";
      mBody+="    if (((Float)fieldValue).compareTo(new Float(compareValue)) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float8)\n";
      mBody+="  {\n";
      mBody+="    if (((Double)fieldValue).compareTo(new Double(compareValue)) < 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }

  /**
   * Emits compareNotBlank, the negation of compareBlank for text and byte arrays only; condResult
   * stays false for every other type, so a numeric field is neither blank nor not blank.
   */
  private void generateCompareNotBlank()
  {
    try
    {
      String methodName = "compareNotBlank";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(fieldValue.toString().trim(), \"\") != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), \"\") != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
      
  /**
   * Emits compareNotEqual; a type matched by no branch yields false here too, so compareEqual and
   * compareNotEqual can both be false for the same field.
   */
  private void generateCompareNotEqual()
  {
    try
    {
      String methodName = "compareNotEqual";
      String mBody = "";
      mBody+="  boolean condResult = false;\n";
      mBody+="  Collator collator = Collator.getInstance(Locale.getDefault());\n";
      mBody+="  collator.setStrength(Collator.PRIMARY);\n";
      mBody+="  collator.setDecomposition(Collator.NO_DECOMPOSITION);\n";
      mBody+="  \n";
      mBody+="  if (dataType instanceof AS400Text)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(fieldValue.toString().trim(), compareValue) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400ByteArray)\n";
      mBody+="  {\n";
      mBody+="    if (collator.compare(new String((byte[])fieldValue, java.nio.charset.StandardCharsets.ISO_8859_1).trim(), compareValue) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400PackedDecimal ||\n";
      mBody+="           dataType instanceof AS400ZonedDecimal)\n";
      mBody+="  {\n";
      mBody+="    if (((BigDecimal)fieldValue).compareTo(new BigDecimal(compareValue)) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Short)fieldValue).compareTo(new Short(compareValue)) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Bin4 ||\n";
      mBody+="           dataType instanceof AS400UnsignedBin2)\n";
      mBody+="  {\n";
      mBody+="    if (((Integer)fieldValue).compareTo(new Integer(compareValue)) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400UnsignedBin4)\n";
      mBody+="  {\n";
      mBody+="    if (((Long)fieldValue).compareTo(new Long(compareValue)) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float4)\n";
      mBody+="  {\n";
      mBody+="    if (((Float)fieldValue).compareTo(new Float(compareValue)) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  else if (dataType instanceof AS400Float8)\n";
      mBody+="  {\n";
      mBody+="    if (((Double)fieldValue).compareTo(new Double(compareValue)) != 0)\n";
      mBody+="      condResult = true;\n";
      mBody+="  }\n";
      mBody+="  return condResult;\n";

      String[] paramName = {"fieldValue", "dataType", "compareValue"};
      String[] paramClass = {"java.lang.Object", "com.ibm.as400.access.AS400DataType", "java.lang.String"};
        
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    } 
    catch (Throwable e)
    {
      handleException(e);
    }
  }
  
  /**
   * Generates isConditionValid first, then each compare method at most once. A pass over the
   * conditions flags every operator in use, and a second pass over the flags calls the matching
   * generator in operator-index order, so three conditions all using OPERATOR_EQ produce a single
   * compareEqual.
   */
  protected void generateCondClassMethods()
  {
    try 
    {
      ACondition acond = null;
      // Indexed by the operator constants themselves, so each of them must lie in 0 to
      // N_OPERATORS-1.
      boolean[] op = new boolean[ACondition.N_OPERATORS];
      for (int i=0; i<ACondition.N_OPERATORS; i++)
        op[i] = false;
        
      // Runs even for an empty condition list, in which case isConditionValid just returns true
      // and no compare method is generated.
      generateIsConditionValid();
      // mark which compare methods the conditions need
      for (int i=0; i<rm.getConditionList().size(); i++)     
      {
        acond = (ACondition)rm.getConditionList().get(i);
        // Operator values other than the eight listed set no flag.
        switch (acond.getOperator())
        {
          case ACondition.OPERATOR_EQ: op[ACondition.OPERATOR_EQ] = true; break;
          case ACondition.OPERATOR_NE: op[ACondition.OPERATOR_NE] = true; break;
          case ACondition.OPERATOR_GT: op[ACondition.OPERATOR_GT] = true; break;
          case ACondition.OPERATOR_GE: op[ACondition.OPERATOR_GE] = true; break;
          case ACondition.OPERATOR_LT: op[ACondition.OPERATOR_LT] = true; break;
          case ACondition.OPERATOR_LE: op[ACondition.OPERATOR_LE] = true; break;
          case ACondition.OPERATOR_IS_BLANK: op[ACondition.OPERATOR_IS_BLANK] = true; break;
          case ACondition.OPERATOR_NOT_BLANK: op[ACondition.OPERATOR_NOT_BLANK] = true; break;
        }
      }  
      for (int i=0; i<op.length; i++)
      {
        if (op[i])
        {
          switch (i)
          {
            case ACondition.OPERATOR_EQ: generateCompareEqual(); break;
            case ACondition.OPERATOR_NE: generateCompareNotEqual(); break;
            case ACondition.OPERATOR_GT: generateCompareGreaterThan(); break;
            case ACondition.OPERATOR_GE: generateCompareGreaterEqual(); break;
            case ACondition.OPERATOR_LT: generateCompareLessThan(); break;
            case ACondition.OPERATOR_LE: generateCompareLessEqual(); break;
            case ACondition.OPERATOR_IS_BLANK: generateCompareBlank(); break;
            case ACondition.OPERATOR_NOT_BLANK: generateCompareNotBlank(); break;
          }
        }
      }
    }
    catch (Throwable e)
    {
      handleException(e);
    }
  }
  
  /**
   * Turns info into a single printable string for embedding in generated string literals. Java
   * serialization produces the bytes, UtilitiesBase compresses and encodes them with 200 as its
   * second argument, and every character at or below the space character is removed, so no line
   * break ends up inside a literal.
   */
  private String generateInfoBlock(Object info)
  {
    String block = "";
    byte[] infoByte = null;
    
    //serialize the info object    
    try {
      ByteArrayOutputStream outStr = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(outStr);
      // info and everything it references must be serializable; otherwise writeObject throws an
      // IOException subtype, handled here, and infoByte stays null for the next step.
      out.writeObject(info);
      infoByte = outStr.toByteArray();
    }
    catch (IOException e) {handleException(e);}
    
  //compress and encode the serialized data, dropping whitespace and control characters
    try {
      String encodeData = UtilitiesBase.encodeData(UtilitiesBase.zipData(infoByte), 200);
      for (int i=0; i < encodeData.length(); i++)
      {
        if (encodeData.charAt(i) > ' ')
          block += encodeData.charAt(i);
      }
      
      return block;
    }
    catch (Throwable e) {handleException(e);}
    // Reached only after a failure in the second step; it returns the characters collected so far,
    // which is empty if encoding threw before the loop began.
    return block;
  }
  
  /**
   * Emits isConditionValid(Record), which tests every condition against the record and combines
   * the results into one boolean. Column names and compare values are built into the generated
   * body as array literals, field types are looked up from the record's format at run time, and
   * each condition calls the compare method its operator selects.
   */
  private void generateIsConditionValid()
  {
    try
    {
      String methodName = "isConditionValid";
      String mBody = "";
      List conditionList = rm.getConditionList();
      if (conditionList.size() > 0)
      {
        //Collect column names, relationships and compare values
        ACondition acond = null;
        String[] columnNames = new String[conditionList.size()];
        int[] relationships = new int[conditionList.size()];
        String columnStr = "{";
        for (int i=0; i<conditionList.size(); i++)
        {
          acond = (ACondition)conditionList.get(i);
          columnNames[i] = acond.getColumnName();
          relationships[i] = acond.getRelationship();
          // Backslashes are doubled before quotes are escaped, so a name a"b is emitted as "a\"b";
          // escaping quotes first would then double the backslash just added for the quote.
          columnStr += "\"" + acond.getColumnName().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
          if (i<conditionList.size()-1)
          columnStr += ", ";
        }
        columnStr += "}";
        String valueStr = "{";
        for (int i=0; i<conditionList.size(); i++)
        {
          acond = (ACondition)conditionList.get(i);
          // Values get the same escaping, so C:\x is emitted as "C:\\x"; every value reaches its
          // compare method as a String, even for numeric fields, where it is parsed at run time.
          valueStr += "\"" + acond.getValue().replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
          if (i<conditionList.size()-1)
            valueStr += ", ";
        }
        valueStr += "}";
           
        mBody+="  boolean result = false;\n";
        mBody+="  String[] columnNames = " + columnStr + ";\n";
        mBody+="  String[] compareValues = " + valueStr + ";\n";
        // Array sizes are literal counts: with three conditions the body declares fdIndex,
        // dataType and condResult, each of length 3.
        mBody+="  int[] fdIndex = new int[" + conditionList.size() +"];\n";
        mBody+="  AS400DataType[] dataType = new AS400DataType[" + conditionList.size() + "];\n";
        mBody+="  boolean[] condResult = new boolean[" + conditionList.size() + "];\n\n";
        mBody+="  try\n";
        mBody+="  {\n";
        // The generated loop visits every field description and, for each condition, records the
        // position of the field whose name equals that column name exactly, with case significant.
        mBody+="     FieldDescription[] fd = currentRecord.getRecordFormat().getFieldDescriptions();\n";
        mBody+="     for (int i=0; i<fd.length; i++)\n";
        mBody+="     {\n";
        for (int i=0; i<columnNames.length; i++)
        {
          mBody+="        if (fd[i].getFieldName().equals(columnNames[" + i + "]))\n";
          mBody+="        {\n";
          mBody+="            fdIndex[" + i + "] = i;\n";
          mBody+="        }\n";
        }
        mBody+="     }\n";
        for (int i=0; i<columnNames.length; i++)
        {
          // Types are resolved for all conditions before any comparison, so each compare call gets
          // the declared AS400 data type of its column.
          mBody+="     dataType[" + i + "] = fd[fdIndex[" + i + "]].getDataType();\n";
        }
        String compareMethod = null;
        
        for (int i=0; i<conditionList.size(); i++)
        {
          acond = (ACondition)conditionList.get(i);
          switch (acond.getOperator())
          {
            case ACondition.OPERATOR_EQ: compareMethod = "compareEqual"; break;
            case ACondition.OPERATOR_NE: compareMethod = "compareNotEqual"; break;
            case ACondition.OPERATOR_GT: compareMethod = "compareGreaterThan"; break;
            case ACondition.OPERATOR_GE: compareMethod = "compareGreaterEqual"; break;
            case ACondition.OPERATOR_LT: compareMethod = "compareLessThan"; break;
            case ACondition.OPERATOR_LE: compareMethod = "compareLessEqual"; break;
            case ACondition.OPERATOR_IS_BLANK: compareMethod = "compareBlank"; break;
            case ACondition.OPERATOR_NOT_BLANK: compareMethod = "compareNotBlank"; break;
          }
          // Each emitted call passes the field value fetched by name, the resolved type and the
          // literal compare value, matching the three-parameter signature shared by every compare
          // method.
          mBody+="     condResult[" + i + "] = " + compareMethod + "(currentRecord.getField(columnNames[" + i + "]), dataType[" + i + "], compareValues[" + i + "]);\n"; 
        }
        mBody+="     if (\n";
        // Results are joined in list order using each condition's relationship to the next one,
        // and the last condition's relationship is never read. Java precedence then applies, so
        // results c0, c1, c2 joined by AND then OR evaluate as (c0 && c1) || c2.
        for (int i=0; i<conditionList.size(); i++)
        {
          mBody+="          condResult[" + i + "]";
          if (i<conditionList.size()-1)
          {
            // relationship 1 joins with AND, 2 with OR
            if (relationships[i] == ACondition.RELATIONSHIP_AND)
              mBody+=" && \n";
            else if (relationships[i] == ACondition.RELATIONSHIP_OR)
              mBody+=" || \n";
          }
        }
        mBody+=") result = true;\n";
        mBody+="  }\n";
        // Any exception while evaluating, such as a NumberFormatException from a compare value or
        // a null field, is swallowed in the generated code, leaving result false.
        mBody+="  catch (Throwable e) {}\n\n";
        mBody+="  return result;\n";
      }
      else
      {
        // With no conditions, every record passes.
        mBody+="  return true;\n";
      }
    
      // Parameter classes are loaded with Class.forName in methodCodeGen, so they are given as
      // fully qualified names.
      String[] paramName = {"currentRecord"};
      String[] paramClass = {"com.ibm.as400.access.Record"};
      
      methodCodeGen(Boolean.TYPE, rm.getCheckConditionExtendedName(), null, methodName, mBody, paramName, paramClass);
    }
    catch (Throwable e) {handleException(e);}
  }
  
  /**
   * Defines the public record I/O manager class, named and packaged by the manager, with
   * RecordIOManagerSerializedData as its superclass; as with the condition class, lookup and
   * generation failures propagate.
   */
  protected void generateRecIOMgrClass()
    throws ClassNotFoundException, CgGenerationException,Throwable
  {
	  CgClassDescription cls = new CgClassDescription(rm.getRecIOMgrClassName(), rm.getRecIOMgrPackageName(),
			  Class.forName(recIOMgrDataClassName));
      cls.setModifiers(Modifier.PUBLIC);
      cls.generate();
  }
  
  /**
   * Emits a public, no-argument serializedData() returning String on the class named by
   * getRecIOMgrExtendedName; the returned value is the manager's info block, stored as a series of
   * literals and joined again at run time.
   */
  protected void generateSerializedMethod()
  {
    try
    {
      // Maximum number of characters in each emitted string literal; splitting keeps any one
      // literal far below the class-file limit of 65535 bytes for a constant string.
      int nchar = 200;
      String mBody = "  String version = \"" + version + "\";\n\n";
      mBody+="// Note: Please do not change any of the code. \n";
      mBody+="//       Any changes will lead to failure in restoring the\n";
      mBody+="//       RecordIOManager serialized object.\n\n";
      // The manager is serialized now, so the generated code returns its state as of this call;
      // later changes to the manager reach the generated class only if this method runs again.
      String infoBlock = generateInfoBlock(rm);
      mBody+="  String data[] = {";
      if (infoBlock.length() > 0)
      {
        int j = 0;
        // Every nchar characters, the open literal is closed with a comma and line break and a new
        // one is opened, with j counting the characters in the current literal. A 450-character
        // block becomes three literals of 200, 200 and 50 characters.
        for (int i = 0; i < infoBlock.length(); i++)
        {
          if (j >= nchar)
          {
            mBody += "\",\n";
            j = 0;
          }
          if (j == 0) mBody += "\"";
          mBody += infoBlock.charAt(i);
          j++;
        }
        // Closes the final literal; an empty block emits no literal at all, so data is an empty
        // array and the generated method returns an empty string.
        mBody += "\"\n";
      }
      mBody+="};\n\n";
      // Concatenation restores the block exactly, because the split added no characters to it.
      mBody+="  String consolidatedData = \"\";\n";
      mBody+="  for (int i=0; i< data.length; i++)\n";
      mBody+="  {\n";
      mBody+="     consolidatedData += data[i];\n";
      mBody+="  }\n";
      mBody+="  return consolidatedData;\n";

      String[] paramName  = {};
      String[] paramClass = {};
        
      methodCodeGen(Class.forName("java.lang.String"), rm.getRecIOMgrExtendedName(), null, "serializedData", mBody, paramName, paramClass);
    }
    catch (Throwable e) {handleException(e);}
  }
 
  /**
   * Prints the header and exception text to standard error, but only when the manager's debug
   * level is above zero; at zero or below the exception is dropped.
   */
  protected void handleException(String messageHeader, Throwable e)
  {
    if (rm.getDebugLevel() > 0)
    {
      System.err.println(messageHeader + ": " + e );
    }
  }
  
  /**
   * Called by every catch block in this class; at a debug level of zero or below the stack trace
   * is suppressed, so a failed generation leaves no output and the affected method or class is
   * simply absent.
   */
  protected void handleException(Throwable e)
  {
    if (rm.getDebugLevel() > 0)
    {
      e.printStackTrace();
    }
  }
 
  /**
   * Adds one public method with the given name, return type, body and parameters to the existing
   * class named by classPath, then regenerates that class. The target class must be loadable with
   * Class.forName, and paramName and paramClass are parallel arrays, so paramClass needs at least
   * as many entries as paramName.
   */
  private void methodCodeGen(Class retClassName, String classPath, String interfaceName, String methodName, String methodBody, String[] paramName, String[] paramClass)
  {
    try
    {
      CgClassDescription clsDesc = new CgClassDescription( Class.forName(classPath) );
      CgMethodDescription method = new CgMethodDescription(methodName, retClassName);
       
      // Every call in this class passes null, so no interface is added.
      if (interfaceName != null)
        clsDesc.addInterface( Class.forName(interfaceName) );

      method.setModifiers( Modifier.PUBLIC );
      method.setMethodBody(methodBody);

      for (int i=0; i<paramName.length; i++)
      {
        // Each parameter type is loaded by name, so entries must be fully qualified class names; a
        // primitive name such as "int" does not load through Class.forName.
        method.addParameter(paramName[i], Class.forName(paramClass[i]));
      }

      clsDesc.addMethod(method);
      clsDesc.generate();
    }
    catch (ClassNotFoundException e1) {handleException(e1);}
    catch (CgGenerationException e2) {handleException(e2);}
    catch (Throwable e3) {handleException(e3);}
  }
}
