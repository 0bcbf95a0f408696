/*
 * Shared base for REST controllers that resolves users from a token, checks login state and URL
 * permissions, validates shop fields, and runs login, logout and password-change flows. Most
 * helpers report failure by setting a negative code and a message on a MsgResponse or
 * ObjMsgResponse instead of throwing. The injected logic services supply users, roles, role
 * permissions, functions and registered request URLs. Both checkLogin and checkPermission require
 * orgId and orgType on the user. login builds a menu tree from the visible functions of the user's
 * first role, and each restPwd variant ends by setting the password on the user entity and calling
 * update.
 */
package com.obbedex.webbase.api.controller;

import com.beust.jcommander.internal.Lists;
import com.google.inject.Inject;
import com.obbedex.walnut.basicservice.common.annotation.ServiceSms;
import com.obbedex.walnut.basicservice.common.response.MsgResponse;
import com.obbedex.walnut.basicservice.common.response.ObjMsgResponse;
import com.obbedex.walnut.basicservice.module.org.shop.entity.ShopInfoEntity;
import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.walnut.basicservice.module.sms.ISMS;
import com.obbedex.webbase.common.constant.WebBaseConstant;
import com.obbedex.webbase.module.platform.log.logic.IDoLogLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformFunctionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformReqURLEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRoleEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformFunctionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformRoleLogic;
import com.obbedex.webbase.module.platform.permission.logic.PermissionUtil;
import com.obbedex.webbase.module.platform.permission.vo.PlatformFuncView;
import com.obbedex.webbase.module.platform.permission.vo.PlatformRoleView;
import com.obbedex.webbase.module.platform.user.logic.IPlatformUserLogic;
import com.obbedex.webbase.module.platform.user.vo.PlatformUserView;
import com.my.basicservcie.INameResourceService;
import com.my.mycommon.utils.JSONUtil;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.MultivaluedMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.util.ThreadContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base Controller
 * 
 */
public abstract class BaseController {
	/**
	 * Static logger shared by every subclass; login uses it to record users with no role or with
	 * several roles.
	 */
	protected static final Logger _baseLogger = LoggerFactory.getLogger(BaseController.class);

	@Inject
	protected IPlatformUserLogic _platformUserLogic;
	@Inject
	protected IPlatformRoleLogic _roleLogic;
	@Inject
	protected IPlatformPermissionLogic _permissionLogic;
	@Inject
	protected IPlatformFunctionLogic _sysFunctionLogic;
	@Inject
	IPlatformReqURLLogic _reqUrlLogic;
	@Inject
	protected IDoLogLogic _dologLogic;

	@Inject
	@ServiceSms
	protected INameResourceService<ISMS> _smsProcess;

	/**
	 * Reads the filename from a multipart part's Content-Disposition header, e.g. form-data;
	 * name="file"; filename="a.png" gives a.png, and returns "unknown" when no parameter starts
	 * with filename.
	 */
	protected String getFileName(MultivaluedMap<String, String> header) {

		String[] contentDisposition = header.getFirst("Content-Disposition").split(";");

		for (String parameter : contentDisposition) {
			if (parameter.trim().startsWith("filename")) {

				String[] name = parameter.split("=");

				// name[1] is the text after the first '='; it is trimmed and its double quotes are
				// removed.
				return name[1].trim().replaceAll("\"", "");
			}
		}
		return "unknown";
	}

	/**
	 * 通过Token 获取用户信息
	 * 
	 * @param token
	 * @return
	 */
	protected PlatformUserEntity getUserByToken(String token) {
		return _platformUserLogic.getUserByToken(token);
	}

	/**
	 * 校验用户是否登陆
	 * 
	 * @param user
	 * @param msg
	 * @return
	 */
	protected boolean checkLogin(PlatformUserEntity user, MsgResponse msg) {
		// 判断用户登陆
		if (user == null) {
			// A null user means the token matched no user, so it gets the token-error code, which
			// callers can tell apart from the -101 data error below.
			msg.setCode(WebBaseConstant.TOKEN_ERROR);
			msg.setMsg("您还未登录，请先登录");
			return false;
		}

		if (user.getOrgId() == null || user.getOrgType() == null) {
			msg.setCode(-101);
			msg.setMsg("您的用户数据出错，请联系系统客服人员!");
			return false;
		}

		return true;
	}

