/*
 * Looks up and stores dictionary data through two injected mappers: common type entries found by
 * value and type, and per-organisation rows keyed by org id, org type, type and name. Each lookup
 * builds an example entity or a Wheres equality chain, queries a mapper and reduces the list to
 * one entity, a map or the list itself.
 */
package com.obbedex.webbase.module.platform.dic.logic.impl;

import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.module.dic.entity.DicCommonTypeEntity;
import com.obbedex.walnut.basicservice.module.dic.entity.OrgDicTreeEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.platform.dic.logic.IDicLogic;
import com.obbedex.webbase.module.platform.dic.mapper.IDicCommonTypeMapper;
import com.obbedex.webbase.module.platform.dic.mapper.IOrgDicTreeMapper;
import com.obbedex.webbase.service.common.impl.GlobalServiceImpl;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DicLogicImpl extends MapperDao<DicCommonTypeEntity> implements
		IDicLogic {
	protected static final Logger logger=LoggerFactory.getLogger(DicLogicImpl.class);
	/**
	 * Queries in this class go through these field-injected mappers, while the base class gets its
	 * mapper from the constructor.
	 */
	@Inject
	IDicCommonTypeMapper _dicMapper;
	@Inject
	IOrgDicTreeMapper _orgDicMapper;
	@Inject
	public DicLogicImpl(	IDicCommonTypeMapper mapper) {
		super(mapper,DicCommonTypeEntity.class);
	}

	@Override
	public IOrgDicTreeMapper getOrgDicDao() {
		return _orgDicMapper;
	}

	

	@Override
	public DicCommonTypeEntity getDicByCode(String code, String dtype) {
		// A null or empty code returns null without querying; dtype is not checked.
		if(StringUtils.isEmpty(code))
			return null;
		DicCommonTypeEntity param=new DicCommonTypeEntity();
		param.setValue(code);
		param.setDtype(dtype);
		List<DicCommonTypeEntity>	elist = _dicMapper.find(param, null,0,5);
	   if (elist != null && elist.size()>=1) {
		   // When several rows share the code and dtype, the duplication is logged and the first
		   // row the mapper returned is used instead of failing.
		   if(elist.size()>1){
			   GlobalServiceImpl.ErrorLogger.error("code {} ; dype:{} have more entitys",code,dtype);
			   return elist.get(0);
		   }
		   Preconditions.checkArgument(elist.size() <= 1);
			return elist.get(0);
		}
		return null;
	}

	@Override
	public Map<String, DicCommonTypeEntity> findCommonType(String dtype) {
		Wheres where=Wheres.where().equal("dtype", dtype);
		List<DicCommonTypeEntity> dicCategory = _dicMapper.getWhereEntityList(DicCommonTypeEntity.class,
				where,null,null);
		// Keyed by each entry's value, so of two entries with the same value the later one in the
		// list wins; a null list yields an empty map, never null.
		Map<String, DicCommonTypeEntity> typeMap = Maps.newHashMap();
		if(dicCategory != null){
			dicCategory.forEach(item->typeMap.put(item.getValue(), item));
		}
		return typeMap;
	}
	
	@Override
	public OrgDicTreeEntity getOrgDic(long orgId,int orgType,String dtype,String name){
		Wheres where=Wheres.where().equal("orgId", orgId)
				.equal("orgType", orgType)
				.equal("dtype", dtype)
				.equal("name", name);
		List<OrgDicTreeEntity> elist=_orgDicMapper.getWhereEntityList(OrgDicTreeEntity.class,where,null,null);
		
		if(elist!=null&&elist.size()>=1){
			// Unlike getDicByCode, more than one match makes Guava's checkArgument throw
			// IllegalArgumentException; no match returns null.
			Preconditions.checkArgument(elist.size()<=1);
			return elist.get(0);
			}
		return null;
	}
	@Override
	public OrgDicTreeEntity add(long orgId,int orgType,String dtype,String name,String value){
	
	    OrgDicTreeEntity entity=new OrgDicTreeEntity();
		entity.setOrgId(orgId);
		entity.setOrgType(orgType);
		entity.setDtype(dtype);
		entity.setName(name);
		entity.setValue(value);
		// New rows get fixed defaults: sort 10, status 0, leaf flag 1, and empty icon and
		// description.
		entity.setSort(10);
		entity.setNstatus(0);
		entity.setIsLeaf(1);
		entity.setIcon("");
		entity.setDesc1("");
		long nrelt= this._orgDicMapper.save(entity);
		// A save result below 1 is reported as null; otherwise the same entity object handed to
		// save is returned.
		if(nrelt<1){
			return null;
		}
		
		return entity;
	}

	@Override
	public List<OrgDicTreeEntity> findOrgDicList(long orgId,int orgType,String dtype,
			Integer pageNo,Integer pageSize) {
		Wheres where=Wheres.where().equal("orgId", orgId)
				.equal("orgType", orgType)
				.equal("dtype", dtype);
		// Paging arguments pass through unchanged and the mapper's list is returned as is.
		List<OrgDicTreeEntity>  elist = _orgDicMapper.getWhereEntityList(OrgDicTreeEntity.class, where,pageNo,pageSize);
		return elist;
	}


}
