package com.ibm.ivj.et400.util;

/**
 * This class provides support for visual editing. 
 */     
public class AS400VisualTextField extends AS400EntryField {

    /**
     * Use this to specify that the heading is left-aligned.
     */
    public final static short heading_alignment_left = 0;

    /**
     * Use this to specify that the heading is right-aligned.
     */
    public final static short heading_alignment_right = 1;
    
    /**
     * Use this to specify that the heading is centered.
     */
    public final static short heading_alignment_center = 2;

    /**
     * Use this to specify that the data is left-aligned.
     */
    public final static short data_alignment_left = 0;
    
    /**
     * Use this to specify that the data is right-aligned.
     */
    public final static short data_alignment_right = 1;
    
    /**
     * Use this to specify that the data is centered.
     */
    public final static short data_alignment_center = 2;
    
    /**
     * Use this to specify that the data type is numeric.
     */
    public final static short data_type_numeric = 0;
    
    /**
     * Use this to specify that the data type is character.
     */
    public final static short data_type_character = 1;
    
    /**
     * Use this to specify that no edit code or edit word will be applied
     * to the data.
     */
    public final static short edit_type_none = 0;
    
    /**
     * Use this to specify that an edit code should be applied to the data.
     */     
    public final static short edit_type_editcode = 1;
    
    /**
     * Use this to specify that an edit word should be applied to the data.
     */      
    public final static short edit_type_editword = 2;
    
    /**
     * Use this if no validity-checking will be done on the data.
     */
    public final static short validity_type_none = 0;
    
    /**
     * Use this to specify that validity-checking will be done by comparing the 
     * data entered to a value.
     */
    public final static short validity_type_comparison = 1;
    
    /**
     * Use this to specify that validity-checking will be done by checking that 
     * the data entered is within a specific range of values.
     */
    public final static short validity_type_range = 2;
    
    /**
     * Use this to specify that no edit code parameter will be used.
     */
    public final static short editcode_parameter_type_none = 0;
    
    /**
     * Use this to specify that the edit code parameter will be the 
     * asterisk (*) character.
     */
    public final static short editcode_parameter_type_asterisk = 1;
    
    /**
     * Use this to specify that the edit code parameter will be the 
     * currency symbol.
     */
    public final static short editcode_parameter_type_currency = 2;
    
    /**
     * Use this to specify that no comparison will be done for the inputted 
     * data.
     */
    public final static short comparison_type_none      = -1;
    
    /**
     * Use this to specify that the data entered must be equal to a comparison 
     * value, or the validity-checking will fail.
     */    
    public final static short comparison_type_eq        =  0;

    /**
     * Use this to specify that the data entered must not be equal to a 
     * comparison value, or the validity-checking will fail.
     */    
    public final static short comparison_type_ne        =  1;

    /**
     * Use this to specify that the data entered must be less than a comparison 
     * value, or the validity-checking will fail.
     */    
    public final static short comparison_type_lt        =  2;

    /**
     * Use this to specify that the data entered must not be less than a  
     * comparison value, or the validity-checking will fail.
     */    
    public final static short comparison_type_nl        =  3;

    /**
     * Use this to specify that the data entered must be greater than a comparison 
     * value, or the validity-checking will fail.
     */    
    public final static short comparison_type_gt        =  4;

    /**
     * Use this to specify that the data entered must not be greater than a  
     * comparison value, or the validity-checking will fail.
     */
    public final static short comparison_type_ng        =  5;

    /**
     * Use this to specify that the data entered must be less than or equal to 
     * a comparison value, or the validity-checking will fail.
     */    
    public final static short comparison_type_le        =  6;

    /**
     * Use this to specify that the data entered must be greater than or equal 
     * to a comparison value, or the validity-checking will fail.
     */
    public final static short comparison_type_ge        =  7;


    /**
     * Constructs an AS400VisualTextField object.  
     */
    public AS400VisualTextField()
    {
        super();
    }