	/**
	 * 权限校验
	 * 
	 * @param user
	 * @param requestURL
	 * @return
	 */
	protected boolean checkPermission(PlatformUserEntity user, String requestURL) {
		// A null user or missing org data denies outright and sets no message, unlike checkLogin.
		if (user == null) {
			return false;
		}
		if (user.getOrgId() == null || user.getOrgType() == null) {
			return false;
		}

		boolean isOk = true;
		// The URL is looked up in the request-URL cache; unregistered URLs and URLs with an empty
		// permission string pass without any role check.
		PlatformReqURLEntity reqUrl = _reqUrlLogic.getReqUrlFromCache(requestURL);

		if (reqUrl == null) {
			// 请求地址未注册，不做判定,默认通过
			return true;
		}
		String permission = reqUrl.getPermission();

		if (StringUtils.isEmpty(permission)) {
			// 请求地址，权限字符串未填，不做判定
			return true;
		}

		// 权限校验
		List<PlatformUserRoleEntity> rolelist = _roleLogic.findRoleUsers(user);
		if (rolelist == null || rolelist.size() < 1) {
			// 不存在这个角色，不通过
			return false;
		}

		// The user passes if any one role has a role-permission row for the permission string,
		// e.g. roles 5 and 7 where only 7 has it: role 5 leaves isOk false and continues, then
		// role 7 sets it true and breaks.
		for (PlatformUserRoleEntity role : rolelist) {
			isOk = false;

			List<PlatformRolePermissionEntity> rolePermissionList = _permissionLogic
					.findPermissionRole(role.getRoleId(), permission);
			if (rolePermissionList == null || rolePermissionList.size() < 1) {
				continue;
			}
			isOk = true;
			break;
		}

		return isOk;
	}

	/**
	 * 校验门店
	 * 
	 * @param shop
	 * @param msg
	 * @return
	 */
	protected boolean checkShop(ShopInfoEntity shop, MsgResponse msg) {
		// Checks run in order and stop at the first failure; an empty name and an empty telephone
		// share code -30, while missing coordinates give -31.
		if (StringUtils.isEmpty(shop.getName())) {
			msg.setCode(-30);
			msg.setMsg("门店名称不能为空");
			return false;
		}

		if (shop.getLat() == null || shop.getLng() == null) {
			msg.setCode(-31);
			msg.setMsg("门店位置不能缺省");
			return false;

		}

		if (StringUtils.isEmpty(shop.getLinkTelephone())) {
			msg.setCode(-30);
			msg.setMsg("门店联系方式不能为空");
			return false;
		}

		return true;
	}

	/**
	 * 获取默认短信接口
	 * 
	 * @return
	 * @throws Exception
	 */
	protected ISMS getSmsProcess() throws Exception {

		return _smsProcess.get("default_sms");
	}

	/**
	 * 登录完成之后的返回信息
	 * 
	 * @param param
	 * @param result
	 * @return
	 */
	protected ObjMsgResponse login(PlatformUserRoleEntity param, PlatformUserView result) {
		ObjMsgResponse msg = new ObjMsgResponse();
		// Roles are looked up from the user-role parameter; if there are none, the parameter is
		// logged and the error response is returned before any role data is read.
		List<PlatformUserRoleEntity> roles = _roleLogic.findRoleUsers(param);
		if (roles == null || roles.isEmpty()) {
			msg.setCode(-100);
			msg.setMsg("用户未分配角色");
			_baseLogger.error(JSONUtil.obj2Json(param));
			return msg;
		}

		// Only the first role is used below; any extra roles are only logged.
		if (roles.size() > 1) {
			_baseLogger.error("多角色错误:" + JSONUtil.obj2Json(param));
			_baseLogger.error("多角色错误:" + JSONUtil.obj2Json(roles));
		}
		PlatformUserRoleEntity userRole = roles.get(0);

		Map<Long, PlatformFuncView> data = new LinkedHashMap<Long, PlatformFuncView>();
		PlatformRoleEntity role = _roleLogic.get(userRole.getRoleId());
		// A role whose nstatus is set and non-zero is handled like a missing role, while a null
		// nstatus counts as active.
		if (role == null || (role.getNstatus() != null && role.getNstatus() != 0)) {// 角色不存在或者角色被删除
			msg.setCode(-100);
			msg.setMsg("用户未分配角色");
			return msg;
		}
		List<PlatformRolePermissionEntity> rolePermissions = _permissionLogic.findRolePremessions(userRole.getRoleId());
		// Keeps each granted function that exists, has a null or zero nstatus and a non-null,
		// non-zero isShow; the LinkedHashMap keyed by id collapses duplicate grants into one entry
		// and keeps grant order.
		for (PlatformRolePermissionEntity rolePermission : rolePermissions) {
			if (rolePermission.getFunctionId() == null) {
				continue;
			}

			PlatformFunctionEntity function = _sysFunctionLogic.get(rolePermission.getFunctionId());

			if (function == null || (function.getNstatus() != null && function.getNstatus() != 0)) {
				continue;
			}

			if (function.getIsShow() == null || function.getIsShow() == 0) {
				continue;
			}
			data.put(function.getId(), new PlatformFuncView(function));
		}
		PlatformRoleView roleView = new PlatformRoleView(role);
		result.setRole(roleView);
		PermissionUtil permissionUtil = new PermissionUtil();
		// Parent id 0L serves as the root, so getChildNodes builds the menu tree from the
		// top-level functions down.
		List<PlatformFuncView> permissions = permissionUtil.getChildNodes(Lists.newArrayList(data.values()), 0L);
		result.setMenuList(permissions);
		// result is filled in place with the role and menu and is also returned as the response
		// data.
		msg.setData(result);
		return msg;

	}

