package sellatix.util;

/** <b>This class is shared between the GUI and CTP layers</b>
*
*  Contains a HoNum and a LoNum.  This class has convenience methods
* for retreiving out the framing type (lo then ho) and to see if the ho and lo
* num's are the same.
*/
public class HoLoNum implements IHoLoNum
{
	protected IHoNum hoNum;
	protected ILoNum loNum;

	/** Separates the HoNum string from the LoNum string in the returned
	* toString()
	*/
	public static final String HOLO_SEPARATOR = ":";

	/** Constructor
	* @param hoNum HighOrder number 
	* @param loNum LowOrder number 
	*/
	public HoLoNum(IHoNum hoNum, ILoNum loNum)
	{
		// Validated before either field is assigned, so a rejected pair leaves no partly built
		// object.
		validate(hoNum, loNum);
		this.hoNum = hoNum;
		this.loNum = loNum;
	}

	/** @throw IllegalArgumentException if holoNum is not "valid"
	* valid means that if both ho and lo are non-null then the lo frame
	* type has to be compatible with the ho frame type.
	*/	
	private static void validate(IHoNum hoNum, ILoNum loNum) 
	{		
		if ( (loNum != null) && (hoNum!= null)  && 
		     (!loNum.isCompatible(hoNum) ) )
		{
			throw new IllegalArgumentException("The hoNum and loNum are not compatible (i.e. same framing type)");
		}
	}

	/** @return HighOrder Number 
	*/
	public IHoNum getHoNum()
	{
		return hoNum;
	}

	/** @return LowOrder Number 
	*/
	public ILoNum getLoNum()
	{
		return loNum;
	}

	/** sets the high order num.  If both are non-null, the low order num
	* must be compatible with the new hoNum.
	*/
	public void setHoNum(IHoNum hoNum)
	{
		validate(hoNum, loNum);
		this.hoNum = hoNum;
	}

	/** sets the low order num.  If both are non-null, the new loNum
	* must be compatible with the high order num.
	*/
	public void setLoNum(ILoNum loNum)
	{
		validate(this.hoNum, loNum);
		this.loNum = loNum;
	}

	/** sets the ho and lo numbers
	*/
	public void setHoLo(IHoNum hoNum, ILoNum loNum)
	{
		// Ho is set first and checked against the old lo, so moving both to a new framing type can
		// throw even if the new pair matches; set the lo to null first to avoid that.
		setHoNum(hoNum);
		setLoNum(loNum); 
	}        

	/** @return The Framing Type of the HoLoNum
	*/
	public int getFramingType()
	{
		return getFramingType(hoNum, loNum);
	}
	
	/** @return framing type of the HoLoNum
  	* @exception IllegalStateException if both HoNum and LoNum are null
	* If HoNum framing type is different from LoNum's, then the framing type
        * of the LoNum is used.
	*/
	public static int getFramingType(IHoNum hoNum, ILoNum loNum) 
	{
		int framingType;

		// The lo framing type wins when both are present.
		if (loNum != null)
		{
			framingType = loNum.getFramingType();
		}
		else if (hoNum != null)
		{
			framingType = hoNum.getFramingType();
		}
		else
		{
			throw new IllegalStateException("The ho num and lo num are both null");
		}

		return framingType;
	}

	/** @return true if rhs ho and lo num's map to the same timeslot as this holonum ho and lo num's
	* @param rhsHoLoNum other, HOLO num to compare against for the duration of this call
	* returns false if this ho num is null; the lo num is only compared if it is non-null.
	* @throw IllegalArgumentException if rhsHoLoNum is null
	*/
	public boolean isSameTimeslot(IHoLoNum rhsHoLoNum)
	{
		return isSameTimeslot(this.getHoNum(),this.getLoNum(),rhsHoLoNum);
	}

	public static boolean isSameTimeslot(IHoNum hoNum, ILoNum loLo, IHoLoNum rhsHoLoNum)
	{
		boolean ret=false;

		if (rhsHoLoNum != null)
		{
			// A null ho on this side always gives false; the lo check runs only when the ho parts
			// match and this lo is non-null.
			ret = (hoNum!= null) &&
					hoNum.isSameTimeslot(rhsHoLoNum.getHoNum());

			if (ret && loLo!= null)
			{
				ret = loLo.isSameTimeslot(rhsHoLoNum.getLoNum());
			}
		}
		else
		{
			throw new IllegalArgumentException("rhs holo num is null");
		}

		return ret;
	}

	/** @return String representation for debugging
	* @param separator currently not used
	*/
	public String prettyString(String separator) 
	{	
		return prettyString(hoNum, loNum, separator);
	}

	public static String prettyString(IHoNum hoNum, ILoNum loNum, String separator) 
	{	
		// The separator is not used; the output is always "ho: ...; lo: ...".
		return new StringBuffer().append("ho: ").append(hoNum == null ? "null" : hoNum.prettyString())
						         .append("; lo: ").append((loNum == null) ? "null" : loNum.prettyString())
						         .toString();
	}

