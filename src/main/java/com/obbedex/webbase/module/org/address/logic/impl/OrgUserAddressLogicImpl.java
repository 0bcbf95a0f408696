/*
 * Stores and replaces address rows that belong to an organization's telephone user. Both update
 * methods look up the user's rows by org id, org type, telephone user id and the tel user type,
 * newest id first and capped at three. Each row they write is filled with the user's identity
 * fields and status 0. The single-address method updates the newest row in place or saves a new
 * one. The list method deletes all matching rows, then re-saves a coordinate-matching old row or a
 * new row for each view.
 */
package com.obbedex.webbase.module.org.address.logic.impl;

import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.utils.GeoUtils;
import com.obbedex.walnut.basicservice.module.user.constant.UserTypeEnum;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUser4TelephoneEntity;
import com.obbedex.walnut.basicservice.module.user.entity.OrgUserAddressEntity;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.common.mapper.where.Wheres;
import com.obbedex.webbase.module.org.address.logic.IOrgUserAddressLogic;
import com.obbedex.webbase.module.org.address.mapper.IOrgUserAddressMapper;
import com.obbedex.webbase.module.org.address.view.OrgUserAddressView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrgUserAddressLogicImpl extends MapperDao<OrgUserAddressEntity> implements IOrgUserAddressLogic {

protected static final Logger logger = LoggerFactory.getLogger(OrgUserAddressLogicImpl.class);

  /**
   * The update methods write through this field-injected mapper, not through the mapper passed to
   * the constructor.
   */
  @Inject
  IOrgUserAddressMapper _daoMapper;
  
  @Inject
  public OrgUserAddressLogicImpl(IOrgUserAddressMapper mapper) {
    super(mapper, OrgUserAddressEntity.class);
  }
  
  

/**
 * Returns false when the save or update reports 0 or less. It also returns false after any
 * exception, which is only logged at info level.
 */
public boolean updateUserAddress (OrgUser4TelephoneEntity orgUser,OrgUserAddressEntity address){

	try {

		Wheres userAddressWhere = Wheres.where()
				   .equal("orgId", orgUser.getOrgId())
				   .equal("orgType", orgUser.getOrgType())
				   .equal("userId", orgUser.getTelephoneUserid())
				   .equal("userType", UserTypeEnum.tel.getIndex())
				   .orderDesc("id");

		// Offset 0 and limit 3 with descending id order, but only the first row (the highest id)
		// is used below.
		List<OrgUserAddressEntity> addressEntityList = _daoMapper.getWhereEntityList(OrgUserAddressEntity.class, userAddressWhere, 0, 3);

		address.setOrgId(orgUser.getOrgId());
		address.setOrgType(orgUser.getOrgType());
		address.setUserId(orgUser.getTelephoneUserid());
		address.setUserType(UserTypeEnum.tel.getIndex());
		address.setSex(orgUser.getSex());
		address.setNstatus(0);
		address.setTelephone(orgUser.getTelephone());
		address.setSurname(orgUser.getSurname());
		address.setUpdateTime(System.currentTimeMillis());
		// The creation time set here is kept only for a new row; an existing row keeps its stored
		// creation time.
		address.setCreateTime(System.currentTimeMillis());
		address.setUserCode(orgUser.getUserCode());
		address.setName(orgUser.getUserName());
			
		if(addressEntityList == null || addressEntityList.size() <1){
		  long relt = _daoMapper.save(address);
		  return relt >0;
		}
		
		// Only the newest stored row is overwritten; any older rows for the same user stay
		// unchanged.
		OrgUserAddressEntity userAddress = addressEntityList.get(0);
		address.setId(userAddress.getId());
		address.setCreateTime(userAddress.getCreateTime());
		//备注门牌号或标签为空时，分别沿用原来的信息
		if(StringUtils.isEmpty(address.getSniper())){
			address.setSniper(userAddress.getSniper());
		}
		if(StringUtils.isEmpty(address.getTitle())){
			address.setTitle(userAddress.getTitle());
		}
		
		long relt = _daoMapper.update(address);
		return relt >0;

	} catch (Exception e) {
		logger.info(e.getMessage(),e);
	} 

 return false;
}

      /**
       * Returns the first stored row whose lng and lat equal the view's coordinates scaled by
       * GeoUtils.SCALE and rounded to long. Returns null for an empty list, for a null view, when
       * either side lacks a coordinate, or when nothing matches.
       */
      private  OrgUserAddressEntity getAddress(List<OrgUserAddressEntity>addressEntityList,OrgUserAddressView addressView){
    
    	  if(addressView == null || addressEntityList == null || addressEntityList.size() <1){
    		  return null;
    	  }
    	  OrgUserAddressEntity address = null;
    	  for(OrgUserAddressEntity addressTemp :addressEntityList){
    		  boolean isok=false;
    		  if(addressTemp.getLng()!= null && addressTemp.getLat()!= null  && addressView.getLat()!= null && addressView.getLng() != null){
			  long latView = Math.round(addressView.getLat() * GeoUtils.SCALE);
			  long lngView = Math.round(addressView.getLng() * GeoUtils.SCALE);
			  if(addressTemp.getLng() == lngView && addressTemp.getLat() == latView){
				isok = true;  
			 }
    	  }
    		  if(isok){
    			  address = addressTemp;
    			  break;
    		  } 
      }
		  return address;  
}

   

/**
 * Returns false only for a null or empty list; otherwise it returns true whatever the saves
 * report. Exceptions are not caught here, unlike the single-address overload.
 */
public boolean updateUserAddress (OrgUser4TelephoneEntity orgUser,List<OrgUserAddressView> addressList){
	
	OrgUserAddressEntity address = null;
	if(addressList == null || addressList.size() <1){
	     return false;
	}
	Wheres userAddressWhere = Wheres.where()
			   .equal("orgId", orgUser.getOrgId())
			   .equal("orgType", orgUser.getOrgType())
			   .equal("userId", orgUser.getTelephoneUserid())
			   .equal("userType", UserTypeEnum.tel.getIndex())
			   .orderDesc("id");

	// The rows are read before the delete so they can still be matched and re-saved afterwards;
	// only the three newest can be matched this way.
	List<OrgUserAddressEntity> addressEntityList = _daoMapper.getWhereEntityList(OrgUserAddressEntity.class, userAddressWhere, 0, 3);
	
	//删除原来的
	 _daoMapper.deleteWhere(OrgUserAddressEntity.class, userAddressWhere);
		// Each view is compared by coordinates with the rows read earlier; a match is re-saved as
		// it was, and anything else becomes a new row.
		for(OrgUserAddressView addressView:addressList){
			  //判断数据库中的address有没有相同的
			OrgUserAddressEntity oldAddress = getAddress(addressEntityList,addressView);
			if(oldAddress != null){
			logger.info("address 没有变化");
			//恢复原来的状态
			oldAddress.setNstatus(0);
			// The row read before the delete is saved again with status 0 and its other stored
			// fields as they were.
			_daoMapper.save(oldAddress);
			continue;
		   }
		//地址有变化，重新添加
		address = addressView.toSaveEntity();
		
		address.setOrgId(orgUser.getOrgId());
		address.setOrgType(orgUser.getOrgType());
		address.setUserId(orgUser.getTelephoneUserid());
		address.setUserType(UserTypeEnum.tel.getIndex());
		address.setSex(orgUser.getSex());
		address.setNstatus(0);
		address.setTelephone(orgUser.getTelephone());
		address.setSurname(orgUser.getSurname());
		address.setUpdateTime(System.currentTimeMillis());
		address.setCreateTime(System.currentTimeMillis());
		address.setUserCode(orgUser.getUserCode());
		address.setName(orgUser.getUserName());
			

		// The save result is only logged, so a failed insert still lets the method return true.
		long relt = _daoMapper.save(address);
		 logger.info("update address {}",relt);
		}
		return true;
}
}
