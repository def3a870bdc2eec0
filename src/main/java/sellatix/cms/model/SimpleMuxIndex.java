/*
 * Derives three mux index values for an interface model. The internal index is read from the
 * model's info and falls back to a default when reading fails or the value is below 1. The
 * external index replaces it with a port number or STS number, depending on the model type. The
 * display index converts that external index to an HO number for high-order TDM models.
 * framingType is assigned before the conversion because getStsNumFromPortModel reads it, while the
 * no-arg constructor sets all three indexes to -1.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.HoLoFactory;
import sellatix.util.SDebug;

public class SimpleMuxIndex
{

    public SimpleMuxIndex(InterfaceModel model)
    {
        // Default index 1 is used when the model's info holds no index of at least 1.
        this(model, 1);
    }

    public SimpleMuxIndex(InterfaceModel model, int defaultMuxIndex)
    {
        framingType = model.getNodeModel().getFramingType();
        int muxIndex;
        try
        {
            muxIndex = model.getInfo().muxIndex;
        }
        catch(Exception exception)
        {
            db.println("Caught exception in <init>");
            SDebug.printStackTrace(exception);
            // Setting -1 forces the fallback below, so any failure reading the info yields
            // defaultMuxIndex.
            muxIndex = -1;
        }
        // Example: an info muxIndex of 0 with default 1 gives an internal index of 1, which is
        // also the starting value for the external conversion.
        if(muxIndex < 1)
            muxIndex = defaultMuxIndex;
        internalMuxIndex = new Integer(muxIndex);
        externalMuxIndex = new Integer(convertToExternalMuxIndex(model, muxIndex));
        if(model instanceof TdmHoModel)
        {
            // The HO lookup uses the external index, not the internal one, paired with the node's
            // framing type.
            int hoNum = HoLoFactory.idlSts2HoNum((short)framingType, externalMuxIndex).getHoNum();
            toStringMuxIndex = new Integer(hoNum);
        } else
        {
            toStringMuxIndex = externalMuxIndex;
        }
    }

    public SimpleMuxIndex()
    {
        internalMuxIndex = new Integer(-1);
        externalMuxIndex = new Integer(-1);
        toStringMuxIndex = new Integer(-1);
    }

    /**
     * Returns muxIndex unchanged in three cases: the model matches none of the listed types, a
     * lookup throws a no-such-entity exception, or a TDM HO model's module is not DS1 or the STS
     * lookup gives -1.
     */
    private int convertToExternalMuxIndex(InterfaceModel model, int muxIndex)
    {
        if(model instanceof TdmHoModel)
            try
            {
                IPortModel portModel = ((TdmHoModel)model).getPortModel();
                if(portModel.getModuleModel() instanceof Ds1ModuleModel)
                {
                    int stsNum = getStsNumFromPortModel(portModel);
                    if(stsNum != -1)
                        muxIndex = stsNum;
                }
            }
            catch(AbstractCmsNoSuchEntityException e)
            {
                if(db.on())
                {
                    SDebug.printStackTrace(e);
                }
            }
        else
        if(model instanceof OpticsLineModel)
            try
            {
                // For optics line, channel, multiplex-section and amplified-line models, the
                // external index is the port number of the associated port model.
                muxIndex = ((OpticsLineModel)model).getPortModel().getPort();
            }
            catch(AbstractCmsNoSuchEntityException e)
            {
                if(db.on())
                {
                    SDebug.printStackTrace(e);
                }
            }
        else
        if(model instanceof OpticsChannelModel)
            try
            {
                muxIndex = ((OpticsChannelModel)model).getPortModel().getPort();
            }
            catch(AbstractCmsNoSuchEntityException e)
            {
                if(db.on())
                {
                    SDebug.printStackTrace(e);
                }
            }
        else
        if(model instanceof OpticsMultiplexSectionModel)
            try
            {
                muxIndex = ((OpticsMultiplexSectionModel)model).getPortModel().getPort();
            }
            catch(AbstractCmsNoSuchEntityException e)
            {
                if(db.on())
                {
                    SDebug.printStackTrace(e);
                }
            }
        else
        if(model instanceof OpticsAmplifiedLineModel)
            try
            {
                muxIndex = ((OpticsAmplifiedLineModel)model).getPortModel().getPort();
            }
            catch(AbstractCmsNoSuchEntityException e)
            {
                if(db.on())
                {
                    SDebug.printStackTrace(e);
                }
            }
        return muxIndex;
    }

    /**
     * Returns -1 for equipment types not listed, which leaves the caller's index in place.
     */
    private int getStsNumFromPortModel(IPortModel portModel)
    {
        int eqType = portModel.getEqType();
        int port = portModel.getPort();
        switch(eqType)
        {
        case eEqType._DS1_VT_MAPPED:
        case eEqType._E1_PORT:
            // VT-mapped DS1 and E1 ports always map to STS 1.
            return 1;

        case eEqType._E3_PORT:
        case eEqType._DS3I_PORT:
            // With framing type 0 the port number is used directly; otherwise the module maps the
            // port to an HO number.
            if(framingType == 0)
                return port;
            ModuleModel moduleModel = (ModuleModel) portModel.getModuleModel();
            return moduleModel.getHoNumForPort(port, (short)7).getIdlHoNum();
        }
        return -1;
    }

    public Integer getInternalMuxIndex()
    {
        return internalMuxIndex;
    }

    public Integer getExternalMuxIndex()
    {
        return externalMuxIndex;
    }

    protected int framingType;
    protected Integer internalMuxIndex;
    protected Integer externalMuxIndex;
    protected Integer toStringMuxIndex;
    /**
     * Shared debug channel; it gates the stack traces printed when port lookups fail.
     */
    protected static SDebug db = new SDebug("MuxIndex");

}
