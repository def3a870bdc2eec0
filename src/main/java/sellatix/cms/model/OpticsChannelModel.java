/*
 * Models one optical channel at an index with two holders, one for the expected wavelength and one
 * for the actual wavelength. Both holders are backed by the remote OpticalChannel from the node's
 * IOR repository. Wavelengths come either from the holders fetching them by index or from
 * setAttributes pushing them out of a received struct. Getters return the eWavelength either as
 * the enum or as its int value, and only the expected wavelength can be written.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eWavelength;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.Optics.OpticalChannel;
import sellatix.cms.idl.Optics.sOpticalChannelAttributes;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
* Model of an optical channel with its actual and expected wavelengths.
*/
public class OpticsChannelModel extends AbstractOpticsLineModel {

    protected OpticsChannelModel(NodeModelDelegate nodeModelDelegate, int index) {
        this(nodeModelDelegate, index, null);
    }


    /**
     * The superclass and the opticalChannel field get the same repository reference. The field is
     * assigned before the holders that call through it are built.
     */
    public OpticsChannelModel(NodeModelDelegate nodeModelDelegate, int index, sInterface interf) {
        super(nodeModelDelegate,index,interf,nodeModelDelegate.getIorRepository().getOpticsChannelRef(),db);
		opticalChannel = nodeModelDelegate.getIorRepository().getOpticsChannelRef();
        actWaveLength = new ActualWaveLength(getNodeModelDelegate(),"ActualWaveLength");
        expectedWaveLength = new ExpectedWaveLength(getNodeModelDelegate(),"ExpectedWaveLength");
    }


    /**
     * Refreshes the expected wavelength, then the actual one, then the superclass state.
     */
    protected void updateLocal(long ts) {
        expectedWaveLength.update();
        actWaveLength.update();
        super.updateLocal(ts);
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Readable and writable holder for the expected wavelength of this index. setValue casts to
     * eWavelength, so any other type fails with ClassCastException.
     */
    private class ExpectedWaveLength extends CachedValue {
        private ExpectedWaveLength(NodeModelDelegate nmd,String name) {
            super(nmd,name);
        }
        protected Object getValue() throws UserException{
            return opticalChannel.getExpectedWavelength(getIndex());
        }

        protected void setValue(Object value) throws UserException {
            opticalChannel.setExpectedWavelength(getIndex(), (eWavelength) value);
        }

    }

    /**
     * Read-only holder for the wavelength the remote channel reports as actual for this index.
     */
    private class ActualWaveLength extends CachedValue {
        private ActualWaveLength(NodeModelDelegate nmd,String name) {
            super(nmd,name);
        }
        protected Object getValue() throws UserException{
            return opticalChannel.getActualWavelength(getIndex());
        }
    }

    /**
     * Returns true for every channel without contacting the remote object.
     */
    public boolean isWavelengthSupported() throws NoSuchInterface,WrongInterfaceType {
        return true;
    }

    /**
     * Converts the enum with value(), the int the IDL enum mapping gives each constant.
     * getActualWaveLengthEnum returns the same object unconverted.
     */
    public int getActualWaveLength() throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((eWavelength) actWaveLength.get()).value();
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        }
        catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GETACTUAL_WAVELENGTH), e);
        }
    }

    public eWavelength getActualWaveLengthEnum() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (eWavelength) actWaveLength.get();
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        }
        catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GETACTUAL_WAVELENGTH), e);
        }
    }

    /**
     * Expected-wavelength counterpart of getActualWaveLength, with its own doUnknown message.
     */
    public int getExpectedWaveLength() throws NoSuchInterface, WrongInterfaceType {
        try {
            return ((eWavelength) expectedWaveLength.get()).value();
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        }
        catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GETEXPECTED_WAVELENGTH), e);
        }
    }

    public eWavelength getExpectedWaveLengthEnum() throws NoSuchInterface, WrongInterfaceType {
        try {
            return (eWavelength) expectedWaveLength.get();
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        }
        catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GETEXPECTED_WAVELENGTH), e);
        }
    }

    /**
     * Unlike the getters, this also maps xInternalCommError and xConfigError. Those catches sit
     * before the UserException catch-all, which takes any remaining IDL error.
     */
    public void setExpectedWaveLength(eWavelength wl)
        throws
            sellatix.cms.model.NoSuchInterface,
            sellatix.cms.model.WrongInterfaceType,
            sellatix.cms.model.ConfigError,
            sellatix.cms.model.InternalCommError {
        try {
            expectedWaveLength.set(wl);
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        }
        catch (sellatix.cms.idl.If.xInternalCommError e) {
            throw new sellatix.cms.model.InternalCommError(e);
        }
        catch (sellatix.cms.idl.If.xConfigError e) {
            throw new sellatix.cms.model.ConfigError(e);
        }
        catch (UserException e2) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_SETEXPECTED_WAVELENGTH), e2);
        }
    }

    /**
     * The superclass takes the general part first. Then both lambdas from the same struct go into
     * their holders without a remote call.
     */
    public void setAttributes(sOpticalChannelAttributes c, long ts) {
        super.setAttributes(c.general, ts);
        expectedWaveLength.setValueExternally(c.expectedLambda);
        actWaveLength.setValueExternally(c.actualLambda);
    }

    /**
     * Disposes both wavelength holders before the superclass.
     */
    public void dispose() {
        actWaveLength.dispose();
        expectedWaveLength.dispose();
        super.dispose();
    }

    /**
     * Remote channel used by both holders, assigned once in the constructor.
     */
    private OpticalChannel opticalChannel;
    /**
       @associates ActualWaveLength;
     */
    private ActualWaveLength actWaveLength;
    /**
       @associates ExpectedWaveLength;
     */
    private ExpectedWaveLength expectedWaveLength;

    public String toString() {
        return "OpticsChannelModel" + super.toString();
    }

    /**
     * Debug channel passed to the superclass constructor.
     */
    private static final SDebug db = new SDebug("OpticsChannelModel");
}