	/** @return uses a default separator similar to its toString()
	*/
	public String prettyString() 
	{	
		return prettyString(HOLO_SEPARATOR);
	}

	public int compareTo(Object o) 
	{
		return compareTo(hoNum, loNum, o);
	}

	public static int compareTo(IHoNum hoNum, ILoNum loNum, Object o) 
	{
		int result;
		IHoLoNum rhs = (IHoLoNum) o;

		// Null ho or lo on this side, or a non-IHoLoNum argument, throws; compare() treats null as
		// the lesser value instead.
		if ((result = hoNum.compareTo(rhs.getHoNum() )) != 0)
		{
			return result;
		}	

		return loNum.compareTo(rhs.getLoNum() );
	}

	/** comparator that compares the group num, not the lo val
	*/
	public static int compareByGroup(IHoNum lhsHoNum, ILoNum lhsLoNum, 
									 IHoNum rhsHoNum, ILoNum rhsLoNum)
	{
		int result = compare( lhsHoNum, rhsHoNum );	
		if (result == 0)
		{
			result = AbstractLoNum.compareByGroup(lhsLoNum, rhsLoNum);
		}
		return result;
	}

	public static int compareByGroupIndustryMapped(IHoNum lhsHoNum, ILoNum lhsLoNum, 
									 IHoNum rhsHoNum, ILoNum rhsLoNum)
	{
		int result = compare( lhsHoNum, rhsHoNum );	
		if (result == 0)
		{
			result = AbstractLoNum.compareByGroupIndustryMapped(lhsLoNum, rhsLoNum);
		}
		return result;
	}

	public static int compare(IHoNum lhsHoNum, ILoNum lhsLoNum,IHoNum rhsHoNum, ILoNum rhsLoNum)
	{
		int result = compare( lhsHoNum, rhsHoNum );
		if (result == 0)
		{
			result = compare(lhsLoNum, rhsLoNum);
		}
		return result;
	}
	
	static  int compare( IHoNum lhsHoNum, IHoNum rhsHoNum )
	{
		int result = 0;

		// Null sorts before any non-null value and two nulls are equal; a null right side with a
		// non-null left is passed to compareTo.
		if (lhsHoNum == null)
		{
			if (rhsHoNum != null)
			{
				result = -1;
			}
		}
		else
		{
			result = lhsHoNum.compareTo(rhsHoNum);
		}
		return result;
	}
	
	static int compare( ILoNum lhsLoNum, ILoNum rhsLoNum )
	{
		int result = 0;

		if (lhsLoNum == null)
		{
			if (rhsLoNum != null)
			{
				 result = -1;
			}
		}
		else
		{
			result = lhsLoNum.compareTo(rhsLoNum);
		}
		return result;
	}
	static boolean areBothNull(Object lhs, Object rhs)
	{
		return lhs == null && rhs == null;
	}

	protected static boolean equals(IHoNum lhs, IHoNum rhs)
	{
		return areBothNull(lhs, rhs) || (lhs != null && lhs.equals(rhs));
	}

	protected static boolean equals(ILoNum lhs, ILoNum rhs)
	{
		return areBothNull(lhs, rhs) || (lhs != null && lhs.equals(rhs));
	}

	public int hashCode()
	{
		return hashCode(hoNum, loNum, 17);
	}
	
	public static int hashCode(IHoNum hoNum, ILoNum loNum, int seed)
	{
		// Standard 37-multiplier combine with null counting as 0; it must stay consistent with
		// equals, which also treats two nulls as equal.
		seed = 37 * seed + (hoNum == null ? 0 : hoNum.hashCode());
		seed = 37 * seed + (loNum == null ? 0 : loNum.hashCode());
		return seed;
	}

	/**
	 * implement equals, so that it will be cheesy to add HoLoNum objects into sets, and remove duplicates.
	 */
	public boolean equals(Object o)
	{
		if ( !(o  instanceof  IHoLoNum) )
		{
			return false;
		}
		else
		{
			// Only does debug logging; it has no effect on the result.
			isSameClassLoader(o);

			IHoLoNum rhs = (IHoLoNum) o;

			return equals(hoNum, loNum, rhs);
		}
	}  
	
	public static boolean equals(IHoNum hoNum, ILoNum loNum, IHoLoNum rhs)
	{
		boolean retval = false;
		if (rhs != null)
		{
			IHoNum rhsHoNum = rhs.getHoNum();
			ILoNum rhsLoNum = rhs.getLoNum();
			retval = equals(hoNum, rhsHoNum) && equals(loNum, rhsLoNum);
		}
		return retval;
	}

	void isSameClassLoader( Object o ) 
	{
		String arg = null;
		if (o != null)
		{ 
			arg = o.getClass().getName(); 
			if( arg.equals( "sellatix.util.IHoLoNum" ) ) 
			{ 
				dumpDebugInfo( arg ); 
			} 
		} 
	}

	void dumpDebugInfo( String arg ) 
	{ 
		if (db.on())
		{
			db.println(new StringBuffer().append(arg).append(": object From a different classLoader").toString());
		} 
	}

	protected static SDebug db = new SDebug("HoLoNum");
}
