package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.sPathInfo;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;

/** This is the the factory class used to return IPathInfo objects and vice versa */
public class PathInfoFactory {

    public static sPathInfo getPathInfo( final IPathInfo pi )   {
        // Only the width and the starting STS are sent; the framing type is dropped, so the
        // reverse conversion needs it passed in.
        final short startingSts = pi.getStartingHo().getIdlHoNum();
		return new sPathInfo( pi.getPathWidth(), startingSts);
    }

    /** Returns a IPathInfo object.  Uses the framingType given as a parameter */
    public static IPathInfo getIPathInfo( final sPathInfo pi, int framingType ) {
        final IHoNum startHo =
			HoLoFactory.idlSts2HoNum(framingType, pi.startingSts);

        // The returned path keeps the given framing type, which its ending-HO calculation relies
        // on.
        return new PathInfo( pi.pathWidth, startHo, framingType );
    }

    public static IPathInfo[] getIPathInfoArray( final sPathInfo[] pia, int framingType ) {
        // Output order matches the input. A null array throws; an empty array gives an empty
        // array.
        IPathInfo[] result = new IPathInfo[pia.length];
        for(int i = 0; i < pia.length; i++ ) {
            result[i] = getIPathInfo( pia[i], framingType );
        }
        return result;
    }

    public static sPathInfo[] getPathInfoArray( final IPathInfo[] pia ) {
        sPathInfo[] result = new sPathInfo[pia.length];
        for(int i = 0; i < pia.length; i++ ) {
            result[i] = getPathInfo(pia[i]);
        }
        return result;
    }
}
