/*
 * Models one amplifiable optical line at an index by calling the remote AmplifiedOpticalLine
 * object taken from the node's IOR repository. The line behaviour shared with other optics lines
 * lives in AbstractOpticsLineModel. Six inner holders each wrap one remote operation for this
 * line's index: one fetches the attribute struct, one fetches the actual attribute struct, one
 * reads and writes the role, and three send integer settings. Public getters read one field from a
 * struct, and public setters box the argument for a holder, turning IDL user exceptions into model
 * exceptions.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Optics.AmplifiedOpticalLine;
import sellatix.cms.idl.Optics.eOpticalAmplifierControlMode;
import sellatix.cms.idl.Optics.eOpticalAmplifierRole;
import sellatix.cms.idl.Optics.sActualOpticalLineAmplifierAttributes;
import sellatix.cms.idl.Optics.sOpticalLineAmplifierAttributes;
import sellatix.cms.idl.Optics.xSettingDisabled;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
* <pre>
* There is only one instance of this class per physical optical line that can be amplified.
* </pre>
*/
public class OpticsAmplifiedLineModel extends AbstractOpticsLineModel {

    /**
     * Short form for callers without an interface descriptor; it passes null as the interface to
     * the full constructor.
     */
    protected OpticsAmplifiedLineModel(NodeModelDelegate nodeModelDelegate, int index) {
        this(nodeModelDelegate, index, null);
    }


    public OpticsAmplifiedLineModel(NodeModelDelegate nodeModelDelegate, int index, sInterface interf) {
        super(nodeModelDelegate,index,interf,nodeModelDelegate.getIorRepository().getOpticsAmpliRef(),db);
		// The superclass and this field get the same repository reference. The inner holders make
		// their calls through this field, using getIndex() of this model.
		amplifiedOpticalLine = nodeModelDelegate.getIorRepository().getOpticsAmpliRef();

        // The holders are built only after amplifiedOpticalLine is assigned, so no holder can run
        // before the reference it calls is set.
        tiltCal=new TiltCalibration(nodeModelDelegate,"TiltCalibration");
        ampAttributes = new AmplifierAttributes(nodeModelDelegate,"AmplifierAttributes");
        ampActualAttributes = new ActualAmplifierAttributes(nodeModelDelegate,"ActualAmplifierAttributes");
        gainSetPoint = new GainSetPoint(nodeModelDelegate,"GainSetPoint");
        chnPower = new ChnPower(nodeModelDelegate,"ChnPower");
        ampliRole = new AmpliRole(nodeModelDelegate,"AmpliRole");

    }

    /**
     * Holds the whole sOpticalLineAmplifierAttributes struct for this line. getValue fetches it
     * from the remote object by index, and setAttributes can store one supplied from outside.
     * getGainSetPoint, getControlMode, getCalibratedTilt, getReferenceTilt and getChnPowerRef all
     * read their field from this one struct.
     */
    private class AmplifierAttributes extends CachedValue {
        private AmplifierAttributes(NodeModelDelegate nmd,String name) {
            super(nmd,name);
        }
        protected Object getValue() throws UserException{
            return amplifiedOpticalLine.getOpticsAttributes(getIndex());
        }
    }

    /**
     * Write-only holder. setValue unboxes an Integer and sends it as the tilt calibration for this
     * line's index. A value of any other type fails with ClassCastException, which is why
     * setTiltCalibration boxes its int.
     */
    private class TiltCalibration extends NonCachedValue {
        public TiltCalibration(NodeModelDelegate nodeModelDelegate, String name) {
            super(nodeModelDelegate, name);
        }

        protected void setValue(Object value) throws UserException {
            amplifiedOpticalLine.setTiltCalibration(getIndex(), ((Integer) value).intValue());
        }
    }

    /**
     * Write-only holder that unboxes an Integer and sends it to the remote setGainSetPoint for
     * this line's index.
     */
    private class GainSetPoint extends NonCachedValue {
        public GainSetPoint(NodeModelDelegate nodeModelDelegate, String name) {
            super(nodeModelDelegate, name);
        }

        protected void setValue(Object value) throws UserException {
            amplifiedOpticalLine.setGainSetPoint(getIndex(), ((Integer) value).intValue());
        }
    }

    /**
     * Holder behind setChnPower. setValue unboxes the Integer and passes it to the remote object
     * for this line's index.
     */
    private class ChnPower extends NonCachedValue {
        public ChnPower(NodeModelDelegate nodeModelDelegate, String name) {
            super(nodeModelDelegate, name);
        }

        protected void setValue(Object value) throws UserException {
            amplifiedOpticalLine.setGainSetPoint(getIndex(), ((Integer) value).intValue());
        }
    }
    /**
     * Fetches the sActualOpticalLineAmplifierAttributes struct for this line's index. getGain,
     * getAsePower and getDCULoss each read one field from it.
     */
    private class ActualAmplifierAttributes extends NonCachedValue {
        private ActualAmplifierAttributes(NodeModelDelegate nmd,String name) {
            super(nmd,name);
        }
        protected Object getValue() throws UserException{
            return amplifiedOpticalLine.getActualAmplifierOpticsAttributes(getIndex());
        }
    }

