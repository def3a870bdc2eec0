/*
 * Immutable value object pairing an optical port index with an overhead channel type code. It can
 * be copied from any IOhChannel, and it compares by value against any IOhChannel.
 */
package sellatix.cms.model;

public class OhChannel implements IOhChannel
{
    protected final int portIndex;
    protected final int type;

    public OhChannel(IOhChannel ohch)
    {
        this(ohch.getPortIndex(), ohch.getType());
    }

    public OhChannel(int portIndex, int type)
    {
        this.portIndex = portIndex;
        this.type = type;
    }

    public int getPortIndex()
    {
        return portIndex;
    }

    public int getType()
    {
        return type;
    }

    public boolean equals(Object object)
    {
        // Any IOhChannel implementation counts, not only OhChannel, so equality rests on port
        // index and type alone.
        if (object instanceof IOhChannel)
        {
            IOhChannel other = (IOhChannel)object;
            return other.getPortIndex() == getPortIndex() && other.getType() == getType();
        }
        else
            return false;
    }

    public int hashCode()
    {
        // Mixes both fields so channels equal by port and type hash alike; for example, port 2
        // with type 1 gives 37*2+1 = 75.
        return 37*portIndex+type;
    }

    public String toString()
    {
        String s = " (type="+OhChannelType.getOhChannelTypeObj(type)+", optical port="+ Integer.toHexString(portIndex)+") ";

        return s;
    }
}
