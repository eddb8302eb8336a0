package com.ibm.ivj.et400.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.Serializable;
import java.text.Collator;
import java.util.Locale;

/**
* Validates data by comparing it to a constant value or a range of data values, bases on
* an integer (numeric) versus string (A-Z, 0-9, a-z and local language equivalents) comparison.
**/

public class ComparisonRangeValidator extends AbstractValidator implements PropertyChangeListener, VetoableChangeListener, Serializable
{

	// VALIDITYTYPE_XXXX Defines how to validate the data.
	/** VALIDITYTYPE_NONE. No validation is performed. This value is valid for the
		datatype VALIDITYTYPE property.
	**/

	public static final int VALIDITYTYPE_NONE       =  0; // no comparison
	/** VALIDITYTYPE_COMPARISON. Refer to COMPARISON_XXXX to define how the user data
		    will be compared to the COMPARISONVALUE property. This value is valid for the
		    datatype VALIDITYTYPE property.
	**/

	public static final int VALIDITYTYPE_COMPARISON =  1; // compare to comparison value
	/** VALIDITYTYPE_RANGE. See the MINIMUMRANGE and MAXIMUMRANGE property for the lower
		and upper bounds for the range. This value is valid for the datatype VALIDITYTYPE
		property.
	**/
	public static final int VALIDITYTYPE_RANGE = 	2; // compare with range

	// COMPARISON_XXX Defines how to compare the data and how it is interpreted.

	/** COMPARISON_NONE. No validation is performed. This value is valid for the datatype
		COMPARISONTYPE property.
	**/
	public static final int COMPARISON_NONE = 	0; // no comparison
	/** COMPARISON_EQ. The data value passed to the isDataValid method must be equal to the
		comparison value. The comparison value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_EQ   =   1; // equal to
	/** COMPARISON_NE. The data value passed to the isDataValid method must not be equal to
		the comparison value. The comparison value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_NE   =   2; // not equal to
	/** COMPARISON_LT. The data value passed to the isDataValid method must be less than to
		the comparison value. The comparison value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_LT   =   3; // less than
	/** COMPARISON_NL. The data value passed to the isDataValid method must not be less than
		to the comparison value. The comparison value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_NL   =   4; // not less than
	/** COMPARISON_GT. The data value passed to the isDataValid method must be greater than the
		comparison value. The comparison value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_GT   =   5; // greater than
	/** COMPARISON_NG. The data value passed to the isDataValid method must not be greater than
		the comparison value. The comparison value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_NG   =   6; // not greater than
	/** COMPARISON_LE. This comparison type is identical to COMPARISON_NG. The data value passed
		to the isDataValid method must not be greater than the comparison value. The comparison
		value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_LE   =   7; // less than or equal to - not greater than
	/** COMPARISON_GE. This comparison type is identical to COMPARISON_NL. The data value passed
		to the isDataValid method must not be less than the comparison value. The comparison
		value is set with the COMPARISONVALUE property.
	**/
	public static final int COMPARISON_GE   =   8; // greater than or equal to - not less than

	/** How the data is validated (none, comparison or range). */
	private int validityCheckType = VALIDITYTYPE_NONE;
	/** The comparison type (EQ, NE, etc) */
	private int comparisonType = COMPARISON_NONE;
	/** The comparison value. */
	private String comparisonValue = "";
	/** The minimum value for a range. */
	private String minimumRange = "";
	/** The maximum value for a range. */
	private String maximumRange = "";
	/** The data attributes for the data field. */
	private Attributes dataAttributes = null;
	/** The collator strength. */
	private int collatorStrength = Collator.PRIMARY;
	/** The collator decomposition mode. */
	private int decompositionMode = Collator.NO_DECOMPOSITION;
	/** The string interpretation collator. Not serializable; readObject builds it again. */
	private transient Collator collator = Collator.getInstance(Locale.getDefault());
	{
		collator.setStrength(collatorStrength);
		collator.setDecomposition(decompositionMode);
	}
	/** True if null input data is allowed, otherwise false */
	private boolean nullAllowed = true;
	/** The property change event handler. */
	protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
	/** The vetoable property change event handler. */
	private VetoableChangeSupport vetoPropertyChange = new VetoableChangeSupport(this);

