/*
 * Converts overhead channels between the model's IOhChannel and the idl struct sOverheadChannel,
 * either singly or element by element over arrays. The port index maps to the struct's line field,
 * and the int type code goes through eOverheadChannelType.from_int and value().
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetMedia.eOverheadChannelType;
import sellatix.cms.idl.SonetMedia.sOverheadChannel;

public class OhChannelFactory
{
    public static sOverheadChannel getOhChannel(IOhChannel ohch)
    {
        return new sOverheadChannel(ohch.getPortIndex(), eOverheadChannelType.from_int(ohch.getType()));
    }

    public static sOverheadChannel[] getOhChannelArray(IOhChannel[] ohcha)
    {
        // A null array maps to null rather than to an empty array.
        if (ohcha == null)
            return null;

        sOverheadChannel[] sohcha = new sOverheadChannel[ohcha.length];
        for (int i = 0; i < ohcha.length; i++)
        {
            sohcha[i] = getOhChannel(ohcha[i]);
        }

        return sohcha;
    }

     public static IOhChannel getIOhChannel(sOverheadChannel ohch)
    {
        // Each call builds a new OhChannel, so results must be compared with equals.
        return new OhChannel(ohch.line, ohch.type.value());
    }

    public static IOhChannel[] getIOhChannelArray(sOverheadChannel[] sohcha)
    {
        if (sohcha == null)
            return null;

        IOhChannel[] ohcha = new IOhChannel[sohcha.length];
        for (int i = 0; i < sohcha.length; i++)
        {
            ohcha[i] = getIOhChannel(sohcha[i]);
        }

        return ohcha;
    }
}