	/**
	 * 用户登出
	 * 
	 * @param cookie
	 * @return
	 */
	protected ObjMsgResponse logout(String cookie) {
		ObjMsgResponse msg = new ObjMsgResponse();
		// The token is resolved first, so an unknown token returns -10 before the Shiro subject is
		// touched.
		PlatformUserEntity user = _platformUserLogic.getUserByToken(cookie);
		// 判断用户登陆
		if (user == null) {
			msg.setCode(-10);
			msg.setMsg("用户名或密码错误");
			return msg;
		}

		Subject subject = SecurityUtils.getSubject();
		if (!cookie.equals(subject.getSession().getId())) {
			// 当前会话不是该令牌对应的会话时，按令牌重建主体
			subject = new Subject.Builder().sessionId(cookie).buildSubject();
			// Binding the rebuilt subject to the thread makes later SecurityUtils.getSubject()
			// calls in this request return it instead of the original.
			ThreadContext.bind(subject);
		}
		// After logout the user view is still returned, so the caller sees which user was logged
		// out.
		subject.logout();
		msg.setData(new PlatformUserView(user));
		return msg;
	}

	/**
	 * 忘记密码，重置密码
	 * 
	 * @param cookie
	 * @param verificatCode
	 * @param password
	 * @return
	 * @throws Exception
	 */
	protected ObjMsgResponse restPwd(String cookie, String verificatCode, String password) throws Exception {
		ObjMsgResponse msg = new ObjMsgResponse();

		// 判断用户登陆
		PlatformUserEntity user = getUserByToken(cookie);
		if (user == null) {
			msg.setCode(-110);
			msg.setMsg("用户未登录");
			return msg;
		}

		if (StringUtils.isEmpty(verificatCode)) {
			msg.setCode(-110);
			msg.setMsg("请填写验证码");
			return msg;
		}

		if (StringUtils.isEmpty(password)) {
			msg.setCode(-110);
			msg.setMsg("请填写新密码");
			return msg;
		}
		// A new password equal to the stored one is rejected with -120 before the SMS code is
		// checked.
		if (password.equals(user.getPassword())) {
			msg.setCode(-120);
			msg.setMsg("用户密码错误");
			return msg;
		}

		// The verification code is checked against the user's stored mobile; a mismatch returns
		// ObjMsgResponse.FAIL instead of a -110 or -120 code.
		boolean isvalide = this.getSmsProcess().smsValidate(user.getMobile(), verificatCode);
		if (!isvalide) {
			return ObjMsgResponse.FAIL("验证码错误");
		}

		// The entity is changed in memory first, and update then persists the new password exactly
		// as given.
		user.setPassword(password);
		_platformUserLogic.update(user);
		msg.setCode(0);
		msg.setMsg("修改成功");
		return msg;

	}

	/**
	 * 用户自己修改密码：通过原始密码修改
	 * 
	 * @param cookie
	 * @param oldpassword
	 * @param password
	 * @return
	 * @throws Exception
	 */
	protected ObjMsgResponse restPwd2(String cookie, String oldpassword, String password) throws Exception {
		ObjMsgResponse msg = new ObjMsgResponse();

		// 判断用户登陆
		PlatformUserEntity user = getUserByToken(cookie);
		if (user == null) {
			msg.setCode(-110);
			msg.setMsg("用户未登录");
			return msg;
		}

		if (StringUtils.isEmpty(oldpassword)) {
			msg.setCode(-110);
			msg.setMsg("请输入原始密码");
			return msg;
		}

		if (StringUtils.isEmpty(password)) {
			msg.setCode(-110);
			msg.setMsg("请填写新密码");
			return msg;
		}
		// The old password must match the stored value by exact string equality.
		if (!oldpassword.equals(user.getPassword())) {
			msg.setCode(-120);
			msg.setMsg("原始密码错误");
			return msg;
		}

		user.setPassword(password);
		_platformUserLogic.update(user);
		msg.setCode(0);
		msg.setMsg("修改成功");
		return msg;

	}

	/**
	 * 不发验证码修改密码
	 * 
	 * @param cookie
	 * @param password
	 * @return
	 * @throws Exception
	 */
	protected ObjMsgResponse restPwd3(String cookie, String password) throws Exception {
		ObjMsgResponse msg = new ObjMsgResponse();

		// 判断用户登陆
		PlatformUserEntity user = getUserByToken(cookie);
		if (user == null) {
			msg.setCode(-110);
			msg.setMsg("用户未登录");
			return msg;
		}

		// Only a resolved user and a non-empty new password are needed here; no old password or
		// SMS code is checked.
		if (StringUtils.isEmpty(password)) {
			msg.setCode(-110);
			msg.setMsg("请填写新密码");
			return msg;
		}

		user.setPassword(password);
		_platformUserLogic.update(user);
		msg.setCode(0);
		msg.setMsg("修改成功");
		return msg;

	}

}
