package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 *  Property editor offering the member type values.
 *   
 */
public class OLMemberTypeEditor extends PropertyEditorSupport {
/**
 * Empty constructor.
 */
public OLMemberTypeEditor() {
    super();
}
/**
 * Constructor that initializes the source bean of the property editor.
  *
 * @param source Object to use as source bean.
 */
public OLMemberTypeEditor(Object source) {
    super(source);
}
/**
 * Returns the copyright notice.
* @return java.lang.String
*/
public static java.lang.String Copyright() 
{
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
  * Property getTags()
  * 
  * @return tags
  */
public String[] getTags() {
    // A new array is built on each call, so callers may change it without affecting later calls.
    // The list opens with "*ALL" and "*BLANK", followed by the type names in the order shown. The
    // inherited setAsText accepts any String, so these tags only populate the choice list and do
    // not restrict the value.
    String result[] = { "*ALL", "*BLANK", "DSPF",        "BAS",         "BAS36", "BAS38", "BASP", "BASP38", "C",        "CBL", "CBLLE", "CBL36",
                        "CBL38",  "CICSC",  "CICSCBL",   "CICSCBLLE",   "CICSMAP",        "CICSSQLCBL",             "CLD",                        
                        "CLLE", "CLP", "CLP38",   "CMD", "CMD38",    "DSPF",  "DSPF36",                  
                        "DSPF38", "FTN", "ICFF",   "LF",  "LF38",     "MENU",  "MNU",   "MNUCMD",       "MNUDDS",                                            
                        "MNU36",  "MSGF36","OCL36",  "PAS", "PF",       "PF38",  "PLI",   "PLI38",
                        "PNLGRP",   "PRTF","PRTF38",                     "QRY38", "REXX",  "RMC",
                                                    "RPG", "RPGLE",    "RPG36",    "RPG38",     "RPT",     "RPT36", "RPT38", "SPADCT", 
                        "SQLC",  "SQLCBL","SQLCBLLE","SQLFTN", "SQLPLI",    "SQLRPG",     "SQLRPGLE",                        
                                                    "TBL",  "TXT" };                    
    return result;
}
}