    // provides side effect to set Value
    private class AmpliRole extends NonCachedValue {
        public AmpliRole(NodeModelDelegate nodeModelDelegate, String name) {
            super(nodeModelDelegate, name);
        }
        /**
         * Reads the role for this line's index straight from the remote object and hands it back
         * as Object, which getAmpliRole casts back.
         */
        protected Object getValue()
            throws
                sellatix.cms.idl.If.xWrongInterfaceType,
                sellatix.cms.idl.If.xNoSuchInterface {
            return amplifiedOpticalLine.getAmpliRole(getIndex());
        }
        protected void setValue(Object value)
            throws
                sellatix.cms.idl.If.xConfigError,
                sellatix.cms.idl.If.xWrongInterfaceType,
                xSettingDisabled,
                sellatix.cms.idl.If.xNoSuchInterface {

            // The cast needs an eOpticalAmplifierRole; the outer setAmpliRole takes only that
            // type, so values arriving through it always pass.
            amplifiedOpticalLine.setAmpliRole(getIndex(), (eOpticalAmplifierRole)value);
        }
        /**
         * Gives holders of this inner object a way back to the enclosing model; the qualified this
         * is the only reference to it from inside.
         */
        public Object outer() {
            return OpticsAmplifiedLineModel.this;
        }
    }

    /**
     * Refreshes the attribute struct before the superclass update. The actual-attribute and role
     * holders are not refreshed here.
     */
    protected void updateLocal(long ts) {
        ampAttributes.update();
        super.updateLocal(ts);
    }

    /**
     * Adds nothing to the superclass teardown.
     */
    public void destroy() {
        super.destroy();
    }

    /**
     * Disposes the attribute holder ahead of the superclass; the other holders are not disposed
     * here.
     */
    public void dispose() {
        ampAttributes.dispose();
        super.dispose();
    }

