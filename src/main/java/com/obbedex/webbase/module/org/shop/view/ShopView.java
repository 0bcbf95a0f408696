/*
 * Carries a shop's data between ShopInfoEntity and callers, converting in both directions. The
 * entity constructor copies stored fields in and turns the integer-scaled coordinates into
 * decimals; toSaveEntity and toUpdateEntity build fresh entities from the view, scaling
 * coordinates back and storing a missing one as zero. The users, company and WeChat account views,
 * districtId and distance are never filled by these conversions and must be set through their
 * setters by whoever assembles the view. Both constructors mark the view as a shop through the
 * inherited selfType and orgType fields.
 */
package com.obbedex.webbase.module.org.shop.view;

import com.obbedex.walnut.basicservice.common.constants.OrgTypeEnum;
import com.obbedex.walnut.basicservice.common.utils.GeoUtils;
import com.obbedex.walnut.basicservice.common.view.BaseVO;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.webbase.module.org.corp.vo.CorpInfoView;
import com.obbedex.webbase.module.platform.user.vo.PlatformUserView;
import com.obbedex.webbase.module.wechat.vo.WeixinAccountView;

import java.util.List;

public class ShopView  extends BaseVO {
	/**
	 * Copied from the entity's id, and written back as the id of both built entities.
	 */
	private Long    shopId;         
    private String  code;
	private String  name;           // 商店名称
	private String  desc1;          // 简要描述
	private Long   districtId;      //区域id
	private String  title;          // 商店标题 
	private String  sniper;         // 广告
	
	private String  province;       // 省
	private String  city;           // 城市
	private String  district;       // 区
	private String  address;        // 商店地址
	
	private String telephone;       // 电话
	/**
	 * Held as a decimal here; the entity keeps it as an integer scaled by GeoUtils.SCALE,
	 * converted in the constructor and in both to*Entity methods.
	 */
	private Double    lat;	        //纬度
	private Double    lng;          //经度
	private Double    distance;     //距离 只返回查询用
	private String headImg;         // 头图
	private String wechat_mp;       //微信公众号ID
	
	private String  wechatPay;      // 微信支付id
	private String  wechatQRCode;   // 商店微信二维码
	/**
	 * Nullable here: toSaveEntity turns null into 0, while toUpdateEntity passes null on.
	 */
	private Integer distribution;
	private String  eshopPage;      // 微商城页面
	
	private String logoUrl;            //logo地址
	private String hotline;
	private String openTime;         //营业时间
	private Long officeTime;         //起送时间
	private Long closeTime;          //截单时间

	private String	bossName;           // 老板名称
	
	private Integer nstatus; // 状态
	
	
	/**
	 * This and the three account and company views below are only set through setters; no
	 * conversion in this class reads or writes them.
	 */
	private List<PlatformUserView> users; //用户账号
	
	private CorpInfoView company;
	
	private WeixinAccountView wechat;
	
	
	private WeixinAccountView wechatPayObj; //微信支付账号

	/**
	 * Only marks the view as a shop; every other field stays null until it is set.
	 */
	public ShopView() {
		selfType = OrgTypeEnum.shop.getIndex();
		orgType = OrgTypeEnum.shop.getIndex();
	}

	/**
	 * entity must not be null, or the first getter call throws NullPointerException.
	 */
	public ShopView(ShopInfoEntity entity) {
		selfType = OrgTypeEnum.shop.getIndex();
		orgType = OrgTypeEnum.shop.getIndex();

		this.shopId = entity.getId();
		this.orgId      = entity.getOrgId(); 
		// Replaces the shop default assigned just above with the entity's own orgType, which may
		// be null; selfType keeps the shop value.
		this.orgType    = entity.getOrgType(); 
		this.name       = entity.getName();  
		this.code       = entity.getCode();
		this.desc1       = entity.getDesc1();  
		this.title      = entity.getTitle();
		this.sniper     = entity.getSniper();
		this.address    = entity.getAddress();
		this.province     = entity.getProvince();
		this.city = entity.getCity();
		this.district = entity.getDistrict(); 
		this.telephone  = entity.getLinkTelephone();
		this.distribution  = entity.getDistribution(); 
		this.bossName = entity.getBossName();
		// The null checks keep a missing coordinate null instead of unboxing it and throwing.
		// Multiplying by 1.0 forces floating-point division, so a stored value equal to 1.5 *
		// SCALE yields 1.5 rather than a truncated 1.
		if(entity.getLat() != null) {
			this.lat        = 1.0 * entity.getLat() / GeoUtils.SCALE;
		}
		if(entity.getLng() != null) {
			this.lng        = 1.0 * entity.getLng() / GeoUtils.SCALE;
		}
		this.headImg    = entity.getHeadImg();
		this.wechat_mp  = entity.getEshopWeixinId();
		this.wechatPay  = entity.getPayWeixinId();
		this.wechatQRCode = entity.getWechatQRCode();
		
		this.logoUrl = entity.getLogoUrl();
		this.nstatus   = entity.getNstatus(); 
		this.eshopPage = entity.getEshopPage();  
		this.hotline = entity.getHotline();
		this.openTime = entity.getOpenTime();
		this.officeTime = entity.getOfficeTime();
		this.closeTime = entity.getCloseTime();
	}

