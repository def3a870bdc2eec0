/*
 * Holds one optical patch cord: its indexes, its creation time, and its connection, creation,
 * band, wavelength and direction enums. sOpticalPatchCordHelper marshals these fields in the order
 * they are declared.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.Optics.eBand;
import sellatix.cms.idl.Optics.eRingDirection;

import org.omg.CORBA.portable.IDLEntity;

public final class sOpticalPatchCord implements IDLEntity {
    /**
     * index, from and to travel as IDL unsigned longs in a Java int, so wire values above
     * Integer.MAX_VALUE read back as negative numbers.
     */
    public int index;
    public long creationTime;
    public int from;
    public int to;
    public eConnectionType type;
    public eCreationType creationType;
    public eBand bandId;
    public eWavelength lambda;
    public eRingDirection direction;

    public sOpticalPatchCord() 
    { }

    public sOpticalPatchCord(int _index, long _creationTime, int _from, int _to, eConnectionType _type, eCreationType _creationType, eBand _bandId, eWavelength _lambda, eRingDirection _direction) {
        index = _index;
        creationTime = _creationTime;
        from = _from;
        to = _to;
        type = _type;
        creationType = _creationType;
        bandId = _bandId;
        lambda = _lambda;
        direction = _direction;
    }
}
