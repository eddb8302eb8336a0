package com.ibm.ivj.et400.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Structure;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.QSYSObjectPathName;

import java.awt.List;
import java.io.IOException;

/**
This class retrieves the list of objects of a specified type from the specified library located on AS/400.
*<p>The types of objects are defined by the AS/400 and
* include such object types as *PGM, *CMD, *MSGF, *FILE, etc.
*<p> <b>Note:</b> The AS/400 program QVDEOBJL will be invoked to retrieve the requested list of objects.
* It is looked up in the QSYS, QDEVTOOLS, or QCODE library.
* Library lists (*LIBL, *USRLIBL, *CURLIB) are retrieved with the QUSRJOBI API.
*/

public class AS400ObjectList
{

  //
  // Class Variables.
  //
	
  // Server connection.
  private AS400 as400_Connection = null;
  // Program call.
  private ProgramCall as400_Pgmcall = null;
  
  private int Listoff = 0;
  private int Listsize = 0;
  
  private int NumItemsAvailable = 0;
  private int SizeItem = 0;
  private int NumItemsReturned = 0;
  
  private boolean Truncated = false;
  private int buffersize = 30000;
  private int MaxNumItemsReturned = 0;
  
  // QVDEOBJL API default values.
  private String p2Spacename = "QVDEOBJL  QTEMP     ";
  private String p2Format = "OBJL0100";
  private String p2Objectname = "*ALL      ";
  private String p2Objectlib = "QSYS      ";
  private String p2Objecttype = "*LIB      ";
  private String p2Objectattr = "*ALL      ";
  private String p2Objectauth = "*USE      ";
  private String p2Libraryauth = "*USE      ";
  private String p2Selectstatus = "A";
  private int p2Selectomit = 1;
  
  private int getAllObjects = 0; 
  //
  // API Setup.
  //
  
  // Parameter lists for QVDEOBJL and QUSRJOBI
  ProgramParameter [] parmList ; 
  ProgramParameter [] JIparmList ; 
  
  // Create structure converters
  AS400Structure ConverterL ;		
  AS400Structure AuthConverter ; 	
  AS400Structure SelectionConverter ;
  AS400Structure JOBIConverter ;
  AS400Bin4 bin4Converter = new AS400Bin4();
  AS400Text text26;
  AS400Text text20;
  AS400Text text16;
  AS400Text text10;
  AS400Text text8;
  
  // Parameter 00 - Space Name (20 char)
  byte[] spacename ; 
  // Parameter 01 - Format (8 char)
  byte[] format ;		
  // Parameter 02 - Library/Object Name (20 char)
  byte[] libname ; 		
  // Parameter 03 - Object Type  (10 char) 
  byte[] type ;			
  // Parameter 04 - Error Code (350 bytes)
  byte[] errorcode = new byte[350]; 
  byte[] JIOutputJOBI0700;
  byte[] JIOutputLength;
  byte[] JIformat;
  byte[] JIjobname;
  byte[] JIjobid;
  byte[] JIerrorcode = new byte[350];
  // Parameter 05 - List Information
  byte[] lllist400; 
  
  Object[] authStructJAVA =   			// Structure Fields (7 binary,  10 char,  10 char = 48 bytes)
    { new Integer(48),new Integer(1),
      new Integer(28),new Integer(1),
      new Integer(38),new Integer(1),
      new Integer(0),
      "*USE      ",
      "*USE      "};
  byte[] authlist400;
  
    // Structure Fields (5 binary,  1 char = 21 bytes)
  Object[] selStructJAVA = 				
    { new Integer(21) , new Integer(1) ,
      new Integer(20) , new Integer(1) ,
      new Integer(0),
      "A"  } ;  
  byte[] sellist400;				// Structure Size 21
  
  
  // Receiver layout for QUSRJOBI format JOBI0700
  Object[] JIOutputJAVA = {new Integer(0),
						   new Integer(0),
						   new String(),
						   new String(),
						   new String(),
						   new String(),
						   new String(),
						   new String(),
						   new String(),
						   new String(),
						   new Integer(0),
						   new Integer(0),
						   new Integer(0),
						   new Integer(0),
						   new String()};
  //
  // Constructors.
  //

