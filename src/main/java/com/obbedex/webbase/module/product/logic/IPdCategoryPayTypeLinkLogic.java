package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

/**
 * Links product categories to allowed payment types.
 */
public interface IPdCategoryPayTypeLinkLogic extends IEntityLogic<PdCategoryPayTypeLinkEntity> {

	List<String> getPayType(Long orgId, Integer orgType, String category);

	/**
	 * Stores every entry of payTypeList under the category for this org and org type.
	 */
	boolean addPayType(Long orgId, Integer orgType, String category, List<String> payTypeList);

	/**
	 * Gives the shop the payment types of the corp's own settings.
	 */
	boolean addPayTypeFromCorp(CorpInfoEntity corp, Long shopId, String category);
}
