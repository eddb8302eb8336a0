// Stand-in for com.ibm.as400.access (see README): a filter of IFS listings.
package com.ibm.as400.access;

/** Decides which children an IFS listing returns. */
public interface IFSFileFilter {
    boolean accept(IFSFile file);
}