  /**
  Constructs an AS400ObjectList object.
  * @see #setOBJLServerconnection
  @throws Exception If an error occurs.
  **/
  public AS400ObjectList() throws Exception
  {
  }

  /**
  Constructs an AS400ObjectList object.  It gets the target AS400 system from the input parameter.
  * @param INas400_Connection The system
  * @see #setOBJLServerconnection
  @throws Exception If an error occurs.
  **/
  public AS400ObjectList (AS400 INas400_Connection) throws Exception
  {
      as400_Connection = INas400_Connection; 
	}

  /**
   * Walks entries of SizeItem characters from Listoff and adds the first 10 characters of each,
   * the object name. javaTxt must hold NumItemsReturned entries from Listoff. For example, with
   * SizeItem 11 and Listoff 0, the third name spans 22 to 32.
   */
  private void BuildList(List INobjects, String javaTxt) {

	 int start;
	 int end;
	 
	 start = Listoff;
	 end = start + 10;
	 // Only entries that fit the buffer are walked, so the count is capped at MaxNumItemsReturned.
	 // NumItemsReturned counts entries walked, not names added after filtering.
	 NumItemsReturned=NumItemsAvailable;
	 if (NumItemsAvailable>MaxNumItemsReturned) {
		NumItemsReturned=MaxNumItemsReturned;
	 }
	 for (int ll=0;ll<NumItemsReturned;ll++) {
		if (getAllObjects==1) {
			INobjects.add(javaTxt.substring(start,end));
		}
		else {
			// Offset 31 of an entry holds the external attribute, and offset 91 holds the
			// user-defined attribute; both are 10 characters.
			String extobjattr = javaTxt.substring(start+31,end+31);   // External Attribute
			if (p2Objectattr.compareTo(extobjattr)==0) {
				INobjects.add(javaTxt.substring(start,end));
			}
			else {
			  String usrdefattr = javaTxt.substring(start+91,end+91);  // User Defined Attribute
				// *DATABASE matches the DDMF and LF external attributes and the PF-DTA
				// user-defined attribute.
				if (p2Objectattr.compareTo("*DATABASE ")==0) {
					if ((extobjattr.compareTo("DDMF      ")==0)
					  ||(extobjattr.compareTo("LF        ")==0)
					  ||(usrdefattr.compareTo("PF-DTA    ")==0)) { 
						INobjects.add(javaTxt.substring(start,end));
					}
				}
				else {
					if ((p2Objectattr.compareTo("PF-DTA    ")==0)
					  ||(p2Objectattr.compareTo("PF-SRC    ")==0)) {
					  if (p2Objectattr.compareTo(usrdefattr)==0) {
						INobjects.add(javaTxt.substring(start,end));
					  }
				    }
				}

			}
		}
		start=start+SizeItem;
		end=start+10;
	 }
	 // Truncated is true only when the buffer cap cut the walk short.
	 if (NumItemsAvailable==NumItemsReturned) {
		Truncated = false;
	 }
	 else {
		Truncated = true;
	 }
  }