    /**
     * xNoSuchInterface, xWrongInterfaceType and xConfigError each map to their model counterpart.
     * Any other UserException, such as xSettingDisabled from setValue, goes through doUnknown with
     * the invalid-state message. The specific catches must stay ahead of the UserException catch,
     * or Java rejects them as already caught.
     */
    public void setAmpliRole(eOpticalAmplifierRole value)
        throws
            sellatix.cms.model.NoSuchInterface,
            sellatix.cms.model.WrongInterfaceType,
            sellatix.cms.model.ConfigError {
        try {
            ampliRole.set(value);
        }
        catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        }
        catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        }
        catch (sellatix.cms.idl.If.xConfigError e) {
            throw new sellatix.cms.model.ConfigError(e);
        }
        catch (UserException e2) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_XC_INVALID_STATE), e2);
        }
    }

    /**
     * Stores the whole struct in the attribute holder, then gives only its general.base part and
     * the time stamp to the superclass. A null c fails with NullPointerException no later than the
     * c.general access.
     */
    public void setAttributes(sOpticalLineAmplifierAttributes c, long ts) {
        ampAttributes.setValueExternally(c);
        super.setAttributes(c.general.base, ts);

    }

    /**
     * Reads gainSetPoint from the struct held by ampAttributes. Interface errors become model
     * exceptions, and any other user exception goes through doUnknown.
     */
    public int getGainSetPoint() throws NoSuchInterface, WrongInterfaceType{
        try {
            return ((sOpticalLineAmplifierAttributes)ampAttributes.get()).gainSetPoint;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_GAINSETPOINT),e);
        }
    }
    /**
     * Same pattern as getGainSetPoint, reading controlMode from the same struct.
     */
    public eOpticalAmplifierControlMode getControlMode() throws NoSuchInterface, WrongInterfaceType {
        try{
            return ((sOpticalLineAmplifierAttributes)ampAttributes.get()).controlMode;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }

    /**
     * The holder returns Object, so the role is cast back to eOpticalAmplifierRole here.
     */
    public eOpticalAmplifierRole getAmpliRole() throws NoSuchInterface, WrongInterfaceType {
        try{
            return (eOpticalAmplifierRole)ampliRole.get();
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }

    /**
     * Boxes the int because TiltCalibration.setValue casts to Integer. A provisioning error also
     * carries the detail from getProvisioningExceptionInfo. Every specific IDL exception is caught
     * before the catch-all UserException.
     */
    public void setTiltCalibration(int value) throws NoSuchInterface, WrongInterfaceType, ProvisionError, ConfigError,
        InternalCommError {
        try {
            tiltCal.set(new Integer(value));
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.Optics.xProvisioningError e) {
            throw new ProvisionError(e,getProvisioningExceptionInfo(e));
        } catch (xConfigError e) {
            throw new ConfigError(e);
        }catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_SET_TILTCALIB),e);
        }
    }

    /**
     * Same exception mapping as setTiltCalibration, through the GainSetPoint holder. For example,
     * setGainSetPoint(20) passes Integer 20, which setValue unboxes back to 20 for this line's
     * index.
     */
    public void setGainSetPoint(int value) throws NoSuchInterface, WrongInterfaceType, ProvisionError, ConfigError,
        InternalCommError {
        try {
            gainSetPoint.set(new Integer(value));
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.Optics.xProvisioningError e) {
            throw new ProvisionError(e,getProvisioningExceptionInfo(e));
        } catch (xConfigError e) {
            throw new ConfigError(e);
        }catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_SET_GAINSETPOINT),e);
        }
    }

    /**
     * Boxes the value for the ChnPower holder and maps exceptions as setGainSetPoint does, using
     * the same doUnknown message.
     */
    public void setChnPower(int value) throws NoSuchInterface, WrongInterfaceType, ProvisionError, ConfigError,
        InternalCommError {
        try {
            chnPower.set(new Integer(value));
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        }catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (sellatix.cms.idl.Optics.xProvisioningError e) {
            throw new ProvisionError(e,getProvisioningExceptionInfo(e));
        } catch (xConfigError e) {
            throw new ConfigError(e);
        }catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_SET_GAINSETPOINT),e);
        }
    }

    /**
     * Reads calibratedTilt from the attribute struct, mapping exceptions as the other struct
     * getters do.
     */
    public int getCalibratedTilt() throws NoSuchInterface, WrongInterfaceType{
        try{
            return ((sOpticalLineAmplifierAttributes)ampAttributes.get()).calibratedTilt;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }

    /**
     * Reads referenceTilt from the same attribute struct.
     */
    public int getReferenceTilt() throws NoSuchInterface, WrongInterfaceType{
        try{
            return ((sOpticalLineAmplifierAttributes)ampAttributes.get()).referenceTilt;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }

    /**
     * Reads perChPowerReference from the same attribute struct.
     */
    public int getChnPowerRef() throws NoSuchInterface, WrongInterfaceType{
        try{
            return ((sOpticalLineAmplifierAttributes)ampAttributes.get()).perChPowerReference;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }
    /**
     * Reads gain from the actual-attribute struct. Unlike the struct getters above, it also maps
     * xInternalCommError to InternalCommError.
     */
    public int getGain() throws NoSuchInterface, WrongInterfaceType, InternalCommError{
        try{
            return ((sActualOpticalLineAmplifierAttributes)ampActualAttributes.get()).gain;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (sellatix.cms.idl.If.xInternalCommError e) {
            throw new sellatix.cms.model.InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }
    /**
     * Reads compAsePower from the actual-attribute struct, with the same exception mapping as
     * getGain.
     */
    public int getAsePower() throws NoSuchInterface, WrongInterfaceType, InternalCommError{
        try{
            return ((sActualOpticalLineAmplifierAttributes)ampActualAttributes.get()).compAsePower;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (sellatix.cms.idl.If.xInternalCommError e) {
            throw new sellatix.cms.model.InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }
    /**
     * Reads dcuLoss from the actual-attribute struct, with the same exception mapping as getGain.
     */
    public int getDCULoss() throws NoSuchInterface, WrongInterfaceType, InternalCommError{
        try{
            return ((sActualOpticalLineAmplifierAttributes)ampActualAttributes.get()).dcuLoss;
        } catch (sellatix.cms.idl.If.xNoSuchInterface e) {
            throw new sellatix.cms.model.NoSuchInterface(e);
        } catch (sellatix.cms.idl.If.xWrongInterfaceType e) {
            throw new sellatix.cms.model.WrongInterfaceType(e);
        } catch (sellatix.cms.idl.If.xInternalCommError e) {
            throw new sellatix.cms.model.InternalCommError(e);
        } catch (UserException e) {
            throw doUnknown(ErrorMsg.getString(EMC.EID_EXCEPTION_GET_CONTROLMODE),e);
        }
    }


    /**
     * Prefixes the class name to the superclass description.
     */
    public String toString() {
        return "OpticsAmplifiedLineModel" + super.toString();
    }


    /**
     * Remote line object used by every inner holder; it is assigned once in the constructor.
     */
    private AmplifiedOpticalLine amplifiedOpticalLine;
    /**
       @associates TiltCalibration;
     */
    private TiltCalibration tiltCal;
    /**
       @associates AmplifierAttributes;
     */
    private AmplifierAttributes ampAttributes;
    /**
       @associates ActualAmplifierAttributes;
     */
    private ActualAmplifierAttributes ampActualAttributes;
    /**
       @associates AmpliRole;
     */
    private AmpliRole ampliRole;
    /**
       @associates GainSetPoint;
     */
    private GainSetPoint gainSetPoint;
    /**
       @associates ChnPower;
     */
    private ChnPower chnPower;

    /**
     * Debug channel for this class, passed to the superclass constructor. Being static, it is
     * ready before any constructor runs.
     */
    private static final SDebug db = new SDebug("OpticsAmplifiedLineModel");
}
