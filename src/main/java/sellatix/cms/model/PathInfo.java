package sellatix.cms.model;

import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

/**
 * This class represents a path withing a frame.  A path starts at a startingHo
 * and occupies some number of pathWidth STS's (IHoNum).
 */
public class PathInfo implements IPathInfo, IFTGMarker {

	private static HoLoComparator holoComp = HoLoComparator.instance();
	
	protected short pathWidth; // aka number of hos
	protected IHoNum startingHo;
	protected int framingType;

	// a default constructor for subclasses
	public PathInfo() {
	}
	
	public PathInfo(short pathWidth, IHoNum startingHo, int framingType) {
			
		this.pathWidth = pathWidth;
		this.startingHo = startingHo;
		this.framingType = framingType;
	}

	public short getPathWidth() {
		return pathWidth;
	}
	
	public void setPathWidth(short pathWidth) {
		this.pathWidth = pathWidth;
	}

	public IHoNum getStartingHo() {
		return startingHo;
	}

	public IHoNum getEndingHo() {
		// Computed on each call, so it follows later changes to the width, the starting HO or the
		// framing type.
		return calcEndingHo(pathWidth, startingHo, framingType);
	}

	/**
	 * Returns the endingHo given a startingHo and pathWidth.
	 */
	public static IHoNum calcEndingHo(short pathWidth, IHoNum startingHo, int framingType) {

		// The ending Ho is the starting Ho offset by the framing type's path width less one.
		int desiredOffset = FramingType.getFramingType(framingType).
			getFramingTypeHoPathWidth(pathWidth) - 1;
	
		return HoLoFactory.addOffset(startingHo, desiredOffset);
	}

	/**
	 * Interface method to IFTGMarker.
	 * Checks to see if startHo to endHo contained within the trace.
	 * @param num HoNum associated with the trace.
	 * @return whether the trace is contained.
	 */
	public boolean contains(IHoNum num) {
		return contains(num, startingHo, getEndingHo());
	}

	/**
	 * Checks to see if query <code>IHoNum</code> is within
	 * the start <code>IHoNum</code> and end <code>IHoNum</code>
	 * @param query primary <code>IHoNum</code> to check
	 * @param start starting <code>IHoNum</code> of trace.
	 * @param end ending <code>IHoNum</code> of trace.
	 * @return whether the specified <code>IHoNum</code> is within the trace.
	 */
	
	public static boolean contains(IHoNum query, IHoNum start, IHoNum end) {

		// This is to include the IHoNum null case if specified.
		if(query == null) {
			// A null query counts as contained, which makes "no HO given" match every path.
			return true;
		}

		// Both bounds are inclusive.
		return (holoComp.compare(start, query) <= 0
				&& holoComp.compare(query, end) <= 0);	
	}
	
	public void setStartingHo(IHoNum startingHo) {
		this.startingHo = startingHo;
	}

	public short getStartingSts() {
		// Returns 0 when no starting HO is set.
		return startingHo == null ? 0 : startingHo.getIdlHoNum();
	}
	
	public void setStartingSts (short startingSts) {
		// Depends on framingType, so the framing type must be set before this is called.
		startingHo = HoLoFactory.idlSts2HoNum(framingType, startingSts);
	}

	/** This is a convenience method for logging. */
	public String toString() {

		return ("PathInfo["
			+ "pathWidth=" + pathWidth
			+ ", startingHo=" + getStartingHo().getHoNum()
			+ ", endignHo=" + getEndingHo()
			+ "]");
	}
}
