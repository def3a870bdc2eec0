package sellatix.util;

import java.util.Comparator;

/**
*Compares two objects by their IDL contents: returns -1 if they differ,
*0 if they match and 1 if the comparison fails.
*/
class IDLComparator implements Comparator
{

public IDLComparator()
{
}

public int compare(Object o1, Object o2)
{
	int retval = 0;
	String [] excludeList = null;
	String name = null;

	try 
	{
		// A non-null name means the objects differ in that field; "sInterface" and 0 are passed
		// through unchanged.
		if ((name = CORBAOutputStream.compare(o1, o2, "sInterface", 0)) != null)
		{
			retval = -1;
		}
		else 
		{
			retval = 0;
		}
	}
	catch(Exception e)
	{
		// Any failure during the comparison gives 1, so 1 means an error and not an ordering.
		retval = 1;
	}
	return (retval);
}



}