  /**
   * Fills INobjects with the job's library list from QUSRJOBI format JOBI0700. On failure it
   * prints and returns, leaving the counts at zero.
   */
  private void CallQUSRJOBI(List INobjects) {

	// Library names are added unfiltered.
	getAllObjects = 1;
	// The fixed fields take 4+4+10+10+6+16+10+1+1+2 = 64 bytes, so the four library counts sit at
	// offsets 64, 68, 72 and 76, and the names start at 80.
	AS400DataType[] JIOutput400 = { new AS400Bin4(), new AS400Bin4() ,
									  new AS400Text(10, 65535, as400_Connection), new AS400Text(10, 65535, as400_Connection), new AS400Text(6, 65535, as400_Connection), 
									  new AS400Text(16, 65535, as400_Connection), new AS400Text(10, 65535, as400_Connection), 
									  new AS400Text(1, 65535, as400_Connection), new AS400Text(1, 65535, as400_Connection),
									  new AS400Text(2, 65535, as400_Connection), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), new AS400Bin4(), 
									  new AS400Text(473, 65535, as400_Connection)} ;		
	try {
	    // Create a structure converter
		JOBIConverter = new AS400Structure(JIOutput400);
		byte[] JIOutput = JOBIConverter.toBytes(JIOutputJAVA);
        
	    // Build parameter list
	    JIparmList[0] = new ProgramParameter(JIOutput,1000);
	      
	    //Integer Length of Receiver Variable
	    int JIOutputSize = 1000;
	    JIOutputLength = bin4Converter.toBytes(new Integer(JIOutputSize));
	    JIparmList[1] = new ProgramParameter(JIOutputLength);
	      
	    //format
	    JIformat = text8.toBytes("JOBI0700");
	    JIparmList[2] = new ProgramParameter(JIformat);
	     
	    // Job Name
	    JIjobname = text26.toBytes("*                         "); // Character 26
	    JIparmList[3] = new ProgramParameter(JIjobname);
	     
	    // Job Id
	    JIjobid = text16.toBytes("                "); //Character 16
	    JIparmList[4] = new ProgramParameter(JIjobid);
	   
	    // Error Code
	    JIparmList[5] = new ProgramParameter(JIerrorcode, 350);
	    
	    QSYSObjectPathName pgmName = new QSYSObjectPathName("QSYS","QUSRJOBI","PGM");
		as400_Pgmcall = new ProgramCall(as400_Connection);
		as400_Pgmcall.setProgram(pgmName.getPath(), JIparmList);

        // Run the program.
        if (as400_Pgmcall.run() != true)
        {
      	// Report failure.
          System.out.println ("Program on the AS/400 returned an error.");
    
          // Show messages.
          AS400Message[] msgList = as400_Pgmcall.getMessageList();
          System.out.println("The program did not run.  AS/400 messages:");
          for (int i = 0; i < msgList.length; ++i)
          {
             System.out.println(msgList[i].getText());
          } // Show messages.
    	  return;
        } // Report failure.
	    
	    byte[] data400 = JIparmList[0].getOutputData();
	    
	    AS400Bin4 as400Int = new AS400Bin4();
	    Integer numslibl = (Integer)as400Int.toObject(data400, 64);
	    Integer numplib = (Integer)as400Int.toObject(data400, 68);
	    Integer numclib = (Integer)as400Int.toObject(data400, 72);
	    Integer numulibl = (Integer)as400Int.toObject(data400, 76);

		int JINumslibl = numslibl;
		int JINumplib = numplib;
		int JINumclib = numclib;
		int JINumulibl = numulibl;

	  // Library names of 11 bytes each start at offset 80: system, product, current, then user libraries
	  NumItemsAvailable = (JINumslibl+JINumplib+JINumclib+JINumulibl);
	  Listoff = 0; 		
	  SizeItem = 11;	
	  // For example, 5 libraries give 55 characters converted from offset 80; at most the 920
	  // characters that the receiver holds after its header are converted.
	  int converterSize = Math.min(NumItemsAvailable * SizeItem, JIOutputSize - 80);
	  
	  AS400Text textConvert = new AS400Text(converterSize, 65535, as400_Connection);	// Now convert byte[] to Java Strings
	  String javaTxt = (String)textConvert.toObject(data400,80); 							 
	  // *USRLIBL skips the system and product libraries. For example, 3 system and 1 product
	  // library move Listoff to 44, leaving the current and user libraries.
	  if (p2Objectname.compareTo("*USRLIBL  ")==0) {
		int numtoremove = (JINumslibl+JINumplib);
		Listoff = Listoff + numtoremove*SizeItem;
		NumItemsAvailable = JINumclib + JINumulibl;
      }
      else {
      	// *CURLIB keeps only the current library entry. When the job has none, QGPL is added
      	// directly and BuildList adds nothing.
      	if (p2Objectname.compareTo("*CURLIB   ")==0) {
		 	int numtoremove = (JINumslibl+JINumplib);
		 	Listoff = Listoff + numtoremove*SizeItem;
		 	NumItemsAvailable = JINumclib;
    	  	if (NumItemsAvailable==0) {
		  		INobjects.add("QGPL      ");
    	  	} 
      	}
      }
	  // The cap uses the 920 bytes after the header of the 1000-byte receiver; for example, Listoff
	  // 44 gives (920-44)/11 = 79.
	  MaxNumItemsReturned = (JIOutputSize-80-Listoff)/SizeItem;

	  BuildList(INobjects,javaTxt);
	} 
	catch (Exception ee) {
		System.out.println("Connection failed. Re-start the program.");
		System.out.println(ee.toString());
	}
  }

  /**
   * Lists objects with QVDEOBJL into a user space; parameter 5 returns the list header and the
   * list data.
   */
  private void CallQVDEOBJL(List INobjects) {
   	getAllObjects = 0;
  	// Blank or *ALL adds every name without filtering. *BLANK is turned into ten blanks, so
  	// BuildList matches objects whose external attribute is blank; getObjectList restores it.
  	if ((p2Objectattr.compareTo("          ")==0)
       || (p2Objectattr.compareTo("*ALL      ")==0)) {
       getAllObjects = 1;
    }
    else {
    	if (p2Objectattr.compareTo("*BLANK    ")==0) {
 	       p2Objectattr = "          ";
    	}
     }
	
	// Reset on every call, so any value from setOBJLFormat is replaced here.
	p2Format = "OBJL0100";
    if ((p2Objecttype.compareTo("*FILE     ")==0)
      &&((p2Objectattr.compareTo("PF-DTA    ")==0)
       ||(p2Objectattr.compareTo("PF-SRC    ")==0)
       ||(p2Objectattr.compareTo("*DATABASE ")==0))) {
	   // These are the attributes whose filtering in BuildList reads the user-defined attribute at
	   // entry offset 91.
	   p2Format = "OBJL0201";
	}
	
    try {
    	// If getVRM fails, buffersize keeps its previous value, initially 30000.
    	int thevrm = 0;  		// calculate buffer requirement
    	thevrm = as400_Connection.getVRM();
    	if (thevrm>198144) {	// above V3R6M0
    		buffersize = 124000;
    	}
    	else {
    		buffersize = 30000;
    	}  
    }
    catch (Exception evrm) {
    	System.out.println("getVRM could not connect to AS/400.");
    	System.out.println(evrm.toString());
    }
    	
	    // Generic list header; the list offset, size, entry count and entry size are read back at offsets 124-136
	    AS400DataType[] llStruct400 = 
            { new AS400Bin4(),
              new AS400Text(60, 65535, as400_Connection),
              new AS400Bin4(),
              new AS400Text(4, 65535, as400_Connection),
              new AS400Text(8, 65535, as400_Connection),
              new AS400Text(10, 65535, as400_Connection),
              new AS400Text(13, 65535, as400_Connection),
              new AS400Text(1, 65535, as400_Connection),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Bin4(),
              new AS400Text(buffersize , 65535, as400_Connection)    	// List Info
            }
     ;
	
        // The first word carries the list text length, matching the last field of llStruct400.
        Object[] llStructJAVA = {new Integer(buffersize),new String(),new Integer(0),new String(),new String(),new String(),new String(),new String(),new Integer(0),
        						 new Integer(0),new Integer(0),new Integer(0),new Integer(0),new Integer(0),new Integer(0),new Integer(0),new Integer(0),new String()}
        
        ;
	    // Create a structure converter
	    ConverterL = new AS400Structure(llStruct400);		
	    AS400DataType[] authStruct400 = 					// Authority structure
	          { new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Text(10, 65535, as400_Connection),	// Object authority
	            new AS400Text(10, 65535, as400_Connection)};	// Library authority	
	   AS400DataType[] selStruct400 = 					// Selection structure
	          { new AS400Bin4(), 						// Length of structure
	            new AS400Bin4(),		 				// Select or omit
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Bin4(),
	            new AS400Text(1, 65535, as400_Connection) };  	// Selection Status

    try {
	// Parameter 00 - Space Name
	    spacename = text20.toBytes(p2Spacename);
	    parmList[0] = new ProgramParameter(spacename);
// Parameter 01 - Format 
	    format = text8.toBytes(p2Format);
	    parmList[1] = new ProgramParameter(format);
// Parameter 02 - Library/Object Name		 	
	    libname =  text20.toBytes(p2Objectname + p2Objectlib); 			// fill structure
		parmList[2] = new ProgramParameter(libname);
	 // Parameter 03 - Object Type
      	type = text10.toBytes(p2Objecttype);
      	parmList[3] = new ProgramParameter(type);
      	
    // Parameter 04 - Error Code    
      	parmList[4] = new ProgramParameter(errorcode,350);
      	
    // Parameter 05 - List Info    
    	lllist400 = ConverterL.toBytes(llStructJAVA);
      	parmList[5] = new ProgramParameter(lllist400,lllist400.length);
	    AuthConverter = new AS400Structure(authStruct400);	
	   	// The shared template array is updated before conversion, so the current authorities are
	   	// sent.
	   	authStructJAVA[7] = p2Objectauth;
   		authStructJAVA[8] = p2Libraryauth;
    // Parameter 06 - Authority Info
    	authlist400 = AuthConverter.toBytes(authStructJAVA);
    	parmList[6] = new ProgramParameter(authlist400);
    // Parameter 07 - Selection Info
		selStructJAVA[5] = p2Selectstatus;
		selStructJAVA[1] = new Integer(p2Selectomit);
	    SelectionConverter = new AS400Structure(selStruct400);
        sellist400 = SelectionConverter.toBytes(selStructJAVA);
        parmList[7] = new ProgramParameter(sellist400);

	    QSYSObjectPathName pgmName = new QSYSObjectPathName("QSYS","QVDEOBJL","PGM");
		as400_Pgmcall = new ProgramCall(as400_Connection);
		as400_Pgmcall.setProgram(pgmName.getPath(), parmList);

	    boolean rungood = false;
	    // Tried in QSYS, then QDEVTOOLS, then QCODE. If the last one also does not exist, the
	    // exception goes to the outer catch.
	    try {
	    	rungood = as400_Pgmcall.run();
	    }
	    catch (ObjectDoesNotExistException eno){
	      
	    	// if necessary try the program in another library
		    pgmName = new QSYSObjectPathName("QDEVTOOLS","QVDEOBJL","PGM");
			as400_Pgmcall.setProgram(pgmName.getPath(), parmList);
	    
			try {
	    		rungood = as400_Pgmcall.run();
	    	}
	    	catch (ObjectDoesNotExistException eno1){
		    	pgmName = new QSYSObjectPathName("QCODE","QVDEOBJL","PGM");
				as400_Pgmcall.setProgram(pgmName.getPath(), parmList);
		    	rungood = as400_Pgmcall.run();
	    	}

		}

        // Check the result of the program.
        if (rungood != true)
        {
      // Report failure.
          System.out.println ("Program on AS/400 returned an error");
    
          // Show messages.
          AS400Message[] msgList = as400_Pgmcall.getMessageList();
          System.out.println("The program did not run.  AS/400 messages:");
          for (int i = 0; i < msgList.length; ++i)
          {
             System.out.println(msgList[i].getText());
          } // Show messages.
          return;
        } // Report failure.

	    byte[] data400 = parmList[5].getOutputData();
	    
	    AS400Bin4 as400Int = new AS400Bin4();
	    // Offsets from the header layout above: list offset, list size, entry count and entry
	    // size.
	    Integer cpuListoff = (Integer)as400Int.toObject(data400, 124);
	    Integer cpuListsize = (Integer)as400Int.toObject(data400, 128);
	    Integer cpuItems = (Integer)as400Int.toObject(data400, 132);
	    Integer cpuSize = (Integer)as400Int.toObject(data400, 136);
	    
		Listoff = cpuListoff;
		Listsize = cpuListsize;
		NumItemsAvailable = cpuItems;
		SizeItem = cpuSize;
		// For example, buffer 30000, list offset 140 and entry size 100 give 298 entries. An entry
		// size of 0 throws ArithmeticException, which the outer catch reports.
		MaxNumItemsReturned = (buffersize-Listoff)/SizeItem;
		
		int MaxConverterSize = (MaxNumItemsReturned*SizeItem);
		// Converts only whole entries that fit: the smaller of the list size and the capped
		// entries times SizeItem.
		int minlen = Listsize;
		if (minlen>MaxConverterSize) {
			minlen=MaxConverterSize;
		}
	    
	    AS400Text textConvert = new AS400Text(minlen, 65535, as400_Connection);
	    String javaData400 = null;
	    // On a conversion failure javaData400 stays null.
	    try {
	    	javaData400 = (String)textConvert.toObject(data400,Listoff); 	// Now convert byte[] to Java Strings
	    }
	    catch (Exception eeconv) {
	    	System.out.println("Converter failed. List too large.");
	    	System.out.println(eeconv.toString());
	    }
	    Listoff = 0;     // the converted string starts at the list data
	    
	    // An empty list leaves NumItemsReturned and Truncated as getObjectList reset them.
	    if (Listsize>0) {
	    	BuildList(INobjects,javaData400);
	    }

		} 
	    catch (Exception ee) {
			System.out.println("Connection failed. Re-start the program.");
			System.out.println(ee.toString());
		}
  }
  
  /**
  Returns the COPYRIGHT string.
  @return The copyright string.
  **/
  public static String Copyright()
  {
       return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
  }

  /**
  Adds the names of the requested objects to the given list.
  Library lists (*LIBL, *USRLIBL or *CURLIB with object type *LIB) are retrieved with QUSRJOBI,
  all other requests with QVDEOBJL.  Errors are written to standard output.

* @param INobjects The list the object names are added to.
* @see #setOBJLServerconnection
 */
  	
  public void getObjectList(List INobjects) 
  {
	// Converters and parameter arrays are rebuilt on each call, so they follow the current
	// connection.
	initdata();
	// Each call counts its own result, also when it finds nothing or fails.
	NumItemsAvailable = 0;
	NumItemsReturned = 0;
	Truncated = false;
	
	if (((p2Objectname.compareTo("*LIBL     ")==0) || (p2Objectname.compareTo("*USRLIBL  ")==0) || (p2Objectname.compareTo("*CURLIB   ")==0))
       && (p2Objecttype.compareTo("*LIB      ")==0)) {
       	// Only *LIBL, *USRLIBL and *CURLIB with type *LIB go to QUSRJOBI.
       	CallQUSRJOBI(INobjects);
	}
	else {
		String objectattr = p2Objectattr;
	 	CallQVDEOBJL(INobjects);
		p2Objectattr = objectattr;
	}


  } 

  /**
  Returns the number of system objects available.
  This information is the number of system objects available to be retrieved.
  @return The number of system objects available to be retrieved.
  @throws IOException On input errors.
  **/
  public int getOBJLNumItemsAvailable() 
                  throws java.io.IOException
  {
    return NumItemsAvailable;
  } 

