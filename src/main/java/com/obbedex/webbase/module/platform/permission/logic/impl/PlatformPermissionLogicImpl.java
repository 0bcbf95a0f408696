/*
 * Keeps the permission registry: lookups build an example entity with only the filter fields set
 * and pass it to a mapper's find. initPermissions, when enabled in configuration, scans controller
 * classes by reflection; for every RequiresPermissions value on a public method with a Path, it
 * makes sure role 10000 holds that permission, creates the permission row or refreshes its name,
 * and records the method's URL against the permission through IPlatformReqURLLogic.
 */
package com.obbedex.webbase.module.platform.permission.logic.impl;

import com.google.common.collect.ImmutableMap;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.obbedex.walnut.basicservice.common.utils.PackageUtil;
import com.obbedex.webbase.common.annotation.DefinePermission;
import com.obbedex.webbase.common.mapper.MapperDao;
import com.obbedex.webbase.module.platform.permission.entity.PlatformPermissionEntity;
import com.obbedex.webbase.module.platform.permission.entity.PlatformRolePermissionEntity;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformPermissionLogic;
import com.obbedex.webbase.module.platform.permission.logic.IPlatformReqURLLogic;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformPermissionMapper;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformRolePermissionMapper;
import com.my.mycommon.MapConfig;
import com.my.mycommon.annotation.NettyController;
import com.my.mycommon.utils.JSONUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Set;