	/**
	* ComparisonRangeValidator default constructor.  Default comparision type is COMPARISON_NONE and
	* and default validator type is VALIDITYTYPE_NONE.
	**/
	public ComparisonRangeValidator()
	{
		// Both super() and this constructor leave this class's own fields at their defaults. The
		// validator registers itself below so that its vetoableChange checks every vetoed setter.
		super();

		// The property listener does nothing. The vetoable one is what makes setters reject
		// out-of-range values; without it any int would be stored.
		this.addPropertyChangeListener(this);
		this.addVetoableChangeListener(this);
	}

	/**
	* ComparisonRangeValidator constructor.
	* <p>
	* @param dataAttributes The data attributes for the data field.
	* <br>Default comparison type is the COMPARISON_NONE and default validator type is the VALIDITYTYPE_NONE.
	**/
	public ComparisonRangeValidator(Attributes dataAttributes)
	{
		super(dataAttributes);

		this.addPropertyChangeListener(this);
		this.addVetoableChangeListener(this);

		try
		{
			// A veto here is printed and swallowed, which leaves this class's dataAttributes null.
			// getDataAttributes then supplies a default DataAttributes.
			this.setDataAttributes(dataAttributes);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	* ComparisonRangeValidator constructor for either a numeric or an alphanumeric field.  Collator default is Collator.PRIMARY,
	* decomposition default is Collator.NO_DECOMPOSITION
	* <p>
	* @param dataAttributes The data attributes for the data field.
	* @param validityCheckType Defines how to validate the data.
	* @param comparisonType The type of comparison.
	* @param comparisonValue The value to compare.
	* @param minimumRange The minimum value for a range.
	* @param maximumRange The maximum value for a range.
	**/
	public ComparisonRangeValidator(Attributes dataAttributes, int validityCheckType, int comparisonType, String comparisonValue,
	                                String minimumRange, String maximumRange)
	{
		super();

		this.addPropertyChangeListener(this);
		this.addVetoableChangeListener(this);

		try
		{
			// The setters run in order, and a veto stops the rest. For example, a bad
			// validityCheckType leaves the comparison type, comparison value and range bounds at
			// their defaults. Errors are only printed, so construction never fails on a veto.
			this.setDataAttributes(dataAttributes);
			this.setValidityCheckType(validityCheckType);
			this.setComparisonType(comparisonType);
			this.setComparisonValue(comparisonValue);
			this.setMinimumRange(minimumRange);
			this.setMaximumRange(maximumRange);
		}
		catch (Exception except)
		{
			except.printStackTrace();
		}
	}

	/**
	* ComparisonRangeValidator constructor for either a numeric or an alphanumeric field.
	* <p>
	* @param dataAttributes The data attributes for the data field.
	* @param validityCheckType Defines how to validate the data.
	* @param comparisonType The type of comparison.
	* @param comparisonValue The value to compare.
	* @param minimumRange The minimum value for a range.
	* @param maximumRange The maximum value for a range.
	* @param collatorStrength The collator strength.
	* @param decompositionMode The collator decomposition mode.
	**/
	public ComparisonRangeValidator(Attributes dataAttributes, int validityCheckType, int comparisonType, String comparisonValue,
	                                String minimumRange, String maximumRange, int collatorStrength, int decompositionMode)
	{
		super();

		this.addPropertyChangeListener(this);
		this.addVetoableChangeListener(this);

		try
		{
			// This follows the same order rule. The collator settings come last, so any earlier
			// veto leaves the collator untouched.
			this.setDataAttributes(dataAttributes);
			this.setValidityCheckType(validityCheckType);
			this.setComparisonType(comparisonType);
			this.setComparisonValue(comparisonValue);
			this.setMinimumRange(minimumRange);
			this.setMaximumRange(maximumRange);
			this.setCollatorStrength(collatorStrength);
			this.setDecompositionMode(decompositionMode);
		}
		catch (Exception except)
		{
			except.printStackTrace();
		}
	}

	/**
	* ComparisonRangeValidator constructor for either a numeric or an alphanumeric field.
	* <p>
	* @param dataAttributes The data attributes for the data field.
	* @param validityCheckType Defines how to validate the data.
	* @param comparisonType The type of comparison.
	* @param comparisonValue The value to compare.
	* @param minimumRange The minimum value for a range.
	* @param maximumRange The maximum value for a range.
	* @param collatorStrength The collator strength.
	* @param decompositionMode The collator decomposition mode.
	* @param nullAllowed boolean value indicating if null inputs are acceptable.
	**/
	public ComparisonRangeValidator(Attributes dataAttributes, int validityCheckType, int comparisonType, String comparisonValue,
	                                String minimumRange, String maximumRange, int collatorStrength, int decompositionMode, boolean nullAllowed)
	{
		super();

		this.addPropertyChangeListener(this);
		this.addVetoableChangeListener(this);

		try
		{
			// nullAllowed is set last and fires no veto, but an earlier veto still skips it and
			// leaves it true.
			this.setDataAttributes(dataAttributes);
			this.setValidityCheckType(validityCheckType);
			this.setComparisonType(comparisonType);
			this.setComparisonValue(comparisonValue);
			this.setMinimumRange(minimumRange);
			this.setMaximumRange(maximumRange);
			this.setCollatorStrength(collatorStrength);
			this.setDecompositionMode(decompositionMode);
			this.setNullAllowed(nullAllowed);
		}
		catch (Exception except)
		{
			except.printStackTrace();
		}
	}

	/**
	* addPropertyChangeListener
	* <p>
	* @param listener A PropertyChangeListener.
	**/
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		propertyChange.addPropertyChangeListener(listener);
	}

	/**
	* addVetoableChangeListener
	* <p>
	* @param listener A VetoableChangeListener.
	**/
	public void addVetoableChangeListener(VetoableChangeListener listener)
	{
		vetoPropertyChange.addVetoableChangeListener(listener);
	}
	/**
	* convertDecimalPoint.  Given a String that represents a number in a locale specific format,
	* convert it to a format that the Double constructor understands (ie. decimal point is '.')
	* <p>
	* @param text Input String
	* <p>
	* @return String The changed string (if applicable).
	**/
	private String convertDecimalPoint(String text, char decimalSymbol)
	{
		// Only the first occurrence of the symbol is replaced. For example, with ',' the text
		// "1,5" becomes "1.5". Text without the symbol is returned unchanged.
		String tempStr = "";
		String decimalPoint = new StringBuffer("").append(decimalSymbol).toString();
		int decimalOffset = text.indexOf(decimalPoint);

		if (decimalOffset >= 0)
		{
			char[] tempCharArray = text.toCharArray();
			tempCharArray[decimalOffset] = '.';
			tempStr = new String(tempCharArray);
		}
		else
		{
			tempStr = text;
		}

		return tempStr;
	}

	/**
	* The static Copyright Property returns the formatted Copyright.
	* <p>
	**/
	public static String Copyright()
	{
		return  "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";
	}
	/**
	* firePropertyChange.
	* <p>
	* @param propertyName The name of the bean.
	* @param oldValue The previous value of the bean.
	* @param newValue The new value of the bean.
	**/
	public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
	}
	/**
	* Gets the collatorStrength property (int) value.
	* @return The collatorStrength property value.
	* @see #setCollatorStrength
	**/

