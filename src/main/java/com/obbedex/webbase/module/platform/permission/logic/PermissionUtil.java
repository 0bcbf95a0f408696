/*
 * Builds a function tree from a flat list of PlatformFuncView nodes linked by parent id.
 * getChildNodes collects the direct children of a given parent into returnList, and for each of
 * them recursionFn looks up its children by scanning the whole list again, then descends into each
 * child until it reaches leaves. Every node reached has setChildren called, and a leaf gets an
 * empty list.
 */
package com.obbedex.webbase.module.platform.permission.logic;

import com.obbedex.webbase.module.platform.permission.vo.PlatformFuncView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PermissionUtil {
	
	/**
	 * Shared by every call on one instance and never cleared, so a second getChildNodes call
	 * appends to the first result; use a new PermissionUtil for each tree.
	 */
	private List<PlatformFuncView> returnList = new ArrayList<PlatformFuncView>();
	/**
	 * 根据父id,找子树
	 */
	public List<PlatformFuncView> getChildNodes(List<PlatformFuncView> list,Long typeId){
		// A null list or parent id returns returnList as it stands, which is empty on a fresh
		// instance.
		if (list == null || typeId == null){
			return returnList;
		}
		Iterator<PlatformFuncView> it = list.iterator();
		while(it.hasNext()){
			PlatformFuncView node = it.next();
			// A node with a null parentId throws NullPointerException here. For example, with A(id
			// 1, parent 0), B(id 2, parent 1) and C(id 3, parent 2), getChildNodes(list, 0)
			// returns [A], with A's children [B] and B's children [C].
			if(node.getParentId().longValue() == typeId.longValue()){
				returnList.add(node);
				recursionFn(list, node);
			}
		}
		return returnList;
	}
	
	/**
	 * 递归列表
	 */
	private void recursionFn(List<PlatformFuncView> list, PlatformFuncView node){
		// Parent links must not form a cycle, or this recursion never ends.
		List<PlatformFuncView> childList = getChildList(list, node);
		node.setChildren(childList);
		// Scans the list a second time to make the same check as childList being non-empty.
		if (hasChild(list, node)){
			Iterator<PlatformFuncView> it = childList.iterator();
			while(it.hasNext()){
				PlatformFuncView n = it.next();
				recursionFn(list, n);
			}
		}
		
	}
	
	private List<PlatformFuncView> getChildList(List<PlatformFuncView> list,PlatformFuncView node){
		List<PlatformFuncView> nodeList = new ArrayList<PlatformFuncView>();
		Iterator<PlatformFuncView> it = list.iterator();
		while(it.hasNext()){
			PlatformFuncView n = it.next();
			if(n.getParentId().longValue() == node.getId().longValue()){
				nodeList.add(n);
			}
		}
		return nodeList;
	}
	
	private boolean hasChild(List<PlatformFuncView> list,PlatformFuncView node){
		return getChildList(list, node).size() > 0;
	}
	
}
