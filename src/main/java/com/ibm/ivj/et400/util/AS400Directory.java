package com.ibm.ivj.et400.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileFilter;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.List;
import java.io.IOException;
import java.util.Vector;

/**
A list component used to show an AS/400 library list or the
directories of the IFS.  It is up to the programmer to implement or
invoke the appropriate action to take place when an item is selected.
Set an AS400 system and either call the setPath or setKeyWord method.
The setPath method is used for IFS lists, and the setKeyWord method
is used otherwise.
**/
public class AS400Directory extends List implements IFSFileFilter {
  private AS400 sys_;
  private String path_ = "/";
  private String filter_ = "*";
  private boolean sort_ = true;
  private IFSFile ifsFile_;
  private Vector fList;
  private Vector actionEventList = new Vector();
  private Vector errorEventList = new Vector();
  private int systemLevel;
  private Frame parent;
  /**
  Constructor for AS400Directory
  Parameters: Frame frame, int system_level
  **/
  public AS400Directory(Frame frame, int system_level)
  {
    super();
    parent = frame;
    systemLevel = system_level;
  }
  /**
  Method to implement the IFSFileFilter interface
  Parameters: IFSFile file
  File accepted only if it is a directory
  **/
  public boolean accept(IFSFile file)
  {
    // Only directories are accepted; an IOException while checking rejects the file.
    boolean fAccept = false;
    try
    {
      if (file.isDirectory())
     fAccept = true;
      else
     fAccept = false;
    }
    catch (IOException e)
    {
      return false;
    }
    if (fAccept)
    {
      if (sort_)
      {
        int i;
        // Keeps fList in case-insensitive order by inserting before the first larger name; with
        // ["alpha", "Gamma"], "beta" goes in at index 1.
        for (i=0; i<fList.size(); i++)
        {
          String temp = (String)fList.elementAt(i);
          if (temp.toUpperCase().compareTo(file.getName().toUpperCase()) > 0)
          {
            fList.insertElementAt(file.getName(), i);
            break;
          }
        }
        // No larger name was found, so the name goes at the end.
        if (i == fList.size())
          fList.addElement(file.getName());

        return fAccept;
      }
      else
      {
        return fAccept;
      }
    }
    return fAccept;
  }
  /**
  Method used internally to add the library list returned by the
  ProgramCall
  Parameters: String as400_array
  **/
  private void addLibls(String as400_array)
  {
    /*
     Extracts the blank-terminated entries, spaced 11 characters
     apart, and adds them to the list.
     */
    int i = 0;
    String library;
    do {
      try
      {
     // Each entry ends at the first blank from i, entries starting 11 characters apart; "QGPL
     // QTEMP" gives QGPL at 0 and QTEMP at 11. A blank at i, or no blank left, where indexOf
     // returns -1 and substring throws, ends the loop.
     library = as400_array.substring(i,as400_array.indexOf(" ",i));
     if (library.equals(" ") || library.equals(""))
     {
       return;
     }
      }
      catch (Exception e)
      {
     return;
      }

      this.add(library);
      i += 11;
    } while (true);
  }
/**
* Copyright() - Retrieves the Copyright Notice
**/
  public static String Copyright() {
    return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
  }
/**
Method called to return the value of path in the AS400Directory
**/  
  public String getPath()
  {
    return path_;
  }
  /**
  Method used to populate the list
  Parameter: String keyword
  **/
  private void populateList(String keyword)
  {
    this.setVisible(false);
    this.removeAll();
    this.setVisible(true);
    // The parent frame must not be null; the wait cursor is reset at the end because every
    // Exception is caught below.
    parent.setCursor(new Cursor(Cursor.WAIT_CURSOR));


    // A default AS400 object is made when no system was set.
    if (sys_ == null)
      sys_ = new AS400();
    // setPath and setKeyWord clear ifsFile_, so a new path is picked up here.
    if (ifsFile_ == null)
      ifsFile_ = new IFSFile(sys_, path_);
    try
    {
      // Navigation entries appear only in IFS lists below the root, never at system levels 3 and
      // 6.
      if (systemLevel != AS400FileDialog.SYSTEM_LIBRARY && systemLevel != AS400FileDialog.SYSTEM_LIBRARY1 && ! path_.equals("/"))
     {
       this.add(".");
       this.add("..");
     }

      fList = new Vector();
      // A null keyword at levels 3 and 6 falls through to the IFS listing of path_.
      if ((systemLevel == AS400FileDialog.SYSTEM_LIBRARY || systemLevel == AS400FileDialog.SYSTEM_LIBRARY1) && keyword != null)
      {
        if (systemLevel == AS400FileDialog.SYSTEM_LIBRARY1)
        {
          try
          {
        // Lists *LIB objects in QSYS matching the keyword, passing this component to
        // getObjectList.
        AS400ObjectList objectList= new AS400ObjectList(sys_);
        objectList.setOBJLObjectlib("QSYS");
        objectList.setOBJLObjectname(keyword);
        objectList.setOBJLObjecttype("*LIB");
        objectList.getObjectList(this);
        // Marks a truncated object list with an extra entry.
        if (objectList.getTruncated())
          this.add(". . . .");
          }
          catch (Exception e1)
          {
        System.out.println(e1);
          }

        }
        else
        {
          ProgramCall pgm = new ProgramCall(sys_);

          try
          {
        String temp = null;
        String progName = "/QSYS.LIB/QGPL.LIB/VAJAVALIB.PGM";
        ProgramParameter[] parmlist = new ProgramParameter[3];
        // Three 1024-byte text parameters with CCSID 65535; the output of each is parsed by
        // addLibls.
        AS400Text text1 = new AS400Text(1024, 65535, sys_);
        AS400Text text2 = new AS400Text(1024, 65535, sys_);
        AS400Text text3 = new AS400Text(1024, 65535, sys_);
        parmlist[0] = new ProgramParameter(text1.toBytes("1"), 1024);
        parmlist[1] = new ProgramParameter(text2.toBytes("2"), 1024);
        parmlist[2] = new ProgramParameter(text3.toBytes("3"), 1024);
        pgm.setProgram(progName, parmlist);
        if (!pgm.run())
        {
          System.out.println("program failed!");
        }
        // Outputs are read even when run() returned false.
        temp = (String)text1.toObject(parmlist[0].getOutputData());
        addLibls(temp);
        temp = (String)text2.toObject(parmlist[1].getOutputData());
        addLibls(temp);
        temp = (String)text3.toObject(parmlist[2].getOutputData());
        addLibls(temp);

          }
          catch (Exception e)
          {
        System.out.println(e);
        System.out.println("Program " + pgm.getProgram() + " did not run!");
          }
        }
      }
      else
      {
        String[] listOfStuff;
        // A null filter lists every entry that accept lets through.
        if (filter_ != null)
          listOfStuff = ifsFile_.list(this, filter_);
        else
          listOfStuff = ifsFile_.list(this);
        // Ends through the caught exception once i passes the array end; a null array adds
        // nothing.
        for (int i = 0; ; i++)
        {
          String temp_list;
          try
          {
            // Sorted names come from fList, the others from the listing, each once.
            temp_list = sort_ ? (String)fList.elementAt(i) : listOfStuff[i];
          }
          catch (Exception e)
          {
            break;
          }
          this.add(temp_list);
        }
      }
    }
    catch (Exception e)
    {
      // Exceptions are only printed, so the list may be partly filled.
      System.out.println("should open dialog");
    }
    parent.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
  }
/**
Method called to set a filter in an IFS type list
Parameter: String filter
**/
  public void setFilter(String filter)
  {
    // "*.*" becomes "*"; a null filter lists every entry that accept lets through.
    if ("*.*".equals(filter))
      filter_ = new String("*");
    else
      filter_ = filter;
  }
/**
Method called to set the keyword in a library type list
Parameter: String keyword
**/  
  public void setKeyWord(String keyword)
  {
    // Always lists /QSYS.LIB and drops the cached IFSFile. "*ALL" lists through the IFS except at
    // level 6, where it goes to the object list.
    path_ = "/QSYS.LIB";
    ifsFile_ = null;
    if (keyword.equals("*ALL") && systemLevel != AS400FileDialog.SYSTEM_LIBRARY1)
      populateList(null);
    else
      populateList(keyword);
  }
/**
Method called to set a path in an IFS type list
Paramter: String path
**/
  public void setPath(String path)
  {
    // At levels 3 and 6 the given path is ignored.
    if (systemLevel != AS400FileDialog.SYSTEM_LIBRARY && systemLevel != AS400FileDialog.SYSTEM_LIBRARY1)
    {
      path_ = path;
    }
    else
      path_ = "/QSYS.LIB";
    ifsFile_ = null;
    // Level 6 lists all libraries through the "*ALL" keyword.
    if (systemLevel == AS400FileDialog.SYSTEM_LIBRARY1)
      populateList("*ALL");
    else
     populateList(null);
  }
/**
Method called to set whether an IFS list is sorted
Parameter: boolean sort
**/
  public void setSort(boolean sort)
  {
    sort_ = sort;
  }
/**
Method called to set an AS400 system
Parameter: AS400 system
**/
  public void setSystem(AS400 system)
  {
    sys_ = system;
  }
}
