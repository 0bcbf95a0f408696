package com.obbedex.webbase.module.product.logic;

import com.obbedex.walnut.basicservice.module.org.corp.entity.CorpInfoEntity;
import com.obbedex.walnut.eshopservice.module.product.entity.PdCategoryPayTypeLinkEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;

import java.util.List;

/**
 * Links product categories to allowed payment types.
 */
public interface IPdCategoryPayTypeLinkLogic extends IEntityLogic<PdCategoryPayTypeLinkEntity> {

	List<String> getPayType(Long userId, Integer orgType, String productType);

	/**
	 * Stores every entry of payTypeList under bsCode for this user and org type.
	 */
	boolean addPayType(Long userId, Integer orgType, String bsCode, List<String> payTypeList);

	/**
	 * Derives the payment types from the corp's own settings.
	 */
	boolean addPayTypeFromCorp(CorpInfoEntity corpInfo, Long userId, String bsCode);
}