	public int getCollatorStrength()
	{
		return collatorStrength;
	}
	/**
	* Gets the comparisonType property (int) value.
	* @return The comparisonType property value.
	* @see #setComparisonType
	**/
	public int getComparisonType()
	{
		return comparisonType;
	}
	/**
	* Gets the comparisonValue property (String) value.
	* @return The comparisonValue property value.
	* @see #setComparisonValue
	**/
	public String getComparisonValue()
	{
		// A null value reads as "0" for numeric data, so Double parsing still succeeds, and as ""
		// otherwise. setComparisonValue never stores null.
		if (comparisonValue == null)
		{
			// data type 1 is numeric
			if (((DataAttributes) getDataAttributes()).getDataType() == 1)
				comparisonValue = "0";
			else
				comparisonValue = "";
		}
		return comparisonValue;
	}
	/**
	* Gets the dataAttributes property (Attributes) value.
	* @return The dataAttributes property value.
	* @see #setDataAttributes
	**/
	public Attributes getDataAttributes()
	{
		// This creates a default on first read, so the DataAttributes casts in the validation
		// methods get an instance even when none was set.
		if (dataAttributes == null)
			dataAttributes = new DataAttributes();
		return dataAttributes;
	}
	/**
	* Gets the decompositionMode property (int) value.
	* @return The decompositionMode property value.
	* @see #setDecompositionMode
	**/
	public int getDecompositionMode()
	{
		return decompositionMode;
	}
	/**
	* Gets the maximumRange property (String) value.
	* @return The maximumRange property value.
	* @see #setMaximumRange
	**/
	public String getMaximumRange()
	{
		if (maximumRange == null)
			maximumRange = "";

		return maximumRange;
	}
	/**
	* Gets the minimumRange property (String) value.
	* @return The minimumRange property value.
	* @see #setMinimumRange
	**/
	public String getMinimumRange()
	{
		// setMinimumRange stores null as given. It becomes "" here, which the range checks treat
		// as no lower bound.
		if (minimumRange == null)
			minimumRange = "";

		return minimumRange;
	}
	/**
	* Gets the nullAllowed property (boolean) value.
	* @return The nullAllowed property value. A value of true indicates null input is allowed
	* @see #setNullAllowed
	**/
	public boolean getNullAllowed()
	{
		return nullAllowed;
	}
	/**
	* Return the PropertyChange Property value.
	* <p>
	* @return The PropertyChangeSupport
	**/
	protected PropertyChangeSupport getPropertyChange()
	{
		// propertyChange is transient; readObject rebuilds it after deserialization. Listeners added
		// before serialization are not carried over.
		if (propertyChange == null)
		{
			propertyChange = new PropertyChangeSupport(this);
		}
		return propertyChange;
	}
	/**
	* Gets the validityCheckType property (int) value.
	* @return The validityCheckType property value.
	* @see #setValidityCheckType
	**/
	public int getValidityCheckType()
	{
		return validityCheckType;
	}

