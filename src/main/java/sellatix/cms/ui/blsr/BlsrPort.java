package sellatix.cms.ui.blsr;

import sellatix.cms.model.ITdmPortModel;

/**
 * Pairs a TDM port model with a working or protect role, so one physical port can stand for both
 * roles as distinct keys.
 */
public class BlsrPort
{
    private ITdmPortModel tdmPortModel;
    private boolean working;

    public BlsrPort(ITdmPortModel tdmPortModel, boolean working)
    {
        this.tdmPortModel = tdmPortModel;
        this.working = working;
    }

    /**
     * Two ports with null models are equal whatever their roles. With a non-null model, both the
     * model and the role must match. hashCode ignores the role when the model is null, so equal
     * instances hash the same.
     */
    public boolean equals(Object other)
    {
        boolean toReturn = false;
        if(other instanceof BlsrPort)
        {
            BlsrPort otherPort = (BlsrPort) other;
            ITdmPortModel modelToTest = otherPort.getTdmPortModel();
            if(this.tdmPortModel == null && modelToTest == null)
            {
                toReturn = true;
            }
            else if(this.tdmPortModel != null && this.tdmPortModel.equals(modelToTest))
            {
                if(working == otherPort.isWorking())
                {
                    toReturn = true; 
                }
            }
        }

        return toReturn;
    }

    public int hashCode()
    {
        if(tdmPortModel == null)
        {
            return 0;
        }
        return 31 * tdmPortModel.hashCode() + (working ? 1 : 0);
    }

    public ITdmPortModel getTdmPortModel()
    {
        return tdmPortModel;
    }

    public String toString()
    {
        String modelString = "null";
        if(null != tdmPortModel)
        {
            modelString = tdmPortModel.toString();
        }

        return "BlsrPort wrapper for " 
            + "(ITdmPortModel=" + modelString + ", "
            + "working=" + working + ")";
    }

    public boolean isWorking()
    {
        return working;
    }
}
