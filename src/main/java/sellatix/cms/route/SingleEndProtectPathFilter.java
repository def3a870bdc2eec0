/*
 * Finds alternate paths for runs of unprotected links on a circuit, and cuts a spanning-tree link
 * list into path segments wherever protection changes. alternatePaths groups consecutive fully
 * unprotected links whose source node type, from the active member, is neither 2 nor 4. Each group
 * goes to alternatePathSegment, which converts the group's end points, asks the shared
 * ProtectedPathFilter for an alternate path and merges the result into the CircuitPath.
 * computeCircuitPathSegments uses the same filter's protection comparison and the active member's
 * node types to decide where segments break. All logging goes to the debug log in RoutePrefs.
 */
package sellatix.cms.route;

import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.util.ILabel;

import java.util.Iterator;
import java.util.LinkedList;

public class SingleEndProtectPathFilter implements IEndProtectPathFilter{
	RoutePrefs prefs;

	ProtectedPathFilter filter;

	public SingleEndProtectPathFilter(RoutePrefs p, ProtectedPathFilter f){
		prefs = p;
		filter = f;
	}

	/**
	 * A run closes at the first link that fails the test, and the run is passed on together with
	 * the full link list. For example, links U,U,P,U, all from nodes of other types, give two
	 * calls: one for [U,U] and one for [U]. This returns true whenever no exception is thrown; an
	 * xNoAlternatePath from a run stops all later runs.
	 */
	public boolean alternatePaths(CircuitPath path, LinkedList allLinks)
		throws xNoAlternatePath{
		info("SingleEnd: Computing AlternatePaths for the following Links");

		LinkedList protSegLinks = null;
		Iterator linkIter = allLinks.iterator();
		while(linkIter.hasNext()) {
			INetLink link = (INetLink)linkIter.next();
			info(link.prettyString());
			int linkType = prefs.getActiveMember().findDriNodeType(link.getSrc());
			if(link.isFullyUnprotected() && linkType != 2 &&
			linkType != 4) {
				if (protSegLinks == null)
					protSegLinks = new LinkedList();
				protSegLinks.add(link);
			} else {
				// A link that fails the test with no run open is skipped, so back-to-back
				// protected links cause no calls.
				if (protSegLinks == null)
					continue;

				alternatePathSegment(path, protSegLinks, allLinks);
				protSegLinks = null;
			}
		}
		// Flushes a run that reaches the end of the list, since no later failing link will close
		// it.
		if (protSegLinks != null)
			alternatePathSegment(path, protSegLinks, allLinks);

		return true;
	}

	/**
	 * The list of links must not be empty, because getFirst and getLast throw on an empty
	 * LinkedList. The end points are the source of the first link and the destination of the last
	 * link, and both are converted by the active member before the filter is called.
	 */
	public void alternatePathSegment(CircuitPath path, LinkedList links, LinkedList allLinks)
		throws xNoAlternatePath {
		INetElement src = ((INetLink)links.getFirst()).getSrc();
		INetElement dst = ((INetLink)links.getLast()).getDst();

		info("Alterate path segment endpoints: " + src.prettyString() + ", " + dst.prettyString());

		src = prefs.getActiveMember().convertPathSegmentEndPoint(src);
		dst = prefs.getActiveMember().convertPathSegmentEndPoint(dst);

		info("Converted Alterate path segment endpoints: " + src.prettyString() + ", " + dst.prettyString());

		CircuitPath failPath = filter.computeAlternatePath(allLinks,
        		links, src, dst, 3, null, null);
		// When path is null, the alternate path is still computed, which can throw, but the result
		// is discarded.
		if (path != null)
			path.updatePathSegments(failPath);
	}



	public void cleanup(){
	}

	/**
	 * labelIndex must be below prefs.getMemberCount(), since each link's label sets yield arrays
	 * of that length. An empty input gives an empty list. Example: links P,P,U, where U's source
	 * is type 1, give segments [P,P] and [U]; if U's source is type 3, they give one segment.
	 */
	public LinkedList computeCircuitPathSegments(LinkedList SptLinks, int labelIndex) {
		LinkedList segs = new LinkedList();

		PathSegment currPathSeg = null;
		LinkedList currPriPath = new LinkedList();
		INetLink prevLink = null;
		Iterator iter = SptLinks.iterator();
		info("SEP path filter: computing circuit path segments");
		while(iter.hasNext()) {
			SptLink sl = (SptLink)iter.next();

			int srcNodeType = prefs.getActiveMember().findDriNodeType(sl.getLink().getSrc());
			int dstNodeType = prefs.getActiveMember().findDriNodeType(sl.getLink().getDst());

			info("SEP Working on link : " + sl.getLink().prettyString() +
			"srcType = " + srcNodeType + "dstType = " + dstNodeType);

			boolean needNewSeg = false;
			if (prevLink == null ||
				!filter.areProtectionTypesSimilar(prevLink, sl.getLink())) {
				if (prevLink == null)
					needNewSeg = true;
				else {
					info("protection changed at " + sl.getLink().getSrc().prettyString());
					if (srcNodeType != 2 &&
						srcNodeType != 3 &&
						srcNodeType != 4) {
						needNewSeg = true;
					} else {
						info("protection change allowed at trad BLSR DRI nodes");
					}
				}

				if (needNewSeg) {
					info("creating a new path segment");
					// A segment gets its primary list only when it is closed, which is why the
					// last one is flushed after the loop.
					if (currPathSeg != null) {
						currPathSeg.setPrimary(currPriPath);
						segs.add(currPathSeg);
					}
					// Every segment takes the whole circuit's end points from prefs, not the end
					// points of its own links.
					currPathSeg = new PathSegment(prefs.getSrc(), prefs.getDst());
					currPriPath = new LinkedList();
				}
			}

			ILabelSet srcLabs = sl.getSrcLabelSet();
			ILabelSet dstLabs = sl.getDstLabelSet();
			ILabel[] srcLab = srcLabs.getLabels(prefs.getMemberCount());
			ILabel[] dstLab = dstLabs.getLabels(prefs.getMemberCount());
			currPriPath.add(new NetLinkSpan(sl.getLink(),
						sl.getLink().getReverseLink(),
						srcLab[labelIndex],
						dstLab[labelIndex]));
			// Updated on every link, so each link is compared with the link just before it, not
			// with the first link of its segment.
			prevLink = sl.getLink();
		}
		if (currPathSeg != null) {
			currPathSeg.setPrimary(currPriPath);
			segs.add(currPathSeg);
		}

		return segs;
	}

	private void info(String str) {
		prefs.getLog().getDebugLog().info(str);
	}
}
