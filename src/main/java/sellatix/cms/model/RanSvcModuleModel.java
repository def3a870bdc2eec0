/*
 * Models a RAN service module whose OC3 and DS1 ports and lines are exposed, with DS1 lookups
 * falling back to E1 when no DS1 entries exist. Port numbers are mapped to HO/LO path numbers:
 * ports 1 to 8 have none, and later ports are offset from the first HO/LO number. Under SONET
 * framing every 21 DS1s are followed by 7 skipped LO slots. getPortModelForLoPath reverses this
 * mapping by scanning the DS1 ports, and getConnectionsList gathers connections from the lines or
 * from the protected module.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoLoNum;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;

import java.util.LinkedList;
import java.util.List;

public class RanSvcModuleModel extends IosModuleModel
{
	private static final int MAX_DS1_PER_STS = 21;
    private static final int OC3_PORT_NUM = 8;
    private ILoNum _maxLoNum;

    public RanSvcModuleModel(NodeModelDelegate nmd, Entity e, int sh, eEqType prType, eClass clFirst, int cnt)
    {
		super(nmd, e, sh, prType, clFirst, cnt);
		// _maxLoNum is set only for SONET framing, as the first LO number plus 20 group offsets;
		// it stays null otherwise and acts as the SONET flag below.
		int ft = nmd.getFramingType();
		if (FramingType.isSonet(ft))
		{
			_maxLoNum = HoLoFactory.createFirstLoNum(ft, 0);
			_maxLoNum = HoLoFactory.addGroupOffset(_maxLoNum, MAX_DS1_PER_STS - 1);
		}

	}

	public PortModel [] getDs1PortModels() {
		PortModel[] ds1PortModels = getPortModels(eEqType.DS1_VT_MAPPED);
		if(ds1PortModels.length == 0) {
			ds1PortModels = getPortModels(eEqType.E1_PORT);
		}
		return ds1PortModels;
	}

	public InterfaceModel [] getDs1LineModels() {
		InterfaceModel[] ds1LineModels = getLineModels(eEqType.DS1_VT_MAPPED);
		if(ds1LineModels.length == 0) {
			ds1LineModels = getLineModels(eEqType.E1_PORT);
		}
		return ds1LineModels;
	}

	public PortModel [] getOc3PortModels() {
		return getPortModels(eEqType.OC3_PORT);
	}

	public InterfaceModel [] getOc3LineModels() {
		return getLineModels(eEqType.OC3_PORT);
	}

    public String toString()
    {
        return "RanSvc"+super.toString();
    }

	private IHoLoNum getHoLoNumForPort(int portNum, int loPathWidth)
	{
		// ports 1-8 are reserved for OC3
		if (portNum <= OC3_PORT_NUM)
			return null;
		// Turns the port number into a zero-based offset. Under SONET, port 29 gives 20 and stays
		// 20, while port 30 gives 21 and becomes 21 + 1*7 = 28.
		portNum -= (OC3_PORT_NUM + 1);
		int ft = getNodeModel().getFramingType();
		CircuitSize loSize = CircuitSize.width2sizeOfLoCircuit(loPathWidth);
		int i = loSize.getEnum();
		IHoLoNum hoLo = HoLoFactory.createHoLoNum(
					HoLoFactory.createFirstHoNum(ft),
					HoLoFactory.createFirstLoNum(ft, i));
		// with SONET framing each STS-1 carries MAX_DS1_PER_STS DS1s;
		// skip the 7 remaining LO slots after each such group
		if (_maxLoNum != null)
			portNum += (portNum / MAX_DS1_PER_STS) * 7;
		// Advances hoLo in place by the offset; the return value is not used.
		HoLoFactory.increaseGroupOffset(hoLo, portNum);
		return hoLo;
	}

	public ILoNum getLoNumForPort(int portNum, int loPathWidth)
	{
		IHoLoNum hoLoNumForPort = getHoLoNumForPort(portNum, loPathWidth);
        return hoLoNumForPort != null ? hoLoNumForPort.getLoNum() : null;
    }

	public IHoNum getHoNumForPort(int portNum, int loPathWidth)
	{
		IHoLoNum hoLoNumForPort = getHoLoNumForPort(portNum, loPathWidth);
        return hoLoNumForPort != null ? hoLoNumForPort.getHoNum() : null;
    }

    /**
     * Finds the DS1 port whose HO/LO number matches the given one. The LO path
     * width of the LO number selects the DS1 within the port's group.
     */
    protected IPortModel getPortModelForLoPath(IEntityModel peerEntity, IHoNum hoNum, ILoNum outLoNum)
    {
        IPortModel portModel = null;
        int loPathWidth = outLoNum.getLoPathWidth();
		IHoLoNum hoLoNum = HoLoFactory.createHoLoNum(hoNum, outLoNum);
		PortModel[] ds1Ports = getDs1PortModels();
        for(int i = 0; i < ds1Ports.length; i++)
        {
            IPortModel p = ds1Ports[i];
            int [] ports = p.getPortNum();
            // Only entries with exactly one port number are compared, each by recomputing its
            // HO/LO number with the requested LO path width.
            if(ports != null && ports.length == 1)
            {
				if (hoLoNum.equals(getHoLoNumForPort(ports[0], loPathWidth)))
                {
					portModel = (PortModel)p;
                    break;
                }
            }
        }

		return portModel;
    }

	public boolean isSupportingBLSR()
	{
        return false;
    }

    public boolean supportsClearPM()
    {
        return false;
    }

	/**
	 * Collects the connections of the OC3 and DS1 lines. A protect module
	 * returns the connections of the module it protects.
	 */
	public List getConnectionsList() {
		List conList = new LinkedList();
		// A protect module reports the protected module's connections, or an empty list when there
		// is none.
		if(isProtectModule()) {
			ModuleModel mm = getProtectionGroupModel().getProtectedModuleModel();
			if(mm != null) {
				conList = mm.getConnectionsList();
			}
		} else {
			addConnectionList(conList, getOc3LineModels());
			addConnectionList(conList, getDs1LineModels());
		}
		return conList;
	}

	/**
	 * Returns the highest LO number, or null if the framing is not SONET.
	 */
	public ILoNum getMaxLo(int index) {
		// The index argument is ignored.
		return _maxLoNum;
	}

	private static void addConnectionList(List conList, InterfaceModel[] intList) {
		for(int i = 0; i < intList.length; i++) {
			try {
				// A line that throws IllegalArgumentException is skipped so that the remaining
				// lines are still collected.
				conList.addAll(intList[i].getConnectionsList());
			} catch(IllegalArgumentException ex) {
			}
		}
	}
}
