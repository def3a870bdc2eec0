package sellatix.cms.idl.SonetTopology;

/**
 * Interface definition : OchTrailConnection
**/

public interface OchTrailConnectionOperations 
{
    ////////////////////////////////////////////////////
    // Operations
    ////////////////////////////////////////////////////

    /**
     * Operation connectionType
     *
     * @return a eConnectionType
    **/
    sellatix.cms.idl.SonetTopology.eConnectionType connectionType();


    /**
     * Operation getConnectionName
     *
     * @return a java.lang.String
    **/
    java.lang.String getConnectionName();


    /**
     * Operation adminState
     *
     * @return a eAdminState
    **/
    sellatix.cms.idl.Common.eAdminState adminState();


    /**
     * Operation setConnectionName - raises ( xInvalidCircuitName )
     *
     * @param e1 - a java.lang.String
     * @return a void
    **/
    void setConnectionName(java.lang.String e1)
        throws sellatix.cms.idl.Circuits.xInvalidCircuitName;


    /**
     * Operation circuitId
     *
     * @return a sCircuitId
    **/
    sellatix.cms.idl.Circuits.sCircuitId circuitId();


    /**
     * Operation getServiceState
     *
     * @return a sServiceState
    **/
    sellatix.cms.idl.Common.sServiceState getServiceState();


    /**
     * Operation circuitId
     *
     * @param e1 - a sCircuitId
     * @return a void
    **/
    void circuitId(sellatix.cms.idl.Circuits.sCircuitId e1);


    /**
     * Operation setAdminState - raises ( xTestAccessActive, xInvalidState )
     *
     * @param e1 - a eAdminState
     * @param e2 - a eEdAdminStateCmd
     * @return a void
    **/
    void setAdminState(sellatix.cms.idl.Common.eAdminState e1, sellatix.cms.idl.Common.eEdAdminStateCmd e2)
        throws sellatix.cms.idl.SonetTopology.xTestAccessActive, sellatix.cms.idl.If.xInvalidState;


    /**
     * Operation destroy - raises ( xBusy )
     *
     * @return a void
    **/
    void destroy()
        throws sellatix.cms.idl.SonetTopology.xBusy;


    /**
     * Operation objIndex
     *
     * @return a int
    **/
    int objIndex();


    /**
     * Operation paths
     *
     * @return a sOchTrailPathDef[]
    **/
    sellatix.cms.idl.SonetTopology.sOchTrailPathDef[] paths();


} // interface OchTrailConnectionOperations
