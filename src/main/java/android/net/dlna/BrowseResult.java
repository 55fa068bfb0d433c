/*
 * Holds a list of ShareObject entries together with an int total match count. These can be set
 * through the two-argument constructor or the setters, and read back through the getters. Every
 * constructor, getter and setter throws RuntimeException, so no value is ever stored or returned.
 */
package android.net.dlna;

import java.util.ArrayList;

public class BrowseResult {
	public BrowseResult()
	{
		throw new RuntimeException("stub");
	}
	
	
	public BrowseResult(ArrayList<ShareObject> shareObjects, int totalMatches)
    {
        throw new RuntimeException("stub");
    }


    public ArrayList<ShareObject> getShareObjects()
    {
        throw new RuntimeException("stub");
    }

    public void setShareObjects(ArrayList<ShareObject> shareObjects)
    {
        throw new RuntimeException("stub");
    }

    public int getTotalMatches()
    {
        throw new RuntimeException("stub");
    }

    public void setTotalMatches(int totalMatches)
    {
        throw new RuntimeException("stub");
    }
	
}
