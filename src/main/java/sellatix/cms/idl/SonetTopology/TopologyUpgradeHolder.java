/*
 * Wraps a TopologyUpgrade reference in a mutable value field so it can be passed as an out or
 * inout parameter; _read, _write and _type all delegate to TopologyUpgradeHelper, and the
 * no-argument constructor leaves value null until _read fills it.
 */
package sellatix.cms.idl.SonetTopology;

/** Holder class for interface TopologyUpgrade
 * @see TopologyUpgrade
 * @see TopologyUpgradeHelper
 */
@SuppressWarnings("serial")
public final class TopologyUpgradeHolder
    implements org.omg.CORBA.portable.Streamable
{
    public TopologyUpgrade value;

    public TopologyUpgradeHolder()
    {
    }

    public TopologyUpgradeHolder(final TopologyUpgrade initial)
    {
        value = initial;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return sellatix.cms.idl.SonetTopology.TopologyUpgradeHelper.type();
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = sellatix.cms.idl.SonetTopology.TopologyUpgradeHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        sellatix.cms.idl.SonetTopology.TopologyUpgradeHelper.write(out,value);
    }
}
