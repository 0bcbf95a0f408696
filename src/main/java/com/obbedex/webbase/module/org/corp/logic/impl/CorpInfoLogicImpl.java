/*
 * Resolves the shops of a corp through IShopLogic. A shop belongs to a corp when its orgId is the
 * corp id and its orgType is the corp index. getShopIds builds on the paged getShops. The overload
 * that takes ids fetches each shop on its own and keeps only those owned by the corp.
 */
package com.obbedex.webbase.module.org.corp.logic.impl;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.org.corp.logic.ICorpInfoLogic;
import com.obbedex.webbase.module.org.corp.mapper.ICorpInfoMapper;
import com.obbedex.webbase.module.org.shop.logic.IShopLogic;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CorpInfoLogicImpl extends MapperDao<CorpInfoEntity>
	implements ICorpInfoLogic {

	@Inject
	private ICorpInfoMapper _corpdao;
	@Inject 
	IShopLogic _shopLogic;
	@Inject
	public CorpInfoLogicImpl(ICorpInfoMapper mapper) {
		super(mapper, CorpInfoEntity.class);
	}

	@Override
	public List<Long> getShopIds(long corpId) {
		List<ShopInfoEntity> shops = getShops(corpId);
		// Returns a new empty list, never null, when the corp has no shops.
		if(shops==null || shops.size()<1 ){return Lists.newArrayList();}
		List<Long> shopIdlist = Lists.newArrayList() ;		
		for(ShopInfoEntity shop:shops){		
			shopIdlist.add(shop.getId());			
		}
		return shopIdlist;
	}
	
	@Override
	public List<ShopInfoEntity> getShops(long corpId){
		ShopInfoEntity shopParam = new ShopInfoEntity();
		shopParam.setOrgId(corpId);
		shopParam.setOrgType(OrgTypeEnum.corp.getIndex());		
		// Pages through the shops 100 at a time. Each page is added to the result, and pageNum
		// goes up by one per call.
		List<ShopInfoEntity> lists = Lists.newArrayList();
		int pageNum = 0;
		int pageSize = 100;
		List<ShopInfoEntity> shopList;		
		do{
			shopList =  _shopLogic.find(shopParam, null,pageNum++, pageSize);
			// An empty or null page ends the scan early. For example, exactly 200 shops give two
			// full pages and then an empty third one, which returns here.
			if(shopList==null || shopList.size()<1 ){return lists;}
			for (ShopInfoEntity shopInfo : shopList) {
				lists.add(shopInfo);
			}			
		}while( shopList.size() >=pageSize   );
		return lists;
	}
	
	@Override
	public Collection<ShopInfoEntity>  getShops(long corpId, List<Long> shopIdList) {
		Map<Long, ShopInfoEntity> shopList = Maps.newHashMap();
		// shopIdList and its elements must not be null, because each id is unboxed to long.
		for(long shopId:shopIdList){
			ShopInfoEntity shopEntity = _shopLogic.get(shopId);	
			if(null==shopEntity){continue;}
			// Skips shops that belong to another corp or to a non-corp organisation. getOrgId is
			// unboxed, so a shop in the list must have an orgId.
			if( shopEntity.getOrgId().longValue() !=corpId || !Objects.equals(shopEntity.getOrgType(), OrgTypeEnum.corp.getIndex()) ){
				continue;
			}
			// Keyed by id, so an id listed twice yields one shop. The returned values keep no
			// particular order.
			shopList.put(shopEntity.getId(), shopEntity);
		}
		
		return shopList.values();
	}
}
