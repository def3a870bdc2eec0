package sellatix.cms.xml;

import sellatix.util.AbstractTransformedStringCache;

/**
 * This class supports a process to cache model names.  A name is
 * transformed to the part following its last dot.
 */

public class ModelNameCache extends AbstractTransformedStringCache
{

    public String transform(String name)
    {
        // Only the last dot counts, so "a.b.Port" gives "Port" and a name ending in a dot gives
        // "".
        int dotPosn = name.lastIndexOf(".");
        if (dotPosn < 0) return name;
        return name.substring(dotPosn+1);
    }
}
