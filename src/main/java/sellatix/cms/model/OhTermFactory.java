/*
 * Converts overhead terminations and IP tunnel terms between the model's interface objects and the
 * IDL structs used on the wire, in both directions. Channel conversion is handed to
 * OhChannelFactory and address conversion to IpAddrFactory. The array methods convert element by
 * element, and a null array stays null. getIOhTermArray and getIOhTerm are the reverse of
 * getOhTermArray and getOhTerm.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetTopology.sOverheadIpTunnel;

public class OhTermFactory {
	public static sOverheadTerm getOhTerm(IOhTerm term) {
		return new sOverheadTerm(OhChannelFactory.getOhChannel(term.getChannel()),
			term.getPortIndex());
	}

	public static sOverheadTerm[] getOhTermArray(IOhTerm[] terms) {
		// A null array maps to null rather than to an empty array, while an empty array maps to an
		// empty array.
		if (terms == null)
			return null;

		sOverheadTerm[] result = new sOverheadTerm[terms.length];
		for (int i = 0; i < terms.length; i++)
			result[i] = getOhTerm(terms[i]);
		return result;
	}

	public static IOhTerm getIOhTerm(sOverheadTerm term) {
		return new OhTerm(OhChannelFactory.getIOhChannel(term.channel),
			term.port);
	}

	public static IOhTerm[] getIOhTermArray(sOverheadTerm[] terms) {
		if (terms == null)
			return null;

		IOhTerm[] result = new IOhTerm[terms.length];
		for (int i = 0; i < terms.length; i++)
			result[i] = getIOhTerm(terms[i]);
		return result;
	}

	public static sOverheadIpTunnel getOhIpTunnel(IOhIpTunnelTerm term) {
		sIpAddr srcIpAddr = IpAddrFactory.getIpAddr(term.getSrcNodeIP());
		sIpAddr dstIpAddr = IpAddrFactory.getIpAddr(term.getDstNodeIP());

		return new sOverheadIpTunnel(srcIpAddr, dstIpAddr, term.getDestPortIndex(),
			(short) term.getMaxBwPercent());
	}

	public static IOhIpTunnelTerm getIOhIpTunnelTerm(sOverheadTerm term, sOverheadIpTunnel tunnel,
		INodeModel model) {
		IOhTerm iOhTerm = OhTermFactory.getIOhTerm(term);

		sOverheadIpTunnel tunnelCopy = tunnel;

		IIpAddr srcIIpAddr = IpAddrFactory.getIIpAddr(tunnelCopy.srcNodeIp);
		IIpAddr dstIIpAddr = IpAddrFactory.getIIpAddr(tunnelCopy.destNodeIp);

		short maxBwPercent = tunnelCopy.maxBwPercent;

		// The result merges two separate structs: the converted overhead term, and the destination
		// port, both addresses and the bandwidth percentage taken from the tunnel.
		return new OhIpTunnelTerm(iOhTerm, tunnelCopy.destPortIdx, srcIIpAddr, dstIIpAddr,
			maxBwPercent);
	}
}