	/**
	 * Builds a new entity from the view's fields. Unlike toUpdateEntity it copies logoUrl and
	 * turns a null distribution into 0; neither method copies wechatQRCode, eshopPage or nstatus.
	 */
	public ShopInfoEntity toSaveEntity() {

		ShopInfoEntity entity = new ShopInfoEntity();
		entity.setId(this.shopId);
		entity.setOrgId(this.orgId );
		entity.setOrgType(this.orgType);
		entity.setName(this.name);
		entity.setCode(this.code);
		entity.setDesc1(this.desc1);
		
		entity.setTitle(this.title);
		entity.setSniper(this.sniper);
		
		entity.setProvince(this.province);
		entity.setCity(this.city);
		entity.setDistrict(this.district);
		entity.setAddress(this.address);
		entity.setLinkTelephone(this.telephone); 
		entity.setDistribution(this.distribution == null ? 0 : this.distribution);
		entity.setBossName(bossName);
		// A null coordinate is stored as 0 after scaling, so reading that entity back gives 0.0,
		// not null.
		Double lat = this.lat, lng = this.lng;
		if (lat == null) {
			lat = 0.0;
		}
		if (lng == null) {
			lng = 0.0;
		}
		// Math.round returns the entity's integer form: 31.25 becomes round(31.25 * SCALE), the
		// inverse of the constructor's division up to rounding.
		entity.setLat(Math.round(lat * GeoUtils.SCALE));
		entity.setLng(Math.round(lng * GeoUtils.SCALE));

		entity.setHeadImg(this.headImg);
		entity.setEshopWeixinId(this.wechat_mp);
		entity.setPayWeixinId(this.wechatPay);

		entity.setLogoUrl(this.logoUrl); 
		entity.setHotline(hotline);
		entity.setOpenTime(openTime);
		
		entity.setOfficeTime(officeTime);
		entity.setCloseTime(closeTime);

		return entity;
	}

	/**
	 * Same mapping as toSaveEntity, except that logoUrl is left unset and distribution is passed
	 * through even when it is null.
	 */
	public ShopInfoEntity toUpdateEntity() {

		ShopInfoEntity entity = new ShopInfoEntity();
		entity.setId(this.shopId);
		entity.setOrgId(this.orgId );
		entity.setOrgType(this.orgType);
		entity.setName(this.name);
		entity.setCode(this.code);
		entity.setDesc1(this.desc1);

		entity.setTitle(this.title);
		entity.setSniper(this.sniper);

		entity.setProvince(this.province);
		entity.setCity(this.city);
		entity.setDistrict(this.district);
		entity.setAddress(this.address);
		entity.setLinkTelephone(this.telephone);  
		entity.setBossName(bossName);
		Double lat = this.lat, lng = this.lng;
		if (lat == null) {
			lat = 0.0;
		}
		if (lng == null) {
			lng = 0.0;
		}
		entity.setLat(Math.round(lat * GeoUtils.SCALE));
		entity.setLng(Math.round(lng * GeoUtils.SCALE));

		entity.setHeadImg(this.headImg);
		entity.setEshopWeixinId(this.wechat_mp);
		entity.setPayWeixinId(this.wechatPay);
		
		entity.setHotline(hotline);
		entity.setOpenTime(openTime);
		
		// No null default here, unlike toSaveEntity.
		entity.setDistribution(this.distribution);
		entity.setOfficeTime(officeTime);
		entity.setCloseTime(closeTime);

		return entity;
	}
	
