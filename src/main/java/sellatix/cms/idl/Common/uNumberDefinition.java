/*
 * Stores one of four bounded-number structs, and discriminator() tells which one is set. Each
 * setter stores its struct and sets the discriminator, and each getter throws BAD_OPERATION unless
 * the discriminator names its own case.
 */
package sellatix.cms.idl.Common;

/**
 * IDL definition of "uNumberDefinition".
 * 
 * Union of bounded number definitions, selected by eNumberDefinitionType
 */
public final class uNumberDefinition implements org.omg.CORBA.portable.IDLEntity {

    /**
     * Null until a setter runs, so every getter throws on a new instance.
     */
    private eNumberDefinitionType discriminator;
    private sBoundedNumber bn;
    private sBoundedNumber64 bn64;
    private sBoundedDenormalizedNumber bdn;
    private sBoundedDenormalizedNumber64 bdn64;

    public eNumberDefinitionType discriminator() {
        return discriminator;
    }

    public sBoundedNumber bn() {
        if (discriminator != eNumberDefinitionType.BOUNDED) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return bn;
    }

    public void bn(sBoundedNumber o) {
        // Setters do not clear the other members: after bn64(x) and then bn(y), bn64() throws but
        // x stays referenced.
        discriminator = eNumberDefinitionType.BOUNDED;
        bn = o;
    }

    public sBoundedNumber64 bn64() {
        if (discriminator != eNumberDefinitionType.BOUNDED64) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return bn64;
    }

    /**
     * For example, after bn64(x), calling bn() throws BAD_OPERATION and bn64() returns x.
     */
    public void bn64(sBoundedNumber64 o) {
        discriminator = eNumberDefinitionType.BOUNDED64;
        bn64 = o;
    }

    public sBoundedDenormalizedNumber bdn() {
        if (discriminator != eNumberDefinitionType.BOUNDED_DENORMALIZED) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return bdn;
    }

    public void bdn(sBoundedDenormalizedNumber o) {
        discriminator = eNumberDefinitionType.BOUNDED_DENORMALIZED;
        bdn = o;
    }

    public sBoundedDenormalizedNumber64 bdn64() {
        if (discriminator != eNumberDefinitionType.BOUNDED_DENORMALIZED64) {
            throw new org.omg.CORBA.BAD_OPERATION();
        }
        return bdn64;
    }

    /**
     * The last setter called decides which single getter succeeds.
     */
    public void bdn64(sBoundedDenormalizedNumber64 o) {
        discriminator = eNumberDefinitionType.BOUNDED_DENORMALIZED64;
        bdn64 = o;
    }
}
