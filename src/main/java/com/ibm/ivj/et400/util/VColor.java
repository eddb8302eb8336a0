/*
 * Converts java.awt.Color values to and from three encodings: an index into a fixed 16-entry
 * palette, a packed 24-bit RGB int, and a decimal "R:G:B" string. All methods are static and keep
 * no state, and each encoding has a to/from pair. colorFromIndex and colorToIndex use the same 16
 * RGB values, so each palette color maps back to its own index because its distance to itself is
 * zero.
 */
package com.ibm.ivj.et400.util;

import java.awt.Color;

/**
*	This class is a helper class to convert colors from and to indexes.
**/
public class VColor
{
public static Color colorFromIndex (int iIndex)
{
	int iR, iG, iB;

	// Any index outside 0 to 15 falls to the default and yields black, the same color as index 1.
	switch (iIndex)
	{
		case 0:	{iR = 255; iG = 255; iB = 255; break;}
		case 1:	{iR =   0; iG =   0; iB =   0; break;}
		case 2:	{iR =   0; iG =   0; iB = 255; break;}
		case 3:	{iR = 255; iG =   0; iB =   0; break;}
		case 4:	{iR = 255; iG =   0; iB = 255; break;}
		case 5:	{iR =   0; iG = 255; iB =   0; break;}
		case 6:	{iR =   0; iG = 255; iB = 255; break;}
		case 7:	{iR = 255; iG = 255; iB =   0; break;}
		case 8:	{iR =  85; iG =  85; iB =  85; break;}
		case 9:	{iR =   0; iG =   0; iB = 128; break;}
		case 10:	{iR = 128; iG =   0; iB =   0; break;}
		case 11:	{iR = 128; iG =   0; iB = 128; break;}
		case 12:	{iR =   0; iG = 128; iB =   0; break;}
		case 13:	{iR =   0; iG = 128; iB = 128; break;}
		case 14:	{iR = 128; iG = 128; iB =   0; break;}
		case 15:	{iR = 170; iG = 170; iB = 170; break;}
		default:	{iR =   0; iG =   0; iB =   0; break;}
	}
	
	return new Color (iR, iG, iB);
}

public static Color colorFromInt (int iColor)
{
	int iRed, iGreen, iBlue;

	// Each shift and mask takes one byte: bits 16-23 red, 8-15 green, 0-7 blue; higher bits such
	// as alpha are ignored. Example: 0x123456 gives red 0x12 (18), green 0x34 (52), blue 0x56
	// (86).
	iRed = (iColor >> 16) & 0xFF;
	iGreen = (iColor >> 8) & 0xFF;
	iBlue = iColor & 0xFF;

	return new Color (iRed, iGreen, iBlue);
}

public static Color colorFromString (String strColor)
{
	int iIndex = 0, iLastIndex = 0;
	Integer intR, intG, intB;
	
	// Expects "R:G:B". For "12:34:56" the first colon is at 2 so red is "12", the next colon is at
	// 5 so green is substring(3,5) "34", and blue is everything after it, "56". A missing colon
	// makes substring throw StringIndexOutOfBoundsException, non-digits throw
	// NumberFormatException, and a value outside 0-255 makes the Color constructor throw
	// IllegalArgumentException.
	iIndex = strColor.indexOf (':');
	intR = new Integer (strColor.substring (0, iIndex));
	iLastIndex = iIndex;
	iIndex = strColor.indexOf (':', iLastIndex + 1);
	intG = new Integer (strColor.substring (iLastIndex + 1, iIndex));
	iLastIndex = iIndex;
	iIndex = strColor.indexOf (':', iLastIndex + 1);
	intB = new Integer (strColor.substring (iLastIndex + 1));
	
	return new Color (intR.intValue (), intG.intValue (), intB.intValue ());
}

public static int colorToIndex (Color color)
{
	// color to Index
	int iIndex = 0;
	int iR = color.getRed ();
	int iG = color.getGreen ();
	int iB = color.getBlue ();
	// Starts at 765, the largest possible distance, so any entry that is strictly closer replaces
	// the default index 0. Pure black is 765 from white, so it is not taken there, and the black
	// entry then wins with 0.
	int iOldDelta = 3 * 255;
	int iDR, iDG, iDB, iDelta;

	// White
	iDR = iR - 255;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 255;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 255;
	if (iDB < 0)	iDB = -iDB;
	// The distance is the sum of absolute channel differences. For (64,64,64), black scores 192
	// and dark gray scores 21+21+21 = 63, and no later entry scores lower, so the result is 8.
	iDelta = iDR + iDG + iDB;
	// The strict comparison keeps the earlier entry on a tie. For (128,0,64), dark red and dark
	// purple both score 64, so the result stays 10.
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 0;
	}

	// Black
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 1;
	}

	// Blue
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 255;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 2;
	}

	// Red
	iDR = iR - 255;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 3;
	}

	// Purple
	iDR = iR - 255;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 255;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 4;
	}

	// Green
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 255;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 5;
	}

	// Turquoise
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 255;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 255;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 6;
	}
	
	// Yellow
	iDR = iR - 255;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 255;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 7;
	}	

	// Dark gray
	iDR = iR - 85;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 85;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 85;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 8;
	}

	// Dark blue
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 128;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 9;
	}

	// Dark red
	iDR = iR - 128;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 10;
	}

	// Dark purple
	iDR = iR - 128;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 0;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 128;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 11;
	}

	// Dark green
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 128;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 12;
	}

	// Dark turquoise
	iDR = iR - 0;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 128;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 128;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 13;
	}
	
	// Dark yellow
	iDR = iR - 128;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 128;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 0;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 14;
	}

	// Light gray
	iDR = iR - 170;
	if (iDR < 0)	iDR = -iDR;
	iDG = iG - 170;
	if (iDG < 0)	iDG = -iDG;
	iDB = iB - 170;
	if (iDB < 0)	iDB = -iDB;
	iDelta = iDR + iDG + iDB;
	if (iDelta < iOldDelta)
	{
		iOldDelta = iDelta;
		iIndex = 15;
	}

	return iIndex;
}

public static int colorToInt (Color color)
{
	// Each channel is 0-255, so the three shifted values never overlap and adding them equals
	// OR-ing them. This is the inverse of colorFromInt for the low 24 bits, and alpha is dropped.
	// Example: (18,52,86) gives 0x123456.
	return (color.getRed () << 16) + (color.getGreen () << 8) + color.getBlue ();
}

public static String colorToString (Color color)
{
	// Writes the channels in decimal joined by colons, the format colorFromString reads. For
	// example, (255,0,128) becomes "255:0:128".
	StringBuffer strbufColor = new StringBuffer ();

	strbufColor.append (new Integer (color.getRed ()).toString ());
	strbufColor.append (':');
	strbufColor.append (new Integer (color.getGreen ()).toString ());
	strbufColor.append (':');
	strbufColor.append (new Integer (color.getBlue ()).toString ());
	
	return (strbufColor.toString ());
}
/**
*	Returns a string containing Copyright information
**/
public static String Copyright()
{
	return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
}
}
