package sellatix.cms.topo;

public class CompositeNetLink  {
}
