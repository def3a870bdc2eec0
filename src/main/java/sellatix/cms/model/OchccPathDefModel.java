/*
 * Holds one OCh trail path definition: the node, its OchTrailAdit model, a port entity index and a
 * service code, each returned as given.
 */
package sellatix.cms.model;

public class OchccPathDefModel implements IOchccPathDefModel {
    private IOchTrailAditModel ochtrailAdit;
    protected int service;
    protected int portEntityIdx;
    protected INodeModel node;

    public OchccPathDefModel(INodeModel _node, IOchTrailAditModel _ochtrailAdit, int _portEntityIdx, int _service) {
        node = _node;
        service = _service;
        ochtrailAdit = _ochtrailAdit;
        portEntityIdx = _portEntityIdx;
    }

    public int getService() {
        return service;
    }

    public IOchTrailAditModel getOchTrailAdit() {
        return ochtrailAdit;
    }

    public INodeModel getNodeModel() {
        return node;
    }

    public int getPortEntityIdx() {
        return portEntityIdx;
    }

    /**
     * Equality compares service, OchTrailAdit identity and node id only, not the port entity
     * index, against any IOchccPathDefModel implementation.
     */
    public boolean equals(Object object_) {
	if (object_ instanceof IOchccPathDefModel) {
	    IOchccPathDefModel o = (IOchccPathDefModel)object_;
	    return getService() == o.getService() &&
		getOchTrailAdit() == o.getOchTrailAdit() &&
		node.getNodeId() == o.getNodeModel().getNodeId();
	}
	return false;
    }

    /**
     * Hashes only the service, so equal paths share a hash; service 3 gives 111.
     */
    public int hashCode() {
        return 37 * service;
    }

    public String toString() {
        return " Node : " + getNodeModel() +
	    ", OchTrailAdit " + getOchTrailAdit() +
	    " Circuit Service " + getService();
    }
}
