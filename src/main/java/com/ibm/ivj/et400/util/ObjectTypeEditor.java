package com.ibm.ivj.et400.util;

/**
 *
 * The ObjectTypeEditor class is used to customize the display in the Visual Editor of
 * properties of type String. The legal values for this property are the tags
 * returned by {@link #getTags()}.
**/
public class ObjectTypeEditor extends StringTagsEditor
{

    /**
    * Constructs the editor.
    **/
    public ObjectTypeEditor()
    {
        super();
    }


    /**
    * Constructs the editor for the given source.
    **/
    public ObjectTypeEditor(Object source)
    {
        // The given source is reported as the source of property change events instead of this
        // editor.
        super(source);
    }

    /**
    * Returns the copyright notice.
    **/
    public static String Copyright()
    {
        return "(C) Copyright Sample Vendor Ltd. 2000, 2002. All Rights Reserved.";
    }

// --------------------------------------------------------------------------------
// PropertyEditorSupport methods
// --------------------------------------------------------------------------------

   /**
    Returns as a set of Strings the tags for the property being edited by this property editor.

     @return  The legal values (tags) for the property being edited, as an array of Strings.
   **/

   public String[] getTags()
   {
     // Each string, asterisk included, is the exact value stored for the property. The inherited
     // setAsText takes any text, so the list guides the choice but does not restrict it. The order
     // here is the order offered in the editor, and a new array is built on every call, so callers
     // cannot alter later results.
     String[] result = {"*ALL", "*LIB", "*FILE", "*PGM",
                            "*ALRTBL", "*AUTL", "*BNDDIR", "*CFGL",
                            "*CHTFMT", "*CLD", "*CLS", "*CMD",
                            "*CNNL", "*COSD", "*CSI", "*CSPMAP",
                            "*CSPTBL", "*CTLD", "*CRG", "*CRQD",
                            "*DEVD", "*DOC", "*DTAARA", "*DTADCT",
                            "*DTAQ", "*EDTD", "*EXITRG", "*FCT",
                            "*FILE", "*FLR", "*FNTTBL", "*FNTRSC",
                            "*FORMDF", "*FTR", "*GSS", "*IPXD",
                            "*JOBD", "*JOBQ", "*JOBSCD", "*JRN",
                            "*JRNRCV", "*LIB", "*LIND", "*LOCALE",
                            "*MEDDFN", "*MENU", "*MODD", "*MODULE",
                            "*MSGF", "*MSGQ", "*MGTCOL", "*M36",
                            "*M36CFG", "*NODL", "*NODGRP", "*NWID",
                            "*OUTQ", "*NWSD", "*NTBD", "*OVL",
                            "*PAGDFN", "*PAGSEG", "*PDG", "*PGM",
                            "*PNLGRP", "*PRDDFN", "*PRDLOD", "*PSFCFG",
                            "*QMFORM", "*QMQRY", "*QRYDFN", "*RCT",
                            "*SBSD", "*SCHIDX", "*SPADCT", "*SQLPKG",
                            "*SQLUDT", "*SRVPGM", "*SVRSTG", "*SSND",
                            "*S36", "*TBL", "*USRIDX", "*USRPRF",
                            "*USRQ", "*USRSPC", "*VLDL", "*WSCST"};
     return result;
    }

}