    /**
     * Constructs an AS400VisualTextField object with an EditWord object
     * and a FieldValidator object.
     */
    public AS400VisualTextField(EditWord editWord, FieldValidator validator, boolean readOnlyAttribute, boolean uppercaseAttribute)
    {   
        // The FieldAttributes constructor takes its arguments in a different order from this
        // class's constructors. The same order is repeated at the other two call sites, so keep
        // all three aligned. A null editWord or validator throws NullPointerException here.
        // The edit word's str_EditWord is written with '$', '.' and ',', so it is read again with
        // those; the field then formats with the edit word's own symbols.
        FieldAttributes fa = new FieldAttributes(editWord.str_EditWord,
                                  validator.str_ComparisonValue,
                                  '$',
                                  '.',
                                  editWord.c_EditCode,
                                  validator.str_RangeMinimum,
                                  validator.str_RangeMaximum,
                                  ',',
                                  validator.s_ComparisonType,
                                  editWord.i_FieldLength,
                                  validator.s_DataType,
                                  editWord.i_FieldPrecision,
                                  editWord.i_EditCodeParameterType,
                                  editWord.i_EditType,
                                  validator.s_ValidityCheckType,
                                  readOnlyAttribute,
                                  uppercaseAttribute);
        // Attributes reach the superclass only after every value has been gathered, so the field
        // never sees a partial set.
        createField(false);
        super.setFieldAttributes(fa);
        as400_Field.edit_Word.setFormattingSymbols(editWord.c_CurrencySymbol, editWord.c_DecimalPoint,
                editWord.c_ThousandSeparator);
        // The validator holds its values already converted, so it checks as given instead of a copy
        // that would convert them again.
        as400_Field.field_Validator = validator;
    }


    /**
     * Constructs an AS400VisualTextField object with all relevant attributes.
     */
    public AS400VisualTextField(boolean fieldReadOnly, boolean fieldUppercase, int dataType, int length,
                                int decimalPlaces, int editType, String editWord, char editCode,
                                int editCodeParmType, char currencySymbol, char decimalPoint,
                                char thousandSeparator, int validityType, int comparisonType,
                                String comparisonValue, String startingValue, String endingValue)
    {
        // The int parameters take the short constants declared above. Several groups share the
        // same numbers: for example, 0 means data_type_numeric, data_alignment_left and
        // edit_type_none. Nothing here checks that a value belongs to the intended group.
        // comparison_type_none is -1, the only negative constant.
        FieldAttributes fa = new FieldAttributes(editWord,
                                  comparisonValue,
                                  currencySymbol,
                                  decimalPoint,
                                  editCode,
                                  startingValue,
                                  endingValue,
                                  thousandSeparator,
                                  comparisonType,
                                  length,
                                  dataType,
                                  decimalPlaces,
                                  editCodeParmType,
                                  editType,
                                  validityType,
                                  fieldReadOnly,
                                  fieldUppercase);
        // The attributes are applied once, after construction of the superclass.
        createField(false);
        super.setFieldAttributes(fa);
    }

    /**
     * Get a "Copyright" disclaimer regarding this code.
     */
    public static String Copyright( ) { 
        return "(C) Copyright Example Software Group 1997, 2002. All Rights Reserved."; 
    }

    /**
     * Gets the value as a byte array.
     * @return The byte array representation of the AS400VisualTextField.
     */
    public byte[] getByteArrayValue() {        
        // This and the accessors below delegate unchanged to AS400EntryField, so results and
        // failures come from there.
        return super.getByteArrayValue();
    }

    
    /**
     * Obtains the value of the field formatted based on the attributes set.
     * @return The formatted string data that is in the AS400VisualTextField.
     */
    public String getFormattedValue()
    {
        return super.getFormattedValue();
    }


    /**
     * Gets the string data from the text of the AS400VisualTextField.
     * @return The string data that is the AS400VisualTextField.
     */
    public String getStringValue()
    {
        return super.getStringValue();
    }


