package sellatix.util;

/** <b>This class is shared between the GUI and CTP layers</b><P>
* Has an immutable first and last HO/LO num value.  <P>
* suitable for a key in a Map. <P>
* Use HoLoFactory to make these instead of the constructor.
* @see HoLoFactory
*/
public class HoLoRange
	implements IHoLoRange
{
	/**
	 * Ranges are ordered with the plain comparator, not the industry-mapped one.
	 */
	static final HoLoComparator comp = HoLoComparator.instance();
	protected IHoLoNum first;
	protected IHoLoNum last;
	/**
	 * The parts are not validated, and a null first or last makes equals and hashCode throw.
	 */
	public HoLoRange(IHoLoNum first, IHoLoNum last)
	{
		this.first = first;
		this.last = last;
	}

	public HoLoRange(IHoNum first, IHoNum last)
	{
		this.first = new HoLoNum(first,null);
		this.last = new HoLoNum(last,null);
	}

	public HoLoRange(ILoNum first, ILoNum last)
	{
		this.first = new HoLoNum(null, first);
		this.last = new HoLoNum(null, last);
	}

	public boolean equals(Object o)
	{
		boolean ret = false;
		if (o instanceof IHoLoRange)
		{
			IHoLoRange rhs = (IHoLoRange)o;
			ret = first.equals(rhs.getFirst()) && 
				last.equals(rhs.getLast());
		}

		return ret;
	}

	public int hashCode()
	{
		int hash = 17;

		hash = 37 * hash + first.hashCode(); 
		hash = 37 * hash + last.hashCode(); 

		return hash;
	}
	public IHoLoNum getFirst()
	{
		return first;
	}

	public IHoLoNum getLast()
	{
		return last;
	}

	/* @return true if this range is empty, i.e. first comes after last.
	*/
	public boolean isEmpty()
	{
		boolean retval = comp.compare(first,last) > 0;

		return retval;
	}
	/** @return true if this range and rhs share at least one number.
	* a range that is empty does not intersect any other range.
	* For Example:
		this range is 2-5, rhs is 3-5 the return value is true
		this range is 2-5, rhs is 4-6 the returned value is true
		this range is 2-5, rhs is 6-6 the returned value is false
		this range is 2-5, rhs is 1-2 the returned value is true
		this range is 2-5, rhs is 1-1 the returned value is false
	*/
	public boolean doesIntersect(IHoLoRange rhs)
	{
		boolean ret=false;
		if ((rhs!= null) && !isEmpty() && !rhs.isEmpty())
		{
			// Two non-empty ranges overlap exactly when one contains the other's start, for
			// example 2-5 and 4-6 because 4 lies in 2-5.
			boolean contains = doesContain(this, rhs.getFirst()) ||
				doesContain(rhs,getFirst());
			ret = contains;
		}
		return ret;
	}

	// true if the ho num of num lies within range; false if num is null
	static boolean doesContain( IHoLoRange range, IHoLoNum num )
	{
		boolean retval = false;
		if (num != null)
		{
			// Only the ho num is tested, so lo nums are ignored when checking containment.
			retval = range.doesContain(num.getHoNum());
		}
		return retval;
	}

	public boolean doesContain( IHoNum num )
	{
		boolean retval = comp.compare(first,num) <= 0 &&
				 		 comp.compare(num, last) <= 0;

		return retval;
	}	

	/** @return String representation that shows the first/last
	* range values.
	*/
	public String prettyString() 
	{	
		return new StringBuffer().append("first=").append(getFirst().prettyString("-")).append(", last=").append(getLast().prettyString("-")).toString();
	}
}