/**
  Returns the number of system objects returned.
  @return The number of system objects that were retrieved. 
  @throws IOException On input errors.
  **/
  public int getOBJLNumItemsReturned() 
                  throws java.io.IOException
  {
    return NumItemsReturned;
  } 

  /**
  Determines if the list of objects was truncated when retrieved and returned from the AS/400 system.
  If this method returns "true" there are more items available than were returned.
  If this method returns "false", all items were returned.
  
  @return The "truncated" setting.
  @throws IOException On input errors.
  **/
  public boolean getTruncated() 
                  throws java.io.IOException
  {
    return Truncated;
  } 
  /**
  Initializes the data
  **/
  private void initdata()
  {
    	// Text converters use CCSID 65535 and the current connection; a connection set later needs
    	// another initdata.
    	parmList = new ProgramParameter[8];
    	JIparmList = new ProgramParameter[6];
  		text26 = new AS400Text(26, 65535, as400_Connection);
  		text20 = new AS400Text(20, 65535, as400_Connection);
  		text16 = new AS400Text(16, 65535, as400_Connection);
  		text10 = new AS400Text(10, 65535, as400_Connection);
  		text8 = new AS400Text(8, 65535, as400_Connection);
  }

 /**
  Sets the "format" attribute for the QVDEOBJL API (8 characters).
  <p>The format is chosen again when the list is retrieved: 'OBJL0201' for *FILE objects
  with attribute PF-DTA, PF-SRC or *DATABASE, otherwise 'OBJL0100'.

 * @param pFormat The "format" setting.
 */

