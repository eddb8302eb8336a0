package com.ibm.ivj.et400.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;
import com.ibm.as400.access.IFSFileFilter;

import java.util.Vector;

/**
 * An AWT list filled either from an IFS directory or, when systemLevel is 6, from the objects of
 * one library.
 */
public class AS400Objects
  extends java.awt.List
  implements IFSFileFilter
{
  private AS400 sys_;
  private String path_ = "/";
  private String filter_ = "*";
  private boolean sort_ = true;
  private IFSFile ifsFile_;
  private Vector fList;
  private Vector actionEventList = new Vector();
  private Vector errorEventList = new Vector();
  private int systemLevel;

  public static final int DIRECTORYONLY = 1;
  public static final int FILEONLY = 2;
  public static final int BOTH = 3;

  public AS400Objects(int system_level)
  {
    systemLevel = system_level;
  }

  public boolean accept(IFSFile file)
  {
    boolean fAccept = false;

    // The first filter character is dropped and the rest is matched as a suffix: '*.java' matches
    // names ending '.java', and '*' or no filter matches all. fList must already exist, as
    // populateList creates it.
    if (filter_ == null || file.getName().endsWith(filter_.substring(1)))
    {
      fAccept = true;
    }
    else
    {
      fAccept = false;
    }

    if (fAccept)
    {
      if (sort_)
      {
        int i;
        for (i=0; i<fList.size(); i++)
        {
          String temp = (String)fList.elementAt(i);
          // The name is inserted before the first entry that sorts after it, ignoring case, which
          // keeps fList ordered.
          if (temp.toUpperCase().compareTo(file.getName().toUpperCase()) > 0)
          {
            fList.insertElementAt(file.getName(), i);
            break;
          }
        }
        if (i == fList.size())
          fList.addElement(file.getName());
      }
    }
    return fAccept;
  }

  /**
  Returns the COPYRIGHT string.
  @return The copyright string.
  **/
  public static String Copyright()
  {
    return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved." ;

  }

  private void populateList()
  {
    // Hidden while cleared so old entries are removed before the list is refilled.
    this.setVisible(false);
    this.removeAll();
    this.setVisible(true);

    try {
      // With no system set, a default AS400 object is created.
      if (sys_ == null)
        sys_ = new AS400();
      sys_.connectService(AS400.FILE);
      if (systemLevel != AS400FileDialog.SYSTEM_LIBRARY1)
      {
        if (ifsFile_ == null)
        {
          ifsFile_ = new IFSFile(sys_, path_);
        }
        fList = new Vector();
        int i = 0;
        String list[];
        if (filter_ != null)
          list = ifsFile_.list(this, filter_);
        else
          list = ifsFile_.list(this);
        // add entries until the index runs past the end of the array
        while (true)
        {
          try
          {
            // Sorted names come from fList, the others from the listing, each once.
            String temp = sort_ ? (String)fList.elementAt(i) : list[i];
            this.add(temp);
            i = i + 1;
          }
          catch (Exception e) { break; }
        }
      }
      else
      {
        // list the objects of the library named in the QSYS.LIB path
        AS400ObjectList objectList =
          new AS400ObjectList(sys_);
        // '/QSYS.LIB/MYLIB.LIB/' gives 'MYLIB.LIB/' after skipping 'QSYS.LIB/', and 'MYLIB' after
        // cutting at the first dot.
        String lib = path_.substring(path_.indexOf("QSYS.LIB")+9);
        lib = lib.substring(0, lib.indexOf("."));
        objectList.setOBJLObjectlib(lib);
        objectList.setOBJLObjectname("*ALL");

        int thedot = filter_.indexOf(".");
        String ftype;
        String fattr;
        // '*FILE.PF-DTA' gives type *FILE and attribute PF-DTA; a filter with no dot, or one
        // starting with a dot, uses the whole filter as the type and *ALL.
        if (thedot > 0)
        {
          ftype = filter_.substring(0, thedot);
          fattr = filter_.substring(thedot+1);
        }
        else
        {
          ftype = filter_;
          fattr = "*ALL";
        }
        objectList.setOBJLObjecttype(ftype);
        objectList.setOBJLObjectattr(fattr);

        objectList.getObjectList(this);

        // Marks that more objects exist than fitted.
        if (objectList.getTruncated())
          this.add(". . . .");
      }
    }
    catch (Exception e)
    {
      // Any failure only prints, leaving the entries added so far.
      System.out.println("Error in populateList");
    }

  }

  public void setFilter(String filter)
  {
    // "*.*" becomes "*", as in AS400Directory; null lists every name.
    filter_ = "*.*".equals(filter) ? "*" : filter;
  }

/**
Method called to return the value of path in the AS400Objects
**/
  public String getPath()
  {
    return path_;
  }

  public void setPath(String path)
  {
    path_ = path;
    // Cleared so the new path gets a new IFSFile. The filter and sort settings take effect only on
    // this reload.
    ifsFile_ = null;
    populateList();
  }

  public void setSort(boolean sort)
  {
    sort_ = sort;
  }

  public void setSystem(AS400 system)
  {
    sys_ = system;
  }


}