	/**
	* isDataValid
	* <br>This method depends on these properties: comparisonType, comparisonValue, minimumRange, maximumRange,
	* dataAttributes and validityCheckType.
	* <p>
	* @param strData String representation of the data.
	* <p>
	* @return boolean true, if data is valid, false otherwise.
	**/
	public boolean isDataValid(String strData)
	{
		boolean ok = false;

		try
		{
			// If the input data is null and nullAllowed is true, return true
			if ( getNullAllowed() && ( strData == null || strData.compareTo("") == 0 ))
			{
				if (getValidityCheckType() != VALIDITYTYPE_COMPARISON)
				{
					ok = true;
					return ok;
				}
				else if (getComparisonType() != COMPARISON_NE)
				{
					ok = true;
					return ok;
				}
			}

			// With VALIDITYTYPE_NONE any input is valid, including null. Data type 1 is parsed as
			// a number; every other type is compared as text.
			if (getValidityCheckType() != VALIDITYTYPE_NONE)
			{
				// data type 1 is numeric
				if (((DataAttributes) getDataAttributes()).getDataType() == 1)
				{
					ok = isNumericValid(strData);
				}
				else
				{
					ok = isStringValid(strData);
				}
			}
			else
			{
				ok = true;
			}
		}

		catch (Throwable e)
		{
			// Any Throwable reports the data as invalid instead of propagating. Examples are a
			// ClassCastException from attributes that are not DataAttributes, or a null that
			// reaches the parsing or collator code.
			ok = false;
		}

		return ok;
	}
	/**
	* isNumericValid
	* <br>This method applies the correct comparison for the comparisonType property for
	* numbers, including
	*
	* <br>numbers with a '+' or '-' sign.
	* <p>
	* @param strData String representation of the data.
	* <p>
	* @return boolean true, if data is valid, false otherwise.
	**/
	private boolean isNumericValid(String strData)
	{
		boolean ok = false;
		// The decimal symbol comes from the data attributes. It is applied to the input and to
		// every bound before parsing.
		char decimalSymbol = ((DataAttributes) getDataAttributes()).getDecimalSymbol();
		String decimalPoint = new StringBuffer("").append(decimalSymbol).toString();

		try
		{
			// if user's decimal point is not a '.', change to user's decimal point to a '.'.
			// this is done because the Double constructor does not know how to handle anything but
			// a '.' for the decimal point.
			// first, change trailing +/- to front of string (otherwise, the Double constructor fails).

			String tempStr = moveTrailingSignToFront(strData);

			if (decimalSymbol != '.')
			{
				tempStr = convertDecimalPoint(tempStr, decimalSymbol);
			}

			// Example with ',' as the symbol: "12,5-" became "-12,5" and then "-12.5", which
			// parses as -12.5. Unparsable text throws NumberFormatException, which is caught below
			// as invalid.
			double numeric = new Double(tempStr).doubleValue();

			if (getValidityCheckType() == VALIDITYTYPE_COMPARISON)
			{
				String compValueStr = getComparisonValue();
				// A bound is converted only when it contains the locale symbol, so a bound already
				// written with '.' parses unchanged.
				int decimalOffset = compValueStr.indexOf(decimalPoint);

				if (decimalOffset >= 0)
				{
					compValueStr = convertDecimalPoint(compValueStr, decimalSymbol);
				}

				// change trailing +/- to front of string (otherwise, the Double constructor fails).

				compValueStr = moveTrailingSignToFront(compValueStr);
				double compValue = new Double(compValueStr).doubleValue();

				switch (getComparisonType())
				{
					case COMPARISON_EQ :
					{
						if (numeric == compValue)
						{
							ok = true;
						}
						break;
					}

					case COMPARISON_NE :
					{
						if (numeric != compValue)
						{
							ok = true;
						}
						break;
					}

					case COMPARISON_LE :

					case COMPARISON_NG :
					{
						if (numeric <= compValue)
						{
							ok = true;
						}

						break;
					}

					case COMPARISON_GE :

					case COMPARISON_NL :
					{
						if (numeric >= compValue)
						{
							ok = true;
						}

						break;
					}

					case COMPARISON_LT :
					{
						if (numeric < compValue)
						{
							ok = true;
						}

						break;
					}

					case COMPARISON_GT :
					{
						if (numeric > compValue)
						{
							ok = true;
						}

						break;
					}
				} // end switch
			} // end "if VALIDITYTYPE_COMPARISON".
			else if (getValidityCheckType() == VALIDITYTYPE_RANGE)
			{
				String maxValueStr = getMaximumRange();
				int decimalOffset = maxValueStr.indexOf(decimalPoint);

				if (decimalOffset >= 0)
				{
					maxValueStr = convertDecimalPoint(maxValueStr, decimalSymbol);
				}

				// first, change trailing +/- to front of string (otherwise, the Double constructor fails).

				maxValueStr = moveTrailingSignToFront(maxValueStr);

				String minValueStr = getMinimumRange();
				decimalOffset = minValueStr.indexOf(decimalPoint);

				if (decimalOffset >= 0)
				{
					minValueStr = convertDecimalPoint(minValueStr, decimalSymbol);
				}

				// first, change trailing +/- to front of string (otherwise, the Double constructor fails).

				minValueStr = moveTrailingSignToFront(minValueStr);

				// range has an upper limit but not lower limit.

				if (collator.compare(minValueStr,"") == 0)
				{
					double maxValue = new Double(maxValueStr).doubleValue();

					if (numeric <= maxValue)
					{
						ok = true;
					}
				}
				// range has a lower limit but not upper limit.
				else if (collator.compare(maxValueStr,"") == 0)
				{
					double minValue = new Double(minValueStr).doubleValue();

					if (numeric >= minValue)
					{
						ok = true;
					}
				}
				// range has a lower and upper limit.
				else
				{
					double minValue = new Double(minValueStr).doubleValue();
					double maxValue = new Double(maxValueStr).doubleValue();

					// Both bounds are inclusive. With a minimum of 1 and a maximum of 10, the
					// values 1 and 10 pass and 10.5 fails.
					if ((numeric >= minValue) && (numeric <= maxValue))
					{
						ok = true;
					}
				}
			} // end "if VALIDITYTYPE_RANGE".
		}

		catch (Throwable e)
		{
			// A bad input or a bad bound reports invalid here rather than reaching isDataValid's
			// handler.
			ok = false;
		}

		return ok;
	}
	/**
	* isStringValid
	* <br>This method applies the correct comparison for the comparisonType property for
	* strings.
	* <p>
	* @param strData String representatin of the data.
	* <p>
	* @return boolean true, if data is valid, false otherwise.
	**/
	private boolean isStringValid(String strData)
	{
		boolean ok = false;
		String compValue;
		String minValue;
		String maxValue;

		// Ordering and equality come from the collator, so they follow its strength and locale
		// rather than char codes. For example, at PRIMARY strength case differences are ignored.
		if (getValidityCheckType() == VALIDITYTYPE_COMPARISON)
		{
			compValue = getComparisonValue();

			switch (getComparisonType())
			{
				case COMPARISON_EQ :
				{
					if (collator.compare(strData,compValue) == 0)
					{
						ok = true;
					}
					break;
				}

				case COMPARISON_NE :
				{
					if (collator.compare(strData, compValue) != 0)
					{
						ok = true;
					}
					break;
				}

				case COMPARISON_GE :

				case COMPARISON_NL :
				{
					if (collator.compare(strData, compValue) >= 0)
					{
						ok = true;
					}

					break;
				}

				case COMPARISON_GT :
				{
					if (collator.compare(strData, compValue) > 0)
					{
						ok = true;
					}

					break;
				}

				case COMPARISON_LE :

				case COMPARISON_NG :
				{
					if (collator.compare(strData, compValue) <= 0)
					{
						ok = true;
					}

					break;
				}

				case COMPARISON_LT :
				{
					if (collator.compare(strData, compValue) < 0)
					{
						ok = true;
					}

					break;
				}
			} // end switch
		} // end "if VALIDITYTYPE_COMPARISON".
		else if (getValidityCheckType() == VALIDITYTYPE_RANGE)
		{
			minValue = getMinimumRange();
			maxValue = getMaximumRange();

			// This uses the same bound rule as the numeric range: an empty bound leaves that side
			// open, and both bounds are inclusive.
			if (collator.compare(minValue,"") == 0)
			{
				if (collator.compare(strData, maxValue) <= 0)
				{
					ok = true;
				}
			}
			else if (collator.compare(maxValue,"") == 0)
			{
				if (collator.compare(strData, minValue) >= 0)
				{
					ok = true;
				}
			}
			else if ((collator.compare(strData, minValue) >= 0) && (collator.compare(strData, maxValue) <= 0))
			{
				ok = true;
			}
		} // end "if VALIDITYTYPE_RANGE".
		return ok;
	}
	/**
	* moveTrailingSignToFront
	* <br>This method moves the '+' or '-' from the trailing end of the number to
	*<br>the front of the number. The Double constructor does not
	* handle a trailing sign.  This method must be used to format a string before converting it to a double.
	* <p>
	* @param text String representation of the data.
	* <p>
	* @return String String representation of the data with the trailing +/- moved to the front.
	**/
	private String moveTrailingSignToFront(String text)
	{
		// A sign found after position 0 is assumed to be the last character; it is dropped and
		// re-added in front, so "42-" becomes "-42". A leading sign has index 0 and is left alone.
		// '-' is checked before '+'.
		String finalStr = "";

		// if trailing minus sign in user's locale, change to a leading minus sign so the Double constructor accepts it.

		if (text.indexOf('-') > 0)
		{
			finalStr = (new StringBuffer(String.valueOf('-'))).append(text.substring(0, text.length() - 1)).toString();
		}
		else if (text.indexOf('+') > 0)
		{
			finalStr = (new StringBuffer(String.valueOf('+'))).append(text.substring(0, text.length() - 1)).toString();
		}
		else
		{
			finalStr = text;
		}

		return finalStr;
	}
	/**
	* propertyChange.
	* <p>
	* @param e A PropertyChangeEvent.
	**/
	public void propertyChange(PropertyChangeEvent e)
	{
		// Nothing to do.
	}
	/**
	* Builds the transient collator from the stored strength and decomposition mode, and the
	* property change support, after deserialization.
	**/
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		collator = Collator.getInstance(Locale.getDefault());
		collator.setStrength(collatorStrength);
		collator.setDecomposition(decompositionMode);
		propertyChange = new PropertyChangeSupport(this);
	}
	/**
	* removePropertyChangeListener
	* <p>
	* @param listener A PropertyChangeListener.
	**/
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		propertyChange.removePropertyChangeListener(listener);
	}
	/**
	* removeVetoableChangeListener
	* <p>
	* @param listener A VetoableChangeListener.
	**/
	public void removeVetoableChangeListener(VetoableChangeListener listener)
	{
		vetoPropertyChange.removeVetoableChangeListener(listener);
	}
	/**
	* Sets the collator strength.
	* @param strength The requested collator strength.
	* @exception PropertyVetoException Thrown if
	* an attempt is made to advise the validator that a property change will occur
	* and the validator rejects that change.
	* @see #getCollatorStrength
	**/
	public void setCollatorStrength(int strength) throws PropertyVetoException
	{
		int oldValue = collatorStrength;

		// The veto fires first, so a rejected value throws before anything is stored, announced or
		// applied to the collator.
		vetoPropertyChange.fireVetoableChange("collatorStrength", new Integer(oldValue) , new Integer(strength));

		collatorStrength = strength;

		propertyChange.firePropertyChange("collatorStrength", new Integer(oldValue), new Integer(strength));

		// update collator.

		collator.setStrength(collatorStrength);
	}
	/**
	* Sets the comparison type.
	* @param type The requested comparison type.
	* <br>Valid values are:<ul>
	* <li>{@link #COMPARISON_NONE}
	* <li>{@link #COMPARISON_EQ}
	* <li>{@link #COMPARISON_NE}
	* <li>{@link #COMPARISON_LT}
	* <li>{@link #COMPARISON_NL}
	* <li>{@link #COMPARISON_GT}
	* <li>{@link #COMPARISON_NG}
	* <li>{@link #COMPARISON_LE}
	* <li>{@link #COMPARISON_GE}
	* </ul>
	* <p>
	* @exception PropertyVetoException Thrown if
	* an attempt is made to advise the validator that a property change will occur
	* and the validator rejects that change.
	* @see #getComparisonType
	**/
	public void setComparisonType(int type) throws PropertyVetoException
	{
		int oldValue = comparisonType;

		// The value is range-checked by vetoableChange before it is stored.
		vetoPropertyChange.fireVetoableChange("comparisonType",    new Integer(oldValue), new Integer(type));

		comparisonType = type;

		propertyChange.firePropertyChange("comparisonType", new Integer(oldValue), new Integer(type));
	}
	/**
	* Sets the comparison value.
	* @param value The requested comparison value.
	* <br>If the comparison value is null, "" will be used.
	* <p>
	* @see #getComparisonValue
	**/
	public void setComparisonValue(String value)
	{
		// No veto is fired, so any text is accepted. Bad numeric text only shows up later as
		// invalid data in isNumericValid.
		String oldValue = comparisonValue;

		if (value == null)
			comparisonValue = "";
		else
			comparisonValue = value;


		propertyChange.firePropertyChange("comparisonValue",  oldValue, comparisonValue);
	}
	/**
	* Set the dataAttributes property value.
	* @param attributes The new dataAttributes property value.
	* @exception PropertyVetoException Thrown if an attempt is made to advise the validator that a property change will occur and the validator rejects that change.
	* @see #getDataAttributes
	**/
	public void setDataAttributes(Attributes attributes) throws PropertyVetoException
	{
		Attributes oldValue = dataAttributes;

		// A null or non-DataAttributes value is vetoed here, before the field changes.
		vetoPropertyChange.fireVetoableChange("dataAttributes",    oldValue, attributes);

		dataAttributes = attributes;

		propertyChange.firePropertyChange("dataAttributes",  oldValue, dataAttributes);
	}
	/**
	* Sets the decomposition mode property (int) value.
	* @param mode The new decomposition mode.
	* @see #getDecompositionMode
	**/
	public void setDecompositionMode(int mode) throws PropertyVetoException
	{
		int oldValue = decompositionMode;

		vetoPropertyChange.fireVetoableChange("decompositionMode", new Integer(oldValue) , new Integer(mode));

		decompositionMode = mode;

		propertyChange.firePropertyChange("decompositionMode", new Integer(oldValue), new Integer(mode));

		// update collator.

		collator.setDecomposition(decompositionMode);
	}
	/**
	* Sets the maximum range.
	* maximumRange The maximum range.
	**/
	public void setMaximumRange(String maxRange)
	{
		String oldValue = maximumRange;

		if (maxRange == null)
			maximumRange = "";
		else
			maximumRange = maxRange;

		propertyChange.firePropertyChange("maximumRange", oldValue, maximumRange);
	}
	/**
	* Sets the minimum range.
	* minimumRange The minimum range.
	**/
	public void setMinimumRange(String minRange)
	{
		String oldValue = minimumRange;
		// Unlike setMaximumRange, this stores null as given, and the event carries null.
		// getMinimumRange maps null to "" on read.
		minimumRange = minRange;

		propertyChange.firePropertyChange("minimumRange",  oldValue, minRange);
	}
	/**
	* Sets the nullAllowed property (boolean) value.
	* @param allowed  The new nullAllowed property value. A value of true indicates null input is allowed
	* @see #getNullAllowed
	**/
	public void setNullAllowed(boolean allowed)
	{
		boolean oldValue = nullAllowed;
		nullAllowed = allowed;

		propertyChange.firePropertyChange("nullAllowed",  new Boolean(oldValue), new Boolean(allowed));
	}
	/**
	* Sets the validity checking type.
	* @param valType The requested validation type.
	* <br>Valid values are:<ul>
	* <li>{@link #VALIDITYTYPE_NONE}
	* <li>{@link #VALIDITYTYPE_COMPARISON}
	* <li>{@link #VALIDITYTYPE_RANGE}
	* </ul>
	* <p>
	* @exception PropertyVetoException Thrown if
	* an attempt is made to advise the validator that a property change will occur
	* and the validator rejects that change.
	* @see #getValidityCheckType
	**/
	public void setValidityCheckType(int valType) throws PropertyVetoException
	{
		int oldValue = validityCheckType;

		vetoPropertyChange.fireVetoableChange("validityCheckType", new Integer(oldValue), new Integer(valType));

		validityCheckType = valType;
		propertyChange.firePropertyChange("validityCheckType", new Integer(oldValue), new Integer(valType));
	}
	/**
	* Checks a proposed property change.
	* @param e The proposed property change.
	* @exception PropertyVetoException Thrown if the new value is not valid for the property.
	**/
	public void vetoableChange(PropertyChangeEvent e) throws PropertyVetoException
	{
		// This runs for every vetoed setter because the constructors register this object.
		// Properties with no branch here are accepted.
		if (e.getPropertyName().equals("validityCheckType"))
		{
			int value = ((Integer) e.getNewValue()).intValue();

			if ((value < VALIDITYTYPE_NONE) || (value > VALIDITYTYPE_RANGE))
				throw new PropertyVetoException ("invalid validityCheckType, 0 - None, 1 - Comparison, 2 - Range", e);
		}
		else if (e.getPropertyName().equals("comparisonType"))
		{
			int value = ((Integer) e.getNewValue()).intValue();

			// The range 0 to 8 covers COMPARISON_NONE through COMPARISON_GE, so this check relies
			// on those constants staying contiguous.
			if ((value < COMPARISON_NONE) || (value > COMPARISON_GE))
				throw new PropertyVetoException("invalid comparisonType", e);
		}
		else if (e.getPropertyName().equals("dataAttributes"))
		{
			// instanceof is false for null, so null attributes are vetoed too. This keeps the
			// DataAttributes casts in the validation methods from failing on stored attributes.
			if (!(e.getNewValue() instanceof DataAttributes))
				throw new PropertyVetoException("dataAttributes is not an instance of com.ibm.ivj.et400.util.DataAttributes", e);
		}
		else if (e.getPropertyName().equals("collatorStrength"))
		{
			int value = ((Integer) e.getNewValue()).intValue();

			// Only the four Collator strength constants pass, matching what Collator.setStrength
			// accepts.
			if ((value != Collator.PRIMARY) && (value != Collator.SECONDARY) && (value != Collator.TERTIARY) && (value != Collator.IDENTICAL))
			{
				throw new PropertyVetoException("invalid collatorStrength", e);
			}
		}
		else if (e.getPropertyName().equals("decompositionMode"))
		{
			int value = ((Integer) e.getNewValue()).intValue();

			// Only the three Collator decomposition constants pass, matching what
			// Collator.setDecomposition accepts.
			if ((value != Collator.NO_DECOMPOSITION) && (value != Collator.CANONICAL_DECOMPOSITION)
			    && (value != Collator.FULL_DECOMPOSITION))
			{
				throw new PropertyVetoException("invalid decompositionMode", e);
			}
		}
	}
}