public void setOBJLFormat(String pFormat)
{
	p2Format = setstring(pFormat,8);
}

  /**
  Sets the "Libraryauth" attribute for the QVDEOBJL API (10 characters).
  <p>Default value: '*USE'
 * @param pLibraryauth The "Library authority" setting.
 */

public void setOBJLLibraryauth(String pLibraryauth)
{
	p2Libraryauth = setstring(pLibraryauth,10);
}

  /**
  Sets the "ObjectAttr" attribute for the QVDEOBJL API (10 characters).
  <p>'*ALL' or blank selects all objects, '*BLANK' selects objects with a blank attribute,
  '*DATABASE' selects DDMF, LF and PF-DTA files.
 * @param pObjectattr The "Object Attr" setting.
 * @see #setOBJLFormat
 */

public void setOBJLObjectattr(String pObjectattr)
{
	p2Objectattr=setstring(pObjectattr,10);
}

  /**
  Sets the "Objectauth" attribute for the QVDEOBJL API (10 characters).
  <p>Default value: '*USE'
 * @param pObjectauth The "Object authority" setting.
 */

public void setOBJLObjectauth(String pObjectauth)
{
  p2Objectauth = setstring(pObjectauth,10);
}

/**
  Sets the "Objectlib" attribute for the QVDEOBJL API (10 characters).  The object library is the library whose objects are listed.
  <p>Default value: 'QSYS'
 * @param pObjectlib The "Object Lib" setting.
 */

