package com.cisco.ctc.util.map;

/**
 * Key of a node or link that stands for something outside the map (a circuit source or drop).
 * Keys are compared by identity, so every key names its own node or link.
 */
public class ExternalMapKey
{
    private final String name;

    public ExternalMapKey(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public String toString()
    {
        // Gives the name as passed in; null when built with a null name.
        return name;
    }
}
