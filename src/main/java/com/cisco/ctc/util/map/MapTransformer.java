package com.cisco.ctc.util.map;

import ilog.views.IlvTransformer;

/**
 * The map's view transformer (world to view coordinates) as handed to the map objects' drawMe
 * methods; it can be saved as a string of its six values and read back.
 */
public class MapTransformer
{
    private final IlvTransformer transform;

    public MapTransformer(IlvTransformer t)
    {
        // A null transformer is replaced by a new default one, so transform is never null.
        transform = t == null ? new IlvTransformer() : t;
    }

    public IlvTransformer getTransform()
    {
        // The held transformer itself, not a copy; changing it changes this object.
        return transform;
    }

    public double getx11()
    {
        return transform.getx11();
    }

    public double getx0()
    {
        return transform.getx0();
    }

    public double gety0()
    {
        return transform.gety0();
    }

    /**
     * The six values x11,x12,x21,x22,x0,y0 separated by commas.
     */
    public String getTransformString()
    {
        // Double.toString output parses back to the same double, so a string made here reads back
        // to the same transformer.
        return transform.getx11() + "," + transform.getx12() + "," + transform.getx21() + ","
            + transform.getx22() + "," + transform.getx0() + "," + transform.gety0();
    }

    /**
     * Reads a string made by getTransformString; null when the string is null, malformed or gives
     * a transformer that cannot be inverted.
     */
    public static MapTransformer getMapTransformer(String str)
    {
        if (str == null)
            return null;
        // split drops trailing empty fields, so a string ending in a comma has five parts and is
        // refused.
        String[] v = str.split(",");
        if (v.length != 6)
            return null;
        double[] d = new double[6];
        try
        {
            for (int i = 0; i < 6; i++)
                d[i] = Double.parseDouble(v[i].trim());
        }
        catch (NumberFormatException e)
        {
            return null;
        }
        // Determinant x11*x22 - x12*x21; e.g. "2,1,4,2,0,0" gives 2*2 - 1*4 = 0 and is refused,
        // while "1,0,0,1,0,0" gives 1.
        if (d[0] * d[3] - d[1] * d[2] == 0)
            return null;
        return new MapTransformer(new IlvTransformer(d[0], d[1], d[2], d[3], d[4], d[5]));
    }
}