public void setOBJLObjectlib(String pObjectlib)
{
	p2Objectlib=setstring(pObjectlib,10);
}

/**
  Sets the "Objectname" attribute (10 characters).
  <p>With object type '*LIB' the values '*LIBL', '*USRLIBL' and '*CURLIB' return the library list of the job,
  retrieved with the QUSRJOBI API.
  <p>Default value: '*ALL'
 * @param pObjectname The "Object name" setting.
 */

public void setOBJLObjectname(String pObjectname)
{
  p2Objectname = setstring(pObjectname,10);
}

/**
  Sets the "Objecttype" attribute for the QVDEOBJL API (10 characters), for example *PGM, *CMD, *MSGF, *FILE or *LIB.
  <p>Default value: '*LIB'
  * @param pObjecttype The "Object type" setting.
   */

public void setOBJLObjecttype(String pObjecttype)
{
  p2Objecttype = setstring(pObjecttype,10);
}

/**
  Sets the "Selectomit" attribute for the QVDEOBJL API.
  <p>Default value: 1
 * @param pSelectomit The "Select omit" setting.
 * @see #setOBJLSelectstatus
 */

public void setOBJLSelectomit(int pSelectomit)
{
	p2Selectomit = pSelectomit;
}

/**
  Sets the "Selectstatus" attribute for the QVDEOBJL API (1 character).  The selection status is the status of the objects the user would like to see.
  <p>Default value: 'A'
 * @param pSelectstatus The "Selection status" setting.
 * @see #setOBJLSelectomit
 */