import javax.ws.rs.Path;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlatformPermissionLogicImpl extends MapperDao<PlatformPermissionEntity>
                                         implements IPlatformPermissionLogic{

	protected final static Logger logger = LoggerFactory.getLogger(PlatformPermissionLogicImpl.class);
	
	@Inject
	IPlatformPermissionMapper _sysPermissionMapper;
	@Inject
	IPlatformRolePermissionMapper _sysRolePermissionMapper;
	@Inject
	IPlatformReqURLLogic _reqUrlLogic;
	
	@Inject @Named("APP.GLOBAL.CONF")
	private ImmutableMap<String, String> _conf;
	
	@Inject
	public PlatformPermissionLogicImpl(IPlatformPermissionMapper mapper) {
		super(mapper, PlatformPermissionEntity.class);
	}

	
	@Override
	public PlatformPermissionEntity getPermissionByName(String name) {
		PlatformPermissionEntity param=new PlatformPermissionEntity();
		param.setPermission(name);
		// Only the first row of the result is used.
		List<PlatformPermissionEntity> list=_sysPermissionMapper.find(param, null, 0, 3);
		if(list==null || list.isEmpty()){
			return null;
		}
		return list.get(0);
	}

	
	@Override
	public List<PlatformRolePermissionEntity> findPermissionRole(
			String permissionName) {
		PlatformRolePermissionEntity param=new PlatformRolePermissionEntity();
		param.setPermission(permissionName);
		// Returns the links for this permission string across all roles.
		return _sysRolePermissionMapper.find(param, null, null, null);
	}
	

	@Override
	public List<PlatformRolePermissionEntity> findPermissionRoleByFun(
			long functionId) {
		PlatformRolePermissionEntity param=new PlatformRolePermissionEntity();
		param.setFunctionId(functionId);
		// The id is a primitive long, so it is always set in the filter.
		return _sysRolePermissionMapper.find(param, null, null, null);
	}

	
	@Override
	public List<PlatformRolePermissionEntity> findPermissionRole(
			Long roleId,
			String permissionName) {
		PlatformRolePermissionEntity param=new PlatformRolePermissionEntity();
		param.setPermission(permissionName);
		param.setRoleId(roleId);
		return _sysRolePermissionMapper.find(param, null, null, null);
	}

	@Override
	public void saveRolePermission(PlatformRolePermissionEntity entity){
		//保存角色与权限entity
		_sysRolePermissionMapper.save(entity);
	}
	
	@Override
	public void deleteRole(PlatformRolePermissionEntity entity) {
		//角色与权限名称删除
		_sysRolePermissionMapper.delete(entity);
	}
	
	@Override
	public List<PlatformRolePermissionEntity> findRolePremessions(Long roleId) {
		PlatformRolePermissionEntity param=new PlatformRolePermissionEntity();
		param.setRoleId(roleId);
		// Runs the same query as findRolePermission in PlatformRoleLogicImpl.
		return _sysRolePermissionMapper.find(param, null, null, null);
	}
	
	public void initPermissions(Set<Class<?>> classSet){
		for(Class<?> clazz : classSet){
			initPermissions(clazz);
		}
	}
	
	
	public void initPermissions(Class<?> clazz){
		
		// Abstract classes, classes without NettyController and classes without a class-level Path
		// are skipped silently.
		if(Modifier.isAbstract(clazz.getModifiers()))
			return;
		//return if currentClass's annotation not with NettyController interface
		if(!clazz.isAnnotationPresent(NettyController.class)){
			return;
		}
		//Get Controller path
		if(!clazz.isAnnotationPresent(Path.class))
			return;
		Path classpath = clazz.getAnnotation(Path.class);
		if(classpath == null){
			return;
		}
		//get Controller method lists
		Method[] methodList = clazz.getMethods();
		PlatformPermissionEntity param=null;
		for(Method method : methodList){
			//Get method's annotation RequiresPermissions value
			RequiresPermissions permission = method.getAnnotation(RequiresPermissions.class);
			if(permission == null){
				continue;
			}
			// The URL is joined with a slash: class path /user and method path list give
			// /user/list, while a method path /list gives /user//list. That exact string becomes
			// the key in the URL table.
			Path methodPath = method.getAnnotation(Path.class);
			if(methodPath == null){
				continue;
			}
			//request url
			String pathURL = classpath.value() + "/" + methodPath.value();
			
			String[] permissions = permission.value();
			// A method whose RequiresPermissions has no values registers nothing.
			if(permissions == null || permissions.length <= 0){
				continue;
			}
			
			
			// Optional; when present, its name becomes the display name of the permission row.
			DefinePermission permissionName=method.getAnnotation(DefinePermission.class);
			for(String per : permissions){
				try {
					// Gives role 10000 every declared permission: the query example becomes the
					// new row when no link exists. Any failure is printed and the rest of the loop
					// still runs.
					PlatformRolePermissionEntity rolePermission=new PlatformRolePermissionEntity();
					rolePermission.setRoleId(10000L);
					rolePermission.setPermission(per);
					List<PlatformRolePermissionEntity> lists=_sysRolePermissionMapper.find(rolePermission, null, 0, 3);
					if(lists==null || lists.size()<1){
						rolePermission.setFunctionId(null);
						_sysRolePermissionMapper.save(rolePermission);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				PlatformPermissionEntity entity=new PlatformPermissionEntity();
				param=new PlatformPermissionEntity();
				param.setPermission(per);
				// Matches on the permission string alone, and only the first match is used.
				List<PlatformPermissionEntity> list=_sysPermissionMapper.find(param, null, null, null);
				if(!list.isEmpty()){
					PlatformPermissionEntity existing=list.get(0);
					// The stored name is overwritten only when DefinePermission gives a non-empty
					// name, so existing names survive controllers that have no such annotation.
					if(permissionName!=null && StringUtils.isNotEmpty(permissionName.name())){
						existing.setName(permissionName.name());
						try {
							_sysPermissionMapper.update(existing);
						} catch (Exception e) {
							// Update failures are logged and the URL mapping below is still
							// written.
							logger.error(e.getMessage(),e);
						}
					}
					// Called once per permission in the array, each call replacing the URL's
					// permission: RequiresPermissions({"a","b"}) on /user/list leaves that URL
					// mapped to b.
					_reqUrlLogic.saveOrUpdate(pathURL, per);
				}else{
					entity.setPermission(per);
					// New permissions start with nstatus 0, and get a name whenever the annotation
					// is present, even when that name is empty.
					entity.setNstatus(0);
					if(permissionName!=null){
						entity.setName(permissionName.name());
					}
					try {
						_sysPermissionMapper.save(entity);
					} catch (Exception e) {
						// A failed save is logged, yet the URL is still mapped to the permission.
						logger.error(e.getMessage(),e);
					}
					_reqUrlLogic.saveOrUpdate(pathURL, per);
					System.out.println(JSONUtil.obj2Json(entity)); 
				}
				
			}
		}
	}
	
	@Override
	public void initPermissions(String ... packages){
		//是否启动初始化,默认不开启
		int is_init=MapConfig.getInt("initPermissions", _conf, 0);
		if(is_init<1){
			return ;
		}
		
		for(String pk : packages){
			// Each package's classes come from PackageUtil and are registered class by class.
			Set<Class<?>> classSet = PackageUtil.getPackageClasses(pk, null);
			initPermissions(classSet);
		}
	}
}
