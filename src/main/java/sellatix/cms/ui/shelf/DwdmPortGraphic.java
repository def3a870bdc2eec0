/*
 * Draws a DWDM line port whose loopback, activity and protection state come from the line model at
 * the top of its interface model's parent chain. registerWithModel finds that line and observes
 * it, its port model and this graphic's own port model; dispose removes those observers. Until a
 * line is found, every query answers false or an empty string.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.SDebug;

public class DwdmPortGraphic extends OpticalPortGraphic {
	private AbstractDwdmLineModel dwdmM;
        private PortModel dwdmPortM;

	public DwdmPortGraphic(CardGraphic card, int x, int y, PortModel portM) {
		super(card, x, y, portM, 1);
	}

        public DwdmPortGraphic(CardGraphic card, int x, int y, int width, int height, PortModel portM) {
		super(card, x, y, width, height, portM, 1);
	}

	/**
	 * Returns true if loopback request has been set.  Different method for terminal and facility, 
	 * but same logic
	 * @param type The loopback type, two allowed
	 *  1 terminal (local)
	 *  2 facility (line)
	 */
	private boolean isLoopback(int type) {
		// False is returned when no line is registered, or when the lookup fails with
		// NoSuchInterface or WrongInterfaceType, in which case the stack trace is printed.
		boolean answer = false;
		RuntimeException e = null;
		if (dwdmM == null)
			return false;
		try {
			answer = dwdmM.getLoopbackAsInt() == type;
		} catch (NoSuchInterface nsi) {
			e = nsi;
		} catch (WrongInterfaceType wi) {
			e = wi;
		} finally {
			if (e != null) {
				SDebug.printStackTrace(e);
			}
		}
		return answer;
	}

	public boolean isFacilityLoopback() {
		return isLoopback(2);
	}

	public boolean isTerminalLoopback() {
		return isLoopback(1);
	}

	
	protected boolean isCurrentlyActive() {
		if (dwdmM == null) {
			return false;
		}

		boolean answer = false;
		try {
			// Same failure handling as isLoopback: errors are printed and the graphic reports
			// inactive.
			answer = dwdmM.isCurrentlyActive();
		} catch (NoSuchInterface nsi) {
			SDebug.printStackTrace(nsi);
		} catch (WrongInterfaceType wi) {
			SDebug.printStackTrace(wi);
		}
		return answer;
	}

    public void dispose() {
		if (dwdmM != null) {
			dwdmM.deleteObserver(this);
			dwdmM = null;
		}
                if (dwdmPortM != null) {
                        dwdmPortM.deleteObserver(this);
                        dwdmPortM = null;
                }

		super.dispose();
	}

        protected String getPhysicalMediumDescription() {
            return "";
        }      

	 protected void registerWithModel(InterfaceModel module) {
		if (module == null) {
			return;
		}
		InterfaceModel im = module.getHighestParent();
		// Only a DWDM line at the top of the chain is observed; any other parent leaves dwdmM
		// null.
		if (im instanceof AbstractDwdmLineModel) {
                    dwdmM = (AbstractDwdmLineModel) im;
                    dwdmM.addObserver(this); 
                    try
                    {
                        dwdmPortM = (PortModel) dwdmM.getPortModel();
                        dwdmPortM.addObserver(this);                       
                        portModel.addObserver(this); 


                    } 
                    catch (AbstractCmsNoSuchEntityException c)
                    {
                        // If the port model cannot be found, the line stays observed but neither
                        // port model is, and the trace is printed only when debugging is on.
                        if(db.on()) 
                            SDebug.printStackTrace(c);
                    }
                } 	
	} 

	protected String getProtectionDescription() {
		if (dwdmM != null) {
			return myPortRenderer.getDwdmLineProtectionDescription(dwdmM, true);
		} else {
			return "";
		}
	}
}
