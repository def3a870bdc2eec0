/*
 * Reads and writes a code set component: a native char code set and a counted list of char
 * conversion sets, then the same pair for wide chars, all as aligned ints. A count of zero or less
 * is stored as a null list and written back as 0, so a negative count read in comes out as 0.
 * print() lists the sets by name, naming the three known ids and showing any other in hex.
 */
package sellatix.util.ior;

import java.io.IOException;

public class CodeSets
    implements IopComponent
{
    private int   _charNativeCodeSet;
    private int[] _charConversionCodeSets;
    private int   _wcharNativeCodeSet;
    private int[] _wcharConversionCodeSets;

    // VmcId.OSF with CodeSetId.ISO8859_1
    public static final int ISO8859_1 = (0x00010000 | 0x00000001);
    // VmcId.OSF with CodeSetId.UTF16
    public static final int UTF16     = (0x00010000 | 0x00000109);
    // VmcId.OSF with CodeSetId.UTF8
    public static final int UTF8      = (0x05010000 | 0x00000001);

    public CodeSets(CdrReader r)
        throws IOException
    {
        _charNativeCodeSet = r.getInt();

        int charCsCount = r.getInt();
        if(charCsCount <= 0)
        {
            _charConversionCodeSets = null;
        }
        else
        {
            _charConversionCodeSets = readCodeSets(r, charCsCount);
        }

        _wcharNativeCodeSet = r.getInt();

        int wcharCsCount = r.getInt();
        if(wcharCsCount <= 0)
        {
            _wcharConversionCodeSets = null;
        }
        else
        {
            _wcharConversionCodeSets = readCodeSets(r, wcharCsCount);
        }
    }

    private static int[] readCodeSets(CdrReader r, int count)
        throws IOException
    {
        // Starts with at most 16 slots and grows only as ints are read, so memory follows the
        // values actually read rather than the count claimed up front; for a count of 40 the array
        // goes 16, 32, then 40.
        int[] sets = new int[Math.min(count, 16)];
        for(int i = 0; i < count; i++)
        {
            if(i == sets.length)
            {
                // The doubling is done in long so a large length cannot overflow before the cap to
                // count applies.
                int[] grown = new int[(int) Math.min((long) count, 2L * sets.length)];
                System.arraycopy(sets, 0, grown, 0, sets.length);
                sets = grown;
            }
            sets[i] = r.getInt();
        }
        return sets;
    }

    public CdrWriter write(CdrWriter w)
    {
        w.putInt(_charNativeCodeSet);
        // A null list writes a zero count, matching how the constructor treats counts of zero or
        // less.
        if(_charConversionCodeSets == null)
        {
            w.putInt(0);
        }
        else
        {
            w.putInt(_charConversionCodeSets.length);
            for(int i = 0; i < _charConversionCodeSets.length; i++)
                 w.putInt(_charConversionCodeSets[i]);
        }

        w.putInt(_wcharNativeCodeSet);
        if(_wcharConversionCodeSets == null)
        {
            w.putInt(0);
        }
        else
        {
            w.putInt(_wcharConversionCodeSets.length);
            for(int i = 0; i < _wcharConversionCodeSets.length; i++)
                 w.putInt(_wcharConversionCodeSets[i]);
        }
        return w;
    }

    public void print(java.io.PrintStream s, String indent)
    {
        s.println(indent + "char code sets:");
        s.println(indent + "     native code set = " + csName(_charNativeCodeSet));
        s.print(indent   + "conversion code sets = ");
        if(_charConversionCodeSets != null)
        {
            String comma = "";
            for(int i = 0; i < _charConversionCodeSets.length; i++)
            {
                s.print(comma + csName(_charConversionCodeSets[i]));
                comma = ", ";
            }
            s.println();
        }
        else
        {
            s.println("NONE");
        }

        s.println(indent + "wchar code sets:");
        s.println(indent + "     native code set = " + csName(_wcharNativeCodeSet));
        s.print(indent   + "conversion code sets = ");
        if(_wcharConversionCodeSets != null)
        {
            String comma = "";
            for(int i = 0; i < _wcharConversionCodeSets.length; i++)
            {
                s.print(comma + csName(_wcharConversionCodeSets[i]));
                comma = ", ";
            }
            s.println();
        }
        else
        {
            s.println("NONE");
        }
    }

    private String csName(int csid)
    {
        // Example: 0x00010001 prints as ISO-8859-1, while 0x12 prints as "Unknown TCS: 12".
        switch(csid)
        {
        case ISO8859_1:
            return "ISO-8859-1";
        case UTF16:
            return "UTF-16";
        case UTF8:
            return "UTF-8";
        default:
            return "Unknown TCS: " + Integer.toHexString(csid);
        }
    }
}
