/*
 * Converts node positions between the IDL struct sPosition and the IPosition interface, copying
 * latitude, longitude and elevation field by field. The array variants build a new array of the
 * same length and convert each element in order.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sPosition;

public class PositionFactory {
    public static sPosition getPosition(IPosition iPosition) {
        return new sPosition(iPosition.getLatitude(), iPosition.getLongitude(),
                             iPosition.getElevation());
    }

    public static IPosition getIPosition(sPosition sPosition) {
        return new Position(sPosition.latitude, sPosition.longitude,
                            sPosition.elevation);
    }

    /**
     * Element i of the result is the conversion of element i of the input; an empty input gives an
     * empty array.
     */
    public static IPosition[] getIPositionArray(sPosition[] sPositionArray) {
        IPosition[] iPosArr = new IPosition[sPositionArray.length];

        for (int i = 0; i < sPositionArray.length; i++) {
            iPosArr[i] = getIPosition(sPositionArray[i]);
        }

        return iPosArr;
    }

    public static sPosition[] getPositionArray(IPosition[] iPositionArray) {
        sPosition[] sPosArr = new sPosition[iPositionArray.length];

        for (int i = 0; i < iPositionArray.length; i++) {
            sPosArr[i] = getPosition(iPositionArray[i]);
        }

        return sPosArr;
    }
}
