package com.ibm.ivj.et400.util;

/**
 * This class holds the definition and the field of one subfile column.
 */


public class SubfileColumn
{
  // protected members
  /** This contains all the column metadata. */
  protected SubfileColumnDefinition column_Definition = null;

  /** This contains the AS400Field used for the data of this column. */
  protected AS400Field as400_Field = null;

  


  /**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";
  }



  /**
    * Gets the message used to inform the user of bogus data
    * @returns the String that can be used to display a messageif something happens
  **/
  public String getValidationMessage()
  {
    // This requires column_Definition to be set. The result is null when the definition was built
    // without a message.
    return column_Definition.str_ValidationMsg;
  }

}