public void setOBJLSelectstatus(String pSelectstatus)
{
	p2Selectstatus = setstring(pSelectstatus,1);
}

/**
  Sets the server to which the AS400ObjectList connects.
 * @param INas400_Connection The "as400" object to connect to.
 */

public void setOBJLServerconnection(AS400 INas400_Connection)
{
  as400_Connection = INas400_Connection; 
}

/**
  Sets the "Spacename" attribute for the QVDEOBJL API (20 characters: user space name and library name).
  <p>Default value: 'QVDEOBJL  QTEMP     '
 * @param pSpacename The "Space Name" setting.
 */

public void setOBJLSpacename(String pSpacename)
{
  p2Spacename = setstring(pSpacename,20);
}

/**
  Set the string to the correct length.
  * @param pinstring Input string - request.
  * @param insize Desired length
  * @return String correct size.
  */
private String setstring(String pinstring, int insize)
{
  // Trims the value and uppercases it unless it starts and ends with a double quote; quoted values
  // keep their quotes. It then cuts or blank-pads to insize. For example, ' qgpl' with 10 gives
  // 'QGPL' plus six blanks. An empty value gives all blanks, and null throws NullPointerException.
  String workstring = "";
  
  pinstring = pinstring.trim();
  
  if ((pinstring.startsWith("\"")==false) || (pinstring.endsWith("\"")==false)) {		// quoted strings keep their case
  	pinstring = pinstring.toUpperCase();
  }
 
  // Convert string to correct length
  int olen = pinstring.length();
  if (olen>insize) {
  	workstring = pinstring.substring(0,insize);
  }
  else {
  	workstring = pinstring;
  	for (int ii=insize;ii>olen;ii--) {
  		workstring = workstring + " ";
  	}
  }
  return workstring;
}

}
