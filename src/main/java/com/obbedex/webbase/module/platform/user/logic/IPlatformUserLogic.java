/*
 * Extends the generic entity logic for platform users with handling of user-role links and with
 * lookups of a user by name, by session token or by promotion code. It also exposes the user-role
 * mapper itself, so callers can reach the links without going through these methods.
 */
package com.obbedex.webbase.module.platform.user.logic;

import com.obbedex.walnut.basicservice.module.platform.entity.PlatformUserEntity;
import com.obbedex.webbase.common.mapper.IEntityLogic;
import com.obbedex.webbase.module.platform.permission.entity.PlatformUserRoleEntity;
import com.obbedex.webbase.module.platform.permission.mapper.IPlatformUserRoleMapper;

import java.util.List;

public interface IPlatformUserLogic extends IEntityLogic<PlatformUserEntity> {
    IPlatformUserRoleMapper getUserRoleMapper();

    /**
     * The overload below searches by a filled-in search entity instead of separate parent id, user
     * id and status values.
     */
    List<PlatformUserRoleEntity> findUserRoles(Long parentId, Long userId, Integer nstatus);

    List<PlatformUserRoleEntity> findUserRoles(PlatformUserRoleEntity searchParam);

    void saveUserRole(PlatformUserRoleEntity userRole);

    void deleteUserRole(PlatformUserRoleEntity platformUserRole);

    PlatformUserEntity getUserByName(String name);

    /**
     * Records the token (the id of the user's session) as the given user's; returns the token.
     */
    String createToken(String token, long userId);

    PlatformUserEntity getUserByToken(String token);

    String genPromotionCode();

    PlatformUserEntity getUserByPromotionCode(String code);
}