	public Long getDistrictId() {
		return districtId;
	}

	public void setDistrictId(Long districtId) {
		this.districtId = districtId;
	}

	public List<PlatformUserView> getUsers() {
		return users;
	}
	public void setUsers(List<PlatformUserView> users) {
		this.users = users;
	}
	/**
	 * Reads the orgId field inherited from BaseVO, which the entity constructor fills.
	 */
	public Long getOrgId() {
		return orgId;
	}
	@Override
	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}
	public Integer getOrgType() {
		return orgType;
	}
	@Override
	public void setOrgType(Integer orgType) {
		this.orgType = orgType;
	}
	public CorpInfoView getCompany() {
		return company;
	}
	public void setCompany(CorpInfoView company) {
		this.company = company;
	}
	public WeixinAccountView getWechat() {
		return wechat;
	}
	public void setWechat(WeixinAccountView wechat) {
		this.wechat = wechat;
	}
	
	public Long getShopId() {
		return shopId;
	}
	public void setShopId(Long shopId) {
		this.shopId = shopId;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesc1() {
		return desc1;
	}
	public void setDesc1(String desc1) {
		this.desc1 = desc1;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * The payment account id as a string; it is kept apart from wechatPayObj, and nothing in this
	 * class keeps the two in step.
	 */
	public String getWechatPay()
    {
        return wechatPay;
    }

    public void setWechatPay(String wechatPay)
    {
        this.wechatPay = wechatPay;
    }

    public void setTitle(String title) {
		this.title = title;
	}
	public String getSniper() {
		return sniper;
	}
	
	public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
	public void setSniper(String sniper) {
		this.sniper = sniper;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public Double getLat() {
		return lat;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public Double getLng() {
		return lng;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public String getHeadImg() {
		return headImg;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	/**
	 * Filled from the entity's eshopWeixinId and written back to the same property by both
	 * to*Entity methods.
	 */
	public String getWechat_mp() {
		return wechat_mp;
	}
	public Integer getDistribution() {
		return distribution;
	}
	public void setDistribution(Integer distribution) {
		this.distribution = distribution;
	}
	public void setWechat_mp(String wechat_mp) {
		this.wechat_mp = wechat_mp;
	}
	
	/**
	 * Filled by the entity constructor but not copied into the entities that either to*Entity
	 * method builds.
	 */
	public String getWechatQRCode() {
		return wechatQRCode;
	}

	public void setWechatQRCode(String wechatQRCode) {
		this.wechatQRCode = wechatQRCode;
	}

	/**
	 * Read from the entity only; toSaveEntity and toUpdateEntity leave nstatus unset.
	 */
	public Integer getNstatus() {
		return nstatus;
	}

	public void setNstatus(Integer nstatus) {
		this.nstatus = nstatus;
	}

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public String getOpenTime() {
        return openTime;
    }

    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

    /**
     * Copied unchanged in both directions; no unit conversion is applied to this or closeTime.
     */
    public Long getOfficeTime() {
        return officeTime;
    }

    public void setOfficeTime(Long officeTime) {
        this.officeTime = officeTime;
    }

    public Long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(Long closeTime) {
        this.closeTime = closeTime;
    }

    public WeixinAccountView getWechatPayObj() {
        return wechatPayObj;
    }

    public void setWechatPayObj(WeixinAccountView wechatPayObj) {
        this.wechatPayObj = wechatPayObj;
    }

    /**
     * Neither constructor nor any conversion touches distance, so it stays null unless a caller
     * sets it.
     */
    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Like wechatQRCode and nstatus, filled from the entity but never written back.
     */
    public String getEshopPage()
    {
        return eshopPage;
    }

    public void setEshopPage(String eshopPage)
    {
        this.eshopPage = eshopPage;
    }

    /**
     * Written back only by toSaveEntity; toUpdateEntity leaves logoUrl unset.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getBossName()
    {
        return bossName;
    }

    public void setBossName(String bossName)
    {
        this.bossName = bossName;
    }
	
}
