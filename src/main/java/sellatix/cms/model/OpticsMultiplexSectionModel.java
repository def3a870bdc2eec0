/*
 * Models one optical multiplex section interface of a node. It uses the remote
 * OpticalMultiplexSection reference from the node's IOR repository and keeps the section's actual
 * and expected band in two CachedValue helpers, both addressed by the interface index. updateLocal
 * refreshes both band caches before the inherited refresh, and setAttributes hands a received
 * attribute struct to the superclass and then to the caches. The public band accessors turn the
 * remote IDL exceptions into the model's own exception types. Any other UserException goes through
 * doUnknown with a message looked up by error code. getPortTypeString turns the inherited port
 * type into a display label.
 */
package sellatix.cms.model;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Optics.OpticalMultiplexSection;
import sellatix.cms.idl.Optics.eBand;
import sellatix.cms.idl.Optics.eOpticalPortType;
import sellatix.cms.idl.Optics.sOpticalMultiplexSectionAttributes;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class OpticsMultiplexSectionModel extends AbstractOpticsLineModel {
	private OpticalMultiplexSection opticalMultiplexSection;
        private ActualBand actBand;
        private ExpectedBand expBand;

        
	/**
	 * Builds the model without an interface descriptor by passing null for intf.
	 */
	protected OpticsMultiplexSectionModel(NodeModelDelegate node, int index) {
		this(node, index, null);
	}

        public OpticsMultiplexSectionModel(NodeModelDelegate node, int index, 
					sInterface intf){
		// The static db field is set up when the class is initialised, which happens before any
		// constructor runs, so it is already usable here even though it is declared at the end of
		// the class.
		super(node, index, intf, node.getIorRepository().getOpticsMuxRef(), db);
		opticalMultiplexSection = node.getIorRepository().getOpticsMuxRef();

                // The caches are created only after the superclass constructor has returned, so
                // they exist only from this point on.
                actBand = new ActualBand(node, "ActualBand");
                expBand = new ExpectedBand(node, "ExpectedBand");
	}

        public void destroy() {
                super.destroy();
        }

        public void dispose() {
                // The band caches are released before the inherited state is disposed.
                actBand.dispose();
                expBand.dispose();

                super.dispose();
        }

        protected void updateLocal(long time) {
                // Both band caches are refreshed before the inherited per-interface refresh for
                // the same time.
                actBand.update();
                expBand.update();
                super.updateLocal(time);
        }

        public void setAttributes(sOpticalMultiplexSectionAttributes attributes,
				  long time){
		super.setAttributes(attributes.general, time);

                // The expected band is stored before the actual band; both come from the same
                // attribute struct that carried the general attributes.
                expBand.setValueExternally(attributes.expectedBand);
                actBand.setValueExternally(attributes.actualBand);
	}

	/**
	 * Read-only cache: it overrides getValue but not setValue.
	 */
	private class ActualBand extends CachedValue {

                private ActualBand(NodeModelDelegate node, String name) {
                        super(node, name);
                }

                protected Object getValue() throws UserException {
                        return opticalMultiplexSection.getActualBand(getIndex());
                }

        }

	/**
	 * Read-write cache: setValue sends a new expected band to the remote section for this index.
	 */
	private class ExpectedBand extends CachedValue {

                private ExpectedBand(NodeModelDelegate node, String name) {
                        super(node, name);
                }

                protected Object getValue() throws UserException {
                        return opticalMultiplexSection.getExpectedBand(getIndex());
                }

                protected void setValue(Object value) throws UserException {
                        opticalMultiplexSection.setExpectedBand(getIndex(),
                                                               (eBand)value);
                }
        }

	public eBand getActualBand()
            throws NoSuchInterface, WrongInterfaceType
        {
                // The specific IDL exceptions are caught before the general UserException, so only
                // the remaining ones reach doUnknown.
                try {
                        return (eBand)this.actBand.get();
                } catch (xNoSuchInterface xnsi) {
                        throw new NoSuchInterface(xnsi);
                } catch (xWrongInterfaceType xwit) {
                        throw new WrongInterfaceType(xwit);
                } catch (UserException e) {
                        // doUnknown builds the exception that is thrown here, using the
                        // error-message text for a failed actual-band read.
                        throw doUnknown(ErrorMsg.getString( 
                                                           EMC.EID_EXCEPTION_GETACTUAL_BAND), e);
                }
        }

	/**
	 * get Expected Band
	 *
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 */
	public eBand getExpectedBand()
            throws NoSuchInterface, WrongInterfaceType
	{
		try {
                        return (eBand)this.expBand.get();
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (UserException e) {
			throw doUnknown(ErrorMsg.getString( 
				EMC.EID_EXCEPTION_GETEXPECTED_BAND), e);
		}
	}

	/**
	 * set Expected Band
	 *
	 * @param p eBand
	 * @throws NoSuchInterface
	 * @throws WrongInterfaceType
	 * @throws ConfigError
	 */
	public void setExpectedBand(eBand p)
            throws NoSuchInterface, WrongInterfaceType,
		   ConfigError, InternalCommError
	{
		try {
                        // Unlike the getters, a write also maps InternalCommError and ConfigError
                        // before falling back to doUnknown.
                        this.expBand.set(p);
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType xwit) {
			throw new WrongInterfaceType(xwit);
		} catch (xInternalCommError xice) {
			throw new InternalCommError(xice);
		} catch (xConfigError xce) {
			throw new ConfigError(xce);
		} catch (UserException e) {
			throw doUnknown(ErrorMsg.getString( 
				EMC.EID_EXCEPTION_SETEXPECTED_BAND), e);
		}
	}

	public String getPortTypeString()
		throws NoSuchInterface, WrongInterfaceType
	{
            // Each branch compares with ==, which relies on each IDL enum value being one shared
            // instance. For example, ADD gives "BAND-RX" and DROP gives "BAND-TX". A type with no
            // branch, and also null, falls through to "N/A".
            eOpticalPortType type = getPortType();

            if(type == eOpticalPortType.INPUT) {
                return(new String("Input"));
            }
            else if(type == eOpticalPortType.OUTPUT) {
                return(new String("Output"));
            }
            else if(type == eOpticalPortType.ADD) {
                return(new String("BAND-RX"));
            }
            else if(type == eOpticalPortType.DROP) {
                return(new String("BAND-TX"));
            }
            else if(type == eOpticalPortType.IN_EXPRESS) {
                return(new String("EXP-RX"));
            }
            else if(type == eOpticalPortType.OUT_EXPRESS) {
                return(new String("EXP-TX"));
            }
            else if(type == eOpticalPortType.IN_LINE) {
                return(new String("LINE-RX"));
            }
            else if(type == eOpticalPortType.OUT_LINE) {
                return(new String("LINE-TX"));
            }
            else if(type == eOpticalPortType.IN_COM) {
                return(new String("COM-RX"));
            }
            else if(type == eOpticalPortType.OUT_COM) {
                return(new String("COM-TX"));
            }
            else if(type == eOpticalPortType.IN_OSC) {
                return(new String("OSC-RX"));
            }
            else if(type == eOpticalPortType.OUT_OSC) {
                return(new String("OSC-TX"));
            }
            else if(type == eOpticalPortType.IN_DC) {
                return(new String("DC-RX"));
            }
            else if(type == eOpticalPortType.OUT_DC) {
                return(new String("DC-TX"));
            }
            else if(type == eOpticalPortType.IN_PASS_THROUGH) {
                return(new String("PASS-TROUGH"));
            }
            else if(type == eOpticalPortType.IN_EXPRESS_A) {
                return(new String("EXP A-RX"));
            }
            else if(type == eOpticalPortType.OUT_EXPRESS_A) {
                return(new String("EXP A-TX"));
            }
            else return(new String("N/A"));
	}

	/**
	 * The text is the class name followed directly by the superclass's toString.
	 */
	public String toString() {
		return new StringBuffer()
		    .append("OpticsMultiplexSectionModel")
		    .append(super.toString())
		    .toString();
	}

	/**
	 * One debug channel shared by all instances. It is passed to the superclass constructor.
	 */
	private static final SDebug db = new SDebug("OpticsMultiplexSectionModel");
}
