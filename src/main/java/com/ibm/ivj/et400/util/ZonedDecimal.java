package com.ibm.ivj.et400.util;

import java.text.DecimalFormatSymbols;

// used for quickly converting zoned decimal data to String data

public class ZonedDecimal
{
/**
 * Stays null until a setValue call, and getNumeric needs it set. Each byte holds a digit in its
 * low four bits, and the last byte also carries the sign.
 */
private byte [] ba_ZonedDecimal = null;
private int		i_DecimalPlaces;
private int		i_DataLength;
private char	c_DecimalSymbol = '.';

/**
 * The decimal separator comes from the default locale; setDecimalSymbol can override it.
 */
public ZonedDecimal ( int p_DataLength, int p_DecimalPlaces )
{
	i_DataLength = p_DataLength;
	i_DecimalPlaces = p_DecimalPlaces;

	// Get the decimal separator for the locale
	DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	c_DecimalSymbol = symbols.getDecimalSeparator();
}

/**
*	Returns a string containing Copyright information
**/
public static String Copyright()
{
	return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
}

/**
 * Renders the bytes as digits, the decimal separator and a trailing sign. Example: length 5 with 2
 * decimals after setValue("-123.45") gives "123.45-".
 */
public String getNumeric ()
{	
	StringBuffer strbufNumeric = new StringBuffer ( i_DataLength + 2 );	
	
	// convert current value to String of digits
	String strNumeric;

	char cSign = '+';

	// Works on a copy so that clearing the sign bits below leaves the stored value unchanged.
	byte [] baZonedDecimal = new byte [ ba_ZonedDecimal.length ];

	int iStart = 0;

	// first copy into "editable" storage work area
	for ( int i = 0; i < ba_ZonedDecimal.length; i++ )
	{
		baZonedDecimal [ i ] = ba_ZonedDecimal [ i ];
	}

	// remove sign from last byte of ZD, and set indicator:
	// test bit 0x40 and filter the sign mask off (0x3F).

	if((baZonedDecimal[baZonedDecimal.length -1] & 64) != 0)
	{
		cSign = '-';
		baZonedDecimal [ baZonedDecimal.length -1 ] &= 63;
	}

	// add leading zeros to make length = length of our output data space	
	for ( int i = i_DataLength - baZonedDecimal.length; i-- > 0; )
	{
		strbufNumeric.append ( '0' );	
	}

	// allow only necessary length otherwise
	if ( baZonedDecimal.length > i_DataLength )
		iStart = baZonedDecimal.length - i_DataLength;

	// Shorter data was left-padded with zeros above. Longer data keeps only its rightmost
	// i_DataLength bytes.
	for ( int i = iStart; i < baZonedDecimal.length; i++ )
	{		
		// Only the low four bits count, and values 10 to 15 are shown as 0.
		switch ( baZonedDecimal[i] & 0x000F )
		{
			case 0:
				strbufNumeric.append ( '0' );
			break;
			case 1:
				strbufNumeric.append ( '1' );
			break;
			case 2:
				strbufNumeric.append ( '2' );
			break;	
			case 3:
				strbufNumeric.append ( '3' );
			break;
			case 4:
				strbufNumeric.append ( '4' );
			break;	
			case 5:
				strbufNumeric.append ( '5' );
			break;
			case 6:
				strbufNumeric.append ( '6' );
			break;	
			case 7:
				strbufNumeric.append ( '7' );
			break;
			case 8:
				strbufNumeric.append ( '8' );
			break;	
			case 9:
				strbufNumeric.append ( '9' );
			break;	
			default:
				strbufNumeric.append ( '0' );
			break;
		}
	}

	// insert decimal point if necessary
	if ( i_DecimalPlaces > 0 )
	{
		// The separator goes i_DecimalPlaces characters from the end, so that count must not
		// exceed the number of digits.
		strbufNumeric.insert ( strbufNumeric.length() - i_DecimalPlaces, c_DecimalSymbol );
	}		

	// append sign indicator
	strbufNumeric.append ( cSign );
	
	// now, return it as the string value
	strNumeric = strbufNumeric.toString();	
	return strNumeric;
}
/**
 * Returns the stored array itself, so changes to it alter this object.
 */
public byte [] getValue ( )
{
	return ba_ZonedDecimal;
}
public void setDecimalSymbol ( char p_DecimalSymbol )
{
	c_DecimalSymbol = p_DecimalSymbol;
}
/**
 * Copies the bytes, so later changes to the caller's array do not affect this object.
 */
public void setValue ( byte [] p_ba_ZonedDecimal )
{	
	// copy into newly allocated storage

	ba_ZonedDecimal = new byte [ p_ba_ZonedDecimal.length ];
	for ( int i = 0; i < p_ba_ZonedDecimal.length; i++ )
	{
		ba_ZonedDecimal [ i ] = p_ba_ZonedDecimal [ i ];
	}
}
/**
 * Only '.' is taken as a decimal point here, whatever the decimal symbol. A '*' uses up one digit
 * slot without storing anything, which leaves the leftmost byte zero. The string must hold enough
 * digit or '*' characters to fill the unpadded slots, or charAt fails.
 */
public void setValue ( String p_Numeric )
{	
	// turn numeric string into a numeric value
	ba_ZonedDecimal = new byte [ i_DataLength ];

	// A decimal point keeps its place: the digits after it are padded with zeros or cut to the
	// decimal places, so with 2 places "12.5-" is read as "12.50-".
	int iPoint = p_Numeric.indexOf('.');
	if ( iPoint != -1 )
	{
		int iEnd = iPoint + 1;
		while ( iEnd < p_Numeric.length() && Character.isDigit(p_Numeric.charAt(iEnd)) ) iEnd++;
		p_Numeric = p_Numeric.substring(0, iPoint + 1) + (p_Numeric.substring(iPoint + 1, iEnd) +
				"0".repeat(i_DecimalPlaces)).substring(0, i_DecimalPlaces) + p_Numeric.substring(iEnd);
	}

	// check for sign and decimal indicators
	boolean bNegative = ( p_Numeric.indexOf('-') != -1 );
	boolean bPositive = ( p_Numeric.indexOf('+') != -1 );
	boolean bDecimal  = ( p_Numeric.indexOf('.') != -1 );

	int i = 0;

	// determine number of leading zeros	
	int iPaddingRequired = i_DataLength - p_Numeric.length();

	// A sign or decimal point takes a character but no digit slot, so each one adds back one zero
	// of padding.
	iPaddingRequired += ( bNegative || bPositive ) ? 1 : 0;
	iPaddingRequired += bDecimal ? 1 : 0;

	iPaddingRequired = iPaddingRequired > 0 ? iPaddingRequired : 0;

	// how many numeric digits in source string to save
	int iRequired = i_DataLength - iPaddingRequired;

	// pad zeros
	for ( ; iPaddingRequired-- > 0;)
	{
		ba_ZonedDecimal [ i++ ] = (byte)'0';
	}

	// now process source string fields.
	int j = i_DataLength - 1;
	int k = p_Numeric.length()-1;

	// process only required # of long int digits
	for ( ; iRequired > 0;  )
	{
		switch ( p_Numeric.charAt(k--) )
		{
			case '*':
			iRequired--;
			break;
			case '0':
			ba_ZonedDecimal [ j-- ] = '0';
			iRequired--;
			break;
			case '1':
			ba_ZonedDecimal [ j-- ] = '1';
			iRequired--;
			break;
			case '2':
			ba_ZonedDecimal [ j-- ] = '2';
			iRequired--;
			break;
			case '3':
			ba_ZonedDecimal [ j-- ] = '3';
			iRequired--;
			break;
			case '4':
			ba_ZonedDecimal [ j-- ] = '4';
			iRequired--;
			break;
			case '5':
			ba_ZonedDecimal [ j-- ] = '5';
			iRequired--;
			break;
			case '6':
			ba_ZonedDecimal [ j-- ] = '6';
			iRequired--;
			break;
			case '7':
			ba_ZonedDecimal [ j-- ] = '7';
			iRequired--;
			break;
			case '8':
			ba_ZonedDecimal [ j-- ] = '8';
			iRequired--;
			break;
			case '9':
			ba_ZonedDecimal [ j-- ] = '9';
			iRequired--;
			break;
			default:
			// sign and decimal characters are skipped
			break;

		}
	}

	// set minus digit if necessary
	if ( bNegative )
	{
		// These bits include 0x40, which getNumeric reads as the minus sign.
		ba_ZonedDecimal [ ba_ZonedDecimal.length-1 ] |= 0x70;
	}
	return;
}
}