    /**
     * Indicates whether the fields data is valid based on its editcode,
     * validation type, etc.
     * @return <i>true</i> if the data is valid; <i>false</i> otherwise.
     */
    public boolean isDataValid()
    {
        // Validity is decided by the superclass from the current attributes, such as comparison or
        // range checking.
        return super.isDataValid();
    }  


    /**
     * Sets the data of the AS400VisualTextField with a byte array.
     */
    public void setByteArrayValue(byte[] baData)
    {
        super.setByteArrayValue(baData);
    }


    /**
     * Sets the attributes for the field.
     * @param fieldReadOnly <i>true</i> if the field is read-only; 
     *   <i>false</i> otherwise.
     * @param fieldUppercase <i>true</i> if the field will be changed to 
     *   uppercase; <i>false</i> otherwise.
     * @param dataType The type of the data
     *   (AS400VisualTextField.data_type_numeric or 
     *   AS400VisualTextField.data_type_character).
     * @param length The length of the field.
     * @param decimalPlaces The decimal places of the field.
     * @param editType The edit type to be used for displaying the field 
     *   (AS400VisualTextField.edit_type_none, 
     *   AS400VisualTextField.edit_type_editcode, or 
     *   AS400VisualTextField.edit_type_editword).
     * @param editWord The edit word to be used if the edit type is
     *   AS400VisualTextField.edit_type_editword.
     * @param editCode The edit code to be used if the edit type is
     *   AS400VisualTextField.edit_type_editcode.
     * @param editCodeParmType The edit code parameter type to use if an
     *   edit code is being used 
     *   (AS400VisualTextField.editcode_parameter_type_none,
     *   AS400VisualTextField.editcode_parameter_type_asterisk, or 
     *   AS400VisualTextField.editcode_parameter_type_currency).
     * @param currencySymbol The currency symbol to be used.
     * @param decimalSymbol The decimal symbol to be used.
     * @param thousandSymbol The thousand symbol to be used.
     * @param validityType The type of validation to take place
     *   (AS400VisualTextField.validity_type_none, 
     *   AS400VisualTextField.validity_type_comparison, or 
     *   AS400VisualTextField.validity_type_range).
     * @param comparisonType The type of comparison to use if the validity
     *   type is AS400VisualTextField.validity_type_comparison
     *   (comparison_type_eq, comparison_type_ne, comparison_type_lt,
     *   comparison_type_nl, comparison_type_gt, comparison_type_ng,
     *   comparison_type_le, comparison_type_ge).
     * @param comparisonValue The comparison value to use if the validity
     *   type is AS400VisualTextField.validity_type_comparison.
     * @param startingValue The start of the range of allowed values if
     *   the validity type is AS400VisualTextField.validity_type_range.
     * @param endingValue The end of the range of allowed values if
     *   the validity type is AS400VisualTextField.validity_type_range.
     */
    public void setFieldAttributes(boolean fieldReadOnly, boolean fieldUppercase, int dataType,
                                   int length, int decimalPlaces, int editType, String editWord,
                                   char editCode, int editCodeParmType, char currencySymbol, char decimalSymbol,
                                   char thousandSymbol, int validityType, int comparisonType,
                                   String comparisonValue, String startingValue, String endingValue)
    {
        // Every call builds a fresh FieldAttributes from all seventeen values, so callers must
        // pass every attribute, not only the one they mean to change. The argument order matches
        // the constructors.
        super.setFieldAttributes(new FieldAttributes(editWord, comparisonValue, currencySymbol,
                                                     decimalSymbol, editCode, startingValue, endingValue,
                                                     thousandSymbol, comparisonType, length, dataType,
                                                     decimalPlaces, editCodeParmType, editType,
                                                     validityType, fieldReadOnly, fieldUppercase) );
    }


    /**
     * Sets the AS400VisualTextField with a Java String.
     * @param string The String object to set.
     */
    public void setStringValue(String string)
    {
        super.setStringValue(string);
    }
}
